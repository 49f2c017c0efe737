package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to enqueue under one unique name with a policy for the work already stored under it.
 */
public final class ContinuationRequest {
    public final WorkManagerCore workManager;
    public final String uniqueName;
    public final WorkReplacePolicy policy;
    public final List<WorkRequest> requests;
    public final int kind;

    public ContinuationRequest(WorkManagerCore workManager, String uniqueName, WorkReplacePolicy policy, List requests, int kind) {
        this.workManager = workManager;
        this.uniqueName = uniqueName;
        this.policy = policy;
        this.requests = requests;
        this.kind = kind;
    }

    /**
     * KEEP leaves unfinished work of the name alone, REPLACE cancels it, APPEND_OR_REPLACE runs the
     * requests after it; the requests are stored and those that wait for nothing are scheduled.
     */
    public void enqueue() {
        var ready = new ArrayList<WorkSpec>();
        workManager.database.runInTransaction(db -> {
            var unfinished = new ArrayList<WorkSpec>();
            for (var spec : db.specs.values()) {
                if (uniqueName.equals(spec.uniqueName) && !spec.state.isFinished()) {
                    unfinished.add(spec);
                }
            }
            if (policy == WorkReplacePolicy.KEEP && !unfinished.isEmpty()) {
                return null;
            }
            var after = new ArrayList<String>();
            for (var spec : unfinished) {
                if (policy == WorkReplacePolicy.REPLACE) {
                    workManager.cancel(spec);
                } else {
                    after.add(spec.id);
                }
            }
            for (var request : requests) {
                var spec = new WorkSpec(request, uniqueName, after);
                db.specs.put(spec.id, spec);
                if (after.isEmpty()) {
                    ready.add(spec);
                }
            }
            return null;
        });
        ready.forEach(workManager::schedule);
    }
}
