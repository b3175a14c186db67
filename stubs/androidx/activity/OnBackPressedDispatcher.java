// Stand-in for androidx.activity's back-press dispatcher: no callbacks, only the fallback.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Handles a back press: runs the fallback. */
    public void a() {
        fallback.run();
    }
}
