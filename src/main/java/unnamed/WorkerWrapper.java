/*
 * run claims the spec by moving it from ENQUEUED to RUNNING in one transaction. It then builds and
 * runs the worker outside any transaction, and records the outcome in a second transaction. A stop
 * reason set before the claim prevents the run. A cancel during the run changes the state, and the
 * second transaction then drops the result.
 */
package unnamed;

/**
 * Runs one work spec's worker and stores the outcome; run() yields whether the work is to be
 * scheduled again, as periodic work is.
 */
public final class WorkerWrapper {
    public final WorkerParams params;
    public final WorkSpec workSpec;
    /**
     * Volatile so a reason set by interrupt from another thread is seen in run.
     */
    public volatile Integer stopReason;

    public WorkerWrapper(WorkerParams params) {
        this.params = params;
        this.workSpec = params.workSpec;
    }

    public void interrupt(int reason) {
        stopReason = reason;
    }

    public boolean run() {
        var spec = workSpec;
        var db = params.workDatabase;
        if (!(Boolean) db.runInTransaction(d -> {
            // Returning false skips the worker, and run then reports no reschedule.
            if (stopReason != null || spec.state != WorkState.ENQUEUED) {
                return false;
            }
            spec.state = WorkState.RUNNING;
            return true;
        })) {
            return false;
        }
        boolean succeeded;
        try {
            // The worker class needs a public constructor taking WorkerParams. A missing
            // constructor, or an exception from construction or doWork, counts as failure.
            succeeded = ((Worker) spec.data.workerClass.getConstructor(WorkerParams.class).newInstance(params)).doWork();
        } catch (Exception e) {
            WorkLog.get().warning(WorkProcessor.TAG, "Worker failed: " + e);
            succeeded = false;
        }
        boolean ok = succeeded;
        return (Boolean) db.runInTransaction(d -> {
            // The state changed meanwhile, for instance to CANCELLED, so the outcome is dropped.
            if (spec.state != WorkState.RUNNING) {
                return false;
            }
            // Periodic work returns to ENQUEUED whether or not it succeeded. With an interval of
            // 900000, for example, the next run is 15 minutes after now.
            if (spec.data.intervalDuration > 0) {
                spec.state = WorkState.ENQUEUED;
                spec.nextRunTime = System.currentTimeMillis() + spec.data.intervalDuration;
                return true;
            }
            spec.state = ok ? WorkState.SUCCEEDED : WorkState.FAILED;
            return false;
        });
    }
}
