/*
 * Callback told when the work with the given id has run, and whether that work needs rescheduling.
 */
package unnamed;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
