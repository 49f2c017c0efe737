/*
 * Publishes the inherited serialExecutor as a public final field named serial.
 */
package unnamed;

public final class TaskExecutorImpl extends TaskExecutor {
    public final Object serial = serialExecutor;
}
