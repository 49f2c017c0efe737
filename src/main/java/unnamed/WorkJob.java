package unnamed;

/**
 * A launched job; its future yields the block's result.
 */
public final class WorkJob {
    public final JobHandle job;
    public final ResultFuture future = new ResultFuture();

    public WorkJob(JobHandle job) {
        this.job = job;
    }
}
