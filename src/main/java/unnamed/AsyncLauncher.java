/*
 * Starts a Callable on the job context's dispatcher and returns a job whose future carries the
 * outcome.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncLauncher {
    /**
     * Runs the block on the job's dispatcher.
     */
    public static WorkJob launch(JobHandle context, Callable block) {
        var job = new WorkJob(context);
        // launch returns at once; the future completes later, on the dispatcher, with the value or
        // with any throwable.
        context.dispatcher.execute(() -> {
            try {
                job.future.complete(block.call());
            } catch (Throwable t) {
                job.future.completeExceptionally(t);
            }
        });
        return job;
    }
}
