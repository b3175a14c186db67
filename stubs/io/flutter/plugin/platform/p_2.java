// Stand-in for the Flutter engine's platform plugin: applies platform requests through the controller.
package io.flutter.plugin.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import java.util.List;

import host.PlatformController;
import systemchannels.ClipboardFormat;

public class p_2 {
    /** Layout stable, hide-navigation and fullscreen layout. */
    private static final int LAYOUT = 0x700;
    /** Both bars hidden, with the layout flags. */
    private static final int HIDDEN = LAYOUT | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
    public final PlatformController b;

    public p_2(PlatformController b) {
        this.b = b;
    }

    /** Performs the haptic feedback on the decor view. */
    public void p(int feedbackType) {
        b.activity.getWindow().getDecorView().performHapticFeedback(feedbackType);
    }

    /** Shows the overlays named ("top", "bottom") and hides the others; none hides both, sticky. */
    public void n(List<String> overlays) {
        int flags = HIDDEN;
        if (overlays.isEmpty()) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (overlays.contains("top")) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (overlays.contains("bottom")) {
            flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        b.systemUiFlags = flags;
        b.restoreSystemUiOverlays();
    }

    /** Applies a UI mode: 0 leanBack, 1 immersive, 2 immersiveSticky, 3 edgeToEdge. */
    public void o(int mode) {
        b.systemUiFlags = new int[] {HIDDEN, HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE, HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, LAYOUT}[mode];
        b.restoreSystemUiOverlays();
    }

    /** The clipboard's text, or null. */
    public CharSequence g(ClipboardFormat format) {
        ClipboardManager clipboard = (ClipboardManager) b.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(b.activity);
    }
}
