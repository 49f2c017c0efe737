package unnamed;

import java.util.concurrent.Executor;

/**
 * A job and the dispatcher it runs on.
 */
public final class JobHandle {
    public Executor dispatcher;
}
