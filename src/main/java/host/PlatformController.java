/*
 * Applies platform requests to the activity's current window: restoreSystemUiOverlays pushes the
 * stored systemUiFlags back onto the decor view, and setSystemUiOverlayStyle applies each non-null
 * part of a SystemChromeStyle, such as one from PlatformChannel.decodeOverlayStyle.
 */
package host;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import embedding.BackHandlingDelegate;
import support.SystemChromeStyle;

/** Applies the platform channel's requests to the activity's window. */
public class PlatformController {
    public final Activity activity;
    public final BackHandlingDelegate backDelegate;
    /** The system-UI flags last asked for. */
    public int systemUiFlags;

    public PlatformController(Activity activity, BackHandlingDelegate backDelegate) {
        this.activity = activity;
        this.backDelegate = backDelegate;
    }

    public void restoreSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }

    public void setSystemUiOverlayStyle(SystemChromeStyle style) {
        Window window = activity.getWindow();
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
        if (style.darkStatusIcons != null) {
            View decor = window.getDecorView();
            // Clears only the light-status-bar bit and sets it again for dark icons, so other
            // flags survive and false removes a bit set earlier.
            int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(style.darkStatusIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        }
    }
}
