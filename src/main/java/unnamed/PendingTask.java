package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task that completes once, with a result or an exception; listeners and continuations run on
 * their executors when it does.
 */
public class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    /**
     * Throws while the task is pending, and wraps the exception of a failed task.
     */
    public final synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /**
     * Returns false when the task was already complete.
     */
    final boolean complete(Object result, Exception exception) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            notifyAll();
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        run.forEach(Runnable::run);
        return true;
    }

    private void whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    public final PendingTask addOnCompleteListener(Executor executor, TaskCompleteListener listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    /**
     * The continuation's outcome completes the returned task; a task that it returns is followed.
     */
    public final PendingTask continueWith(Executor executor, TaskContinuation continuation) {
        var next = new CompletionSource();
        whenDone(executor, () -> {
            try {
                var outcome = continuation.then(this);
                if (outcome instanceof PendingTask) {
                    var followed = (PendingTask) outcome;
                    followed.whenDone(Runnable::run, () -> next.task.complete(followed.result, followed.exception));
                } else {
                    next.setResult(outcome);
                }
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.task;
    }

    /**
     * Continues with onSuccess after a success, else with onFailure, on the completing thread.
     */
    public final PendingTask transform(TaskContinuation onSuccess, TaskContinuation onFailure) {
        return continueWith(Runnable::run, task -> (task.isSuccessful() ? onSuccess : onFailure).then(task));
    }
}
