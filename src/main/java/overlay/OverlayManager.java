package overlay;

import android.os.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Keeps the pending document mutations, in order, and the overlays built from them. */
public class OverlayManager {
    public final ArrayList<Map.Entry<String, Object>> pendingMutations = new ArrayList<>();
    public final HashMap<String, Object> overlays = new HashMap<>();

    /** Runs the task inside a trace section of that name. */
    public void runTraced(Runnable task, String name) {
        // Names longer than 127 characters throw. Sections nest per thread.
        Trace.beginSection(name);
        try {
            task.run();
        } finally {
            // finally ends the section even if the task throws, which keeps begin and end calls
            // paired.
            Trace.endSection();
        }
    }
}
