/*
 * Throws an AssertionError with the prefixed message when the condition is false.
 */
package asserts;

public class Assertions {
    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
