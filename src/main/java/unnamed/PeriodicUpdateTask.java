/*
 * Runs one database transaction that looks for unfinished work under the unique name; the first
 * match takes the request's spec, gains its tags and has its generation raised, and if there is no
 * match the request is enqueued under that name with KEEP.
 */
package unnamed;

/**
 * Kind 5 updates the stored periodic work of the name in place, as a new generation, or enqueues
 * the request when there is none.
 */
public final class PeriodicUpdateTask implements Runnable {
    public final WorkManagerCore workManager;
    public final String uniqueName;
    public final PeriodicRequest request;
    public final int kind;

    public PeriodicUpdateTask(WorkManagerCore workManager, String uniqueName, PeriodicRequest request, int kind) {
        this.workManager = workManager;
        this.uniqueName = uniqueName;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        var updated = (Boolean) workManager.database.runInTransaction(db -> {
            for (var spec : db.specs.values()) {
                // Finished work is skipped, so a name whose work has all finished gets a fresh
                // enqueue; only the first unfinished match is changed.
                if (uniqueName.equals(spec.uniqueName) && !spec.state.isFinished()) {
                    spec.data = request.spec;
                    // Tags are added to the existing ones, not replaced, so earlier tags stay.
                    spec.tags.addAll(request.tags);
                    spec.generation++;
                    return true;
                }
            }
            return false;
        });
        // The enqueue runs after the transaction has returned, not inside it.
        if (!updated) {
            new ContinuationRequest(workManager, uniqueName, WorkReplacePolicy.KEEP, Lists.of(request), 0).enqueue();
        }
    }
}
