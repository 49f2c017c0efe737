package unnamed;

public interface RetryPolicy {
    fb2 getSpec();

    int getRetryCount();

    long getDelayMillis();

    int getAttempts();
}
