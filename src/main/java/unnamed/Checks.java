/*
 * Throws a NullPointerException with a fixed message for a null value.
 */
package unnamed;

public final class Checks {
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
