package runnables;

import app.bridge.PluginHandler;
import menu.CascadingInfo;
import menu.MenuEntry;
import menu.MenuModel;

/** A task whose kind says what it does with the menus it holds. */
public class SwitchTask implements Runnable {
    public final PluginHandler owner;
    public final CascadingInfo next;
    public final MenuEntry entry;
    public final MenuModel menu;
    public final int kind;
    public final boolean flag;

    public SwitchTask(PluginHandler owner, CascadingInfo next, MenuEntry entry, MenuModel menu, int kind, boolean flag) {
        this.owner = owner;
        this.next = next;
        this.entry = entry;
        this.menu = menu;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Only kind 16 does anything. Every other kind returns at once.
     */
    @Override
    public void run() {
        // kind 16: close the next showing menu, then open the hovered item's submenu
        if (kind == 16) {
            if (next != null) {
                // false closes just that menu, not the whole cascade.
                next.menu.close(false);
            }
            // A disabled item, or one without a submenu, only closes the next menu.
            if (entry.item.isEnabled() && entry.item.hasSubMenu()) {
                menu.performItemAction(entry.item, 0);
            }
        }
    }
}
