package unnamed;

/**
 * Completes its task.
 */
public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public final void setResult(Object result) {
        task.complete(result, null);
    }

    public final void setException(Exception exception) {
        task.complete(null, exception);
    }

    /**
     * Fails the task unless it is already complete; returns whether it did.
     */
    public final boolean fail(Exception exception) {
        return task.complete(null, exception);
    }
}
