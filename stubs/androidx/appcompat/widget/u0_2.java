// Stand-in for appcompat's listener of the pointer entering and leaving menu items.
package androidx.appcompat.widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface u0_2 {
    /** The pointer entered the item. */
    void d(MenuModel menu, MenuEntry item);

    /** The pointer left the menu's items. */
    void j(MenuModel menu, MenuEntry item);
}
