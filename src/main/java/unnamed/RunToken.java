/*
 * A StartToken subtype for one run, carrying only the work id.
 */
package unnamed;

public final class RunToken extends StartToken {
    public RunToken(WorkId id) {
        super(id);
    }
}
