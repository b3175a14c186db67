// Stand-in for androidx's CoordinatorLayout: keeps its last insets; its children get ChildLayoutParams.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import coordinator.ChildLayoutParams;
import insets.WindowInsetsWrapper;

public class CoordinatorLayout extends ViewGroup {
    /** The last insets applied. */
    public WindowInsetsWrapper D_3;
    /** Whether those insets have a top inset. */
    public boolean E;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // the behaviours that place the children are not part of this stand-in
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new ChildLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }
}
