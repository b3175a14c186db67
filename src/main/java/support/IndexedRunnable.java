package support;

import java.util.Map;

import app.bridge.PluginHandler;
import overlay.OverlayManager;

/** A task whose kind says what it does with its owner. */
public class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public IndexedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 9: build one overlay per key from the owner's pending mutations, the latest winning
        if (kind == 9) {
            // owner must be a PluginHandler whose target is an OverlayManager, or the casts throw.
            OverlayManager manager = (OverlayManager) ((PluginHandler) owner).target;
            // Mutations are applied in order, so a later one for the same key wins: (a,1) then
            // (a,2) leaves a=2.
            for (Map.Entry<String, Object> mutation : manager.pendingMutations) {
                manager.overlays.put(mutation.getKey(), mutation.getValue());
            }
            // Cleared so that the next run does not apply them again.
            manager.pendingMutations.clear();
        }
    }
}
