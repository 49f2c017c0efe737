/*
 * A callback that receives a pending task when notified.
 */
package unnamed;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
