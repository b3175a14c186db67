/*
 * Concatenates the parts with no separator; no parts give an empty string.
 */
package strings;

public class TextJoin {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
