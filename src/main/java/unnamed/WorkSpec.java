package unnamed;

import java.util.List;
import java.util.Set;

/**
 * A stored work spec: the request's data under its id, unique name and generation, with its state
 * and, for appended work, the ids it runs after.
 */
public final class WorkSpec {
    public final String id;
    public final String uniqueName;
    public final Set<String> tags;
    public final List<String> prerequisites;
    public WorkSpecData data;
    public int generation;
    public WorkState state = WorkState.ENQUEUED;
    public long nextRunTime;

    public WorkSpec(WorkRequest request, String uniqueName, List<String> prerequisites) {
        this.id = request.id;
        this.uniqueName = uniqueName;
        this.tags = request.tags;
        this.data = request.spec;
        this.prerequisites = prerequisites;
        this.nextRunTime = System.currentTimeMillis() + data.initialDelay;
    }
}
