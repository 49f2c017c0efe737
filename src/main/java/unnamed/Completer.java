package unnamed;

/**
 * Completes its future with a value or a failure; the first completion wins.
 */
public class Completer {
    public final ResultFuture future = new ResultFuture();

    public final boolean complete(Object value) {
        return future.complete(value);
    }

    public final boolean fail(Throwable error) {
        return future.completeExceptionally(error);
    }
}
