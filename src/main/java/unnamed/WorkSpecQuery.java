/*
 * Looks up one spec by id in the given database. When the spec exists, its tags are appended to
 * the caller's list. The spec is returned as the result, or null when absent.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.function.Function;

/**
 * Finds a stored work spec and adds its tags to the list.
 */
public final class WorkSpecQuery implements Function<WorkDatabase, Object> {
    public final WorkProcessor processor;
    public final List<String> tags;
    public final String workSpecId;
    public final int kind;

    public WorkSpecQuery(WorkProcessor processor, List<String> tags, String workSpecId, int kind) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
        this.kind = kind;
    }

    @Override
    public Object apply(WorkDatabase db) {
        var spec = db.specs.get(workSpecId);
        // An unknown id leaves the list unchanged and yields null, so callers check the result.
        if (spec != null) {
            // addAll appends, so repeated queries into one list collect duplicate tags.
            tags.addAll(spec.tags);
        }
        return spec;
    }
}
