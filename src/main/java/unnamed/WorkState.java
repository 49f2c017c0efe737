/*
 * Work states; every state except ENQUEUED and RUNNING counts as finished.
 */
package unnamed;

public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

    public boolean isFinished() {
        return this != ENQUEUED && this != RUNNING;
    }
}
