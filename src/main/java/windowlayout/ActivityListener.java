package windowlayout;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import layoutinfo.LayoutInfo;

/** A callback for one activity's layout info, run on its own executor. */
public class ActivityListener {
    public final Activity activity;
    public final Executor executor;
    public final Consumer<LayoutInfo> callback;
    /**
     * Starts null and stays mutable; readers must handle null before any layout info has been
     * stored.
     */
    public LayoutInfo lastInfo;

    public ActivityListener(Activity activity, Executor executor, Consumer<LayoutInfo> callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }
}
