package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Operations {
    /**
     * Runs the task on the executor inside a trace section named label.
     */
    public static ResultFuture launch(WorkTracing tracer, String label, Executor executor, Runnable task) {
        return FutureLoader.load(executor, label, tracer.traced(label, Executors.callable(task)));
    }
}
