package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/** An item's layout parameters with the insets its decorations add. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts all zero. The field is final, so it can change only in place.
     */
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
