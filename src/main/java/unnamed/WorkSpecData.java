/*
 * Holds a request's mutable settings for one fixed worker class. One-time work keeps an interval
 * of 0 until setPeriodic sets the interval and flex. setPeriodic raises any interval below 900000
 * ms to that floor and logs a warning.
 */
package unnamed;

/**
 * What a request asks for; durations in milliseconds, an interval of 0 for one-time work.
 */
public final class WorkSpecData {
    public static final String TAG = "WorkSpec";

    public final Class workerClass;
    public WorkData input;
    public WorkConstraints constraints;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public WorkBackoffPolicy backoffPolicy = WorkBackoffPolicy.EXPONENTIAL;
    /**
     * Thirty seconds, in this class's millisecond units.
     */
    public long backoffDelay = 30_000L;
    public boolean expedited;
    public WorkQuotaPolicy quotaPolicy;

    public WorkSpecData(Class workerClass) {
        this.workerClass = workerClass;
    }

    public void setPeriodic(long intervalDuration, long flexDuration) {
        // For example, 60000 is logged and stored as 900000. flexDuration is stored as passed,
        // either way.
        if (intervalDuration < 900000L) {
            WorkLogger.get().warning(TAG, "Interval duration lesser than minimum allowed value; Changed to 900000");
            intervalDuration = 900000L;
        }
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
    }
}
