package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/** A menu, built on the framework's MenuBuilder. */
public class MenuModel extends MenuBuilder {
    /**
     * Adds nothing to MenuBuilder beyond this public constructor.
     */
    public MenuModel(Context context) {
        super(context);
    }
}
