/*
 * Maps the names of Flutter sound and haptic feedback types to Android values, throwing
 * NoSuchFieldException for any name not listed.
 */
package feedback;

import android.view.HapticFeedbackConstants;

public class FeedbackTypes {
    /** 1 for SystemSoundType.click, 2 for SystemSoundType.alert. */
    public static int soundTypeOf(String name) throws NoSuchFieldException {
        // A null name makes the string switch throw NullPointerException.
        switch (name) {
            case "SystemSoundType.click": return 1;
            case "SystemSoundType.alert": return 2;
            default: throw new NoSuchFieldException("No such SystemSoundType: " + name);
        }
    }

    /** The HapticFeedbackConstants value of a HapticFeedbackType; null is the standard vibration. */
    public static int hapticTypeOf(String name) throws NoSuchFieldException {
        // Null is checked before the switch, which would otherwise throw NullPointerException, and
        // gives LONG_PRESS.
        if (name == null) {
            return HapticFeedbackConstants.LONG_PRESS;
        }
        switch (name) {
            case "HapticFeedbackType.lightImpact": return HapticFeedbackConstants.VIRTUAL_KEY;
            case "HapticFeedbackType.mediumImpact": return HapticFeedbackConstants.KEYBOARD_TAP;
            case "HapticFeedbackType.heavyImpact": return HapticFeedbackConstants.CONTEXT_CLICK;
            case "HapticFeedbackType.selectionClick": return HapticFeedbackConstants.CLOCK_TICK;
            default: throw new NoSuchFieldException("No such HapticFeedbackType: " + name);
        }
    }
}
