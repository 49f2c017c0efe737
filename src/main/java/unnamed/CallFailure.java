/*
 * Call result for a failed attempt, carrying its error.
 */
package unnamed;

public final class CallFailure implements CallResult {
    public final Throwable error;

    public CallFailure(Throwable error) {
        this.error = error;
    }
}
