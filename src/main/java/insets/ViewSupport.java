/*
 * Holds one shared weak-keyed map from views to their running animators.
 */
package insets;

import android.view.View;

import java.util.WeakHashMap;

public class ViewSupport {
    /** Running animators by view. */
    public static final WeakHashMap<View, Object> animatorMap = new WeakHashMap<>();
}
