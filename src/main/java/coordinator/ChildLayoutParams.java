package coordinator;

import android.view.ViewGroup;

/** The layout parameters of a CoordinatorLayout's child. */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        // Only width and height are copied. Margins start at zero.
        super(source);
    }
}
