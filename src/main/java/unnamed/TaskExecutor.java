package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the work runtime's tasks on "WM.task-N" threads; serialExecutor runs them one at a time.
 */
public class TaskExecutor implements ExecContext {
    public final ExecutorService pool = Executors.newCachedThreadPool(new NamedThreadFactory(true));
    public final Object serialExecutor = new SerialTaskExecutor(pool);

    @Override
    public final void execute(Runnable task) {
        pool.execute(task);
    }
}
