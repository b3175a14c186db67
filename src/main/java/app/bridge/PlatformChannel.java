/*
 * Decodes platform-channel arguments from their Dart enum names into Android values: a list of
 * orientations into one ActivityInfo screen orientation, overlay names into "top" and "bottom", UI
 * mode names into 0 to 3, and a style object into a SystemChromeStyle whose null fields
 * PlatformController leaves alone. Each decoder is a static method that throws the checked
 * NoSuchFieldException on an enum name it does not list, so callers must handle it.
 */
package app.bridge;

import android.content.pm.ActivityInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.SystemChromeStyle;

/** The platform channel and the decoders of its arguments. */
public class PlatformChannel {
    public io.flutter.plugin.platform.p_2 messageHandler;

    /**
     * Folds the orientations into one requested orientation: all of one axis give the user's
     * choice on it, any other mix the first one listed.
     */
    public static int decodeOrientations(PlatformChannel channel, JSONArray orientations) throws JSONException, NoSuchFieldException {
        // all collects one bit per listed orientation, and first keeps the bit of the earliest
        // entry; OR makes duplicates harmless to all.
        int all = 0;
        int first = 0;
        for (int i = 0; i < orientations.length(); i++) {
            int bit;
            switch (orientations.getString(i)) {
                case "DeviceOrientation.portraitUp": bit = 1; break;
                case "DeviceOrientation.portraitDown": bit = 2; break;
                case "DeviceOrientation.landscapeLeft": bit = 4; break;
                case "DeviceOrientation.landscapeRight": bit = 8; break;
                // An unknown name throws at once, before any orientation is returned.
                default: throw new NoSuchFieldException("No such DeviceOrientation: " + orientations.getString(i));
            }
            all |= bit;
            if (first == 0) {
                first = bit;
            }
        }
        // Only these four exact sets mean a user choice: [portraitUp, portraitDown] gives 3, user
        // portrait, and an empty list gives 0, unspecified.
        switch (all) {
            case 0: return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            case 3: return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
            case 12: return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
            case 15: return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        // Any other mix falls to the first entry: [landscapeLeft, portraitUp] gives all 5, which
        // matches nothing above, and first 4, so plain landscape. first is nonzero here, so
        // default covers only 8.
        switch (first) {
            case 1: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case 2: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case 4: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
    }

    /** "top" and "bottom" for SystemUiOverlay.top and .bottom. */
    public static ArrayList<String> decodeOverlays(PlatformChannel channel, JSONArray overlays) throws JSONException, NoSuchFieldException {
        ArrayList<String> decoded = new ArrayList<>();
        for (int i = 0; i < overlays.length(); i++) {
            String name = overlays.getString(i);
            if (!name.equals("SystemUiOverlay.top") && !name.equals("SystemUiOverlay.bottom")) {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
            }
            // Strips the prefix, so SystemUiOverlay.top becomes "top"; order and duplicates are
            // kept, and an empty array gives an empty list.
            decoded.add(name.substring("SystemUiOverlay.".length()));
        }
        return decoded;
    }

    /** 0 leanBack, 1 immersive, 2 immersiveSticky, 3 edgeToEdge. */
    public static int decodeUiMode(PlatformChannel channel, String mode) throws JSONException, NoSuchFieldException {
        // A null mode makes the string switch throw NullPointerException, and a name without the
        // SystemUiMode prefix falls to the default.
        switch (mode) {
            case "SystemUiMode.leanBack": return 0;
            case "SystemUiMode.immersive": return 1;
            case "SystemUiMode.immersiveSticky": return 2;
            case "SystemUiMode.edgeToEdge": return 3;
            default: throw new NoSuchFieldException("No such SystemUiMode: " + mode);
        }
    }

    /**
     * Copies only keys that are present and not JSON null, so an absent key leaves its field null
     * and that part of the bars unchanged. Colors are read with getInt, which throws JSONException
     * for a value that is not a number.
     */
    public static SystemChromeStyle decodeOverlayStyle(PlatformChannel channel, JSONObject style) throws JSONException, NoSuchFieldException {
        SystemChromeStyle decoded = new SystemChromeStyle();
        if (!style.isNull("statusBarColor")) {
            decoded.statusBarColor = style.getInt("statusBarColor");
        }
        if (!style.isNull("systemNavigationBarColor")) {
            decoded.navigationBarColor = style.getInt("systemNavigationBarColor");
        }
        if (!style.isNull("statusBarIconBrightness")) {
            String brightness = style.getString("statusBarIconBrightness");
            if (!brightness.equals("Brightness.dark") && !brightness.equals("Brightness.light")) {
                throw new NoSuchFieldException("No such Brightness: " + brightness);
            }
            // Brightness.dark gives true and Brightness.light false; PlatformController turns true
            // into the light-status-bar flag.
            decoded.darkStatusIcons = brightness.equals("Brightness.dark");
        }
        return decoded;
    }
}
