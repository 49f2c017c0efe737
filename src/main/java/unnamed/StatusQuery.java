package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.function.Function;

/**
 * The state of a stored work spec, or null for an unknown id.
 */
public final class StatusQuery implements Function<WorkDatabase, Object> {
    public final String workSpecId;
    public final int kind;

    public StatusQuery(String workSpecId, int kind) {
        this.workSpecId = workSpecId;
        this.kind = kind;
    }

    @Override
    public Object apply(WorkDatabase db) {
        var spec = db.specs.get(workSpecId);
        return spec == null ? null : spec.state;
    }
}
