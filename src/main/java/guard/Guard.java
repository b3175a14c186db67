/*
 * Returns the reference unchanged, or throws NullPointerException with the message when null.
 */
package guard;

public class Guard {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
