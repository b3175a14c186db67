package menu;

import android.view.MenuItem;

/** A menu item that the pointer is over. */
public class MenuEntry {
    /**
     * Fixed at construction. SwitchTask reads its enabled and submenu state.
     */
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
    }
}
