package layout;

import android.view.View;

/** The child bounds that a layout helper reads from the group it lays out. */
public interface BoundsCallback {
    View getChildAt(int index);

    /**
     * Children report left and right. The parent reports start and end.
     */
    int getChildLeft(View child);

    int getChildRight(View child);

    int getParentStart();

    int getParentEnd();
}
