/*
 * Backoff choices a task can name: exponential or linear.
 */
package unnamed;

public enum TaskBackoffPolicy {
    EXPONENTIAL, LINEAR
}
