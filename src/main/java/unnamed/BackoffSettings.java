package unnamed;

/**
 * A Dart task's backoff: the policy and the delay in milliseconds.
 */
public final class BackoffSettings {
    public TaskBackoffPolicy policy;
    public Long delay;
}
