package tasks;

import layoutinfo.LayoutInfo;
import windowlayout.ActivityListener;

/** A task whose kind says what it does with its two values. */
public class MultiRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The kind picks the action in run(); both values are stored unchecked and cast only when run.
     */
    public MultiRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds other than 2 do nothing; for kind 2 the casts throw unless first is an
     * ActivityListener and second a LayoutInfo.
     */
    @Override
    public void run() {
        // kind 2: hand the layout info to the listener's callback
        if (kind == 2) {
            ((ActivityListener) first).callback.accept((LayoutInfo) second);
        }
    }
}
