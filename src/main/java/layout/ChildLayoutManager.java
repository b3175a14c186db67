package layout;

import android.view.View;
import android.view.ViewGroup;

/** Reads the children and padding of the group it lays out. */
public class ChildLayoutManager {
    public final ViewGroup group;
    /** The group's laid-out width, set from its layout pass. */
    public int width;

    public ChildLayoutManager(ViewGroup group) {
        this.group = group;
        // Runs on every layout. For example, left 100 and right 400 give width 300. width stays 0
        // until the first layout.
        group.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> width = right - left);
    }

    public View getChildAtIndex(int index) {
        return group.getChildAt(index);
    }

    public int getStartPadding() {
        // Start and end padding follow the layout direction.
        return group.getPaddingStart();
    }

    public int getEndPadding() {
        return group.getPaddingEnd();
    }
}
