/*
 * Callback told of a closing menu and an opened submenu, returning a boolean.
 */
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean iconsVisible);

    boolean onSubMenuOpened(MenuModel menu);
}
