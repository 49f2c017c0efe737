package unnamed;

/**
 * Work that a worker class does; returns whether it succeeded.
 */
public abstract class Worker {
    public final WorkerParams params;

    protected Worker(WorkerParams params) {
        this.params = params;
    }

    public abstract boolean doWork();
}
