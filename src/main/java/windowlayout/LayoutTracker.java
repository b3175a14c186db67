package windowlayout;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners waiting for the window layout of their activity. */
public class LayoutTracker {
    /**
     * Copy-on-write: iteration sees a snapshot, so listeners can be added or removed while others
     * are notified.
     */
    public final CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();
}
