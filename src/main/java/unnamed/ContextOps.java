package unnamed;

public final class ContextOps {
    /**
     * The job, running on the dispatcher.
     */
    public static JobHandle combine(ExecContext dispatcher, JobHandle job) {
        job.dispatcher = dispatcher;
        return job;
    }
}
