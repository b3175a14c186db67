/*
 * Callback with one run method taking nothing and returning nothing.
 */
package callbacks;

public interface RunCallback {
    void run();
}
