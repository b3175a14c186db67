package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** A popup that shows a menu with its submenus beside it. */
public class CascadingPopup {
    /**
     * Its tasks run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The menus showing, the root first. */
    public final ArrayList<CascadingInfo> showingMenus = new ArrayList<>();
}
