/*
 * Adapts a worker wrapper to Callable so it can be submitted to an executor, with the continuation
 * and arity kept beside it for callers.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the worker wrapper; yields whether to reschedule.
 */
public final class RunWorkerBlock implements Callable<Boolean> {
    public final WorkerWrapper worker;
    public final Object continuation;
    public final int arity;

    public RunWorkerBlock(WorkerWrapper worker, Object continuation, int arity) {
        this.worker = worker;
        this.continuation = continuation;
        this.arity = arity;
    }

    @Override
    public Boolean call() {
        return worker.run();
    }
}
