/*
 * Listener given the App Check token string on each change.
 */
package database;

public interface TokenListener {
    void onAppCheckTokenChanged(String token);
}
