/*
 * Declares accessors for a retry specification, a retry count, a delay in milliseconds and an
 * attempt count.
 */
package unnamed;

public interface RetryPolicy {
    RetrySpec getSpec();

    int getRetryCount();

    long getDelayMillis();

    int getAttempts();
}
