package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class FutureLoader {
    /**
     * Runs the task on the executor; the future yields its result, or fails with its error.
     */
    public static ResultFuture load(Executor executor, String label, Callable task) {
        var future = new ResultFuture();
        executor.execute(() -> {
            try {
                future.complete(task.call());
            } catch (Throwable t) {
                future.completeExceptionally(new IllegalStateException(label + " failed", t));
            }
        });
        return future;
    }
}
