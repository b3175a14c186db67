package menu;

/** A menu that a cascading popup shows. */
public class CascadingInfo {
    /**
     * The menu is fixed for this entry's life.
     */
    public final MenuModel menu;

    public CascadingInfo(MenuModel menu) {
        this.menu = menu;
    }
}
