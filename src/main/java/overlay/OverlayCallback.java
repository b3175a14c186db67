/*
 * Callback with one run method taking nothing and returning nothing.
 */
package overlay;

public interface OverlayCallback {
    void run();
}
