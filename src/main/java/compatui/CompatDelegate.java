package compatui;

import android.view.Window;

import menu.MenuModel;

/** The window side of an action bar's menus. */
public class CompatDelegate {
    /** The support action bar's feature id. */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    public final Window window;

    public CompatDelegate(Window window) {
        this.window = window;
    }

    /** Closes the menu and tells the window callback that its panel closed. */
    public void closeActionMenu(MenuModel menu) {
        // The menu is closed before the callback hears of it.
        menu.close();
        Window.Callback callback = window.getCallback();
        // A window may have no callback. In that case only the menu closes.
        if (callback != null) {
            callback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}
