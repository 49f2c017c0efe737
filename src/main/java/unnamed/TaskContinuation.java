/*
 * Turns a task's outcome into a value, and may throw.
 */
package unnamed;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
