package unnamed;

import java.util.concurrent.Executor;

/**
 * The task executor as the dispatcher that work is launched on.
 */
public interface ExecContext extends Executor {
}
