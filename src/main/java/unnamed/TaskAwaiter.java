package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskAwaiter {
    /**
     * Blocks until the task completes; a failed task throws its exception wrapped.
     */
    public static Object await(PendingTask task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.isComplete()) {
                task.wait();
            }
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
