package menu;

public interface PresenterCallback {
    void onMenuItemChanged(MenuModel menu, boolean iconsVisible);

    boolean onSubMenuOpened(MenuModel menu);
}
