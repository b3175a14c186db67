/*
 * Declares the callback that receives an activity's new layout info.
 */
package windowlayout;

import android.app.Activity;

import layoutinfo.LayoutInfo;

public interface LayoutChangeCallback {
    void notifyActivityChanged(Activity activity, LayoutInfo info);
}
