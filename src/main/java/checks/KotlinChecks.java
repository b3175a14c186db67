/*
 * checkParameterNotNull throws NullPointerException naming the null parameter; areEqual uses
 * Objects.equals, so two nulls are equal.
 */
package checks;

import java.util.Objects;

public class KotlinChecks {
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
