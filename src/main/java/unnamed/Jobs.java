/*
 * Factory that returns a new JobHandle whose dispatcher starts out null.
 */
package unnamed;

public final class Jobs {
    public static JobHandle create() {
        return new JobHandle();
    }
}
