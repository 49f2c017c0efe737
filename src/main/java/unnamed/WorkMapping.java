/*
 * Converts task settings into work settings and supplies the defaults. These are no constraints,
 * and KEEP for both one-time and periodic replacing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WorkMapping {
    public static final WorkConstraints DEFAULT_CONSTRAINTS = new WorkConstraints(false, false, false, false);
    public static final WorkReplacePolicy DEFAULT_POLICY = WorkReplacePolicy.KEEP;
    public static final PeriodicReplacePolicy DEFAULT_PERIODIC_POLICY = PeriodicReplacePolicy.KEEP;

    /**
     * The Dart input without its null keys.
     */
    public static Map convertInput(Map input) {
        var converted = new HashMap<>(input);
        // The copy is edited, so the caller's map keeps its null key. A HashMap holds at most one
        // null key, so one remove clears it.
        converted.remove(null);
        return converted;
    }

    public static WorkConstraints toConstraints(TaskConstraints c) {
        // Boolean.TRUE.equals turns a null flag into false, so an unset option adds no constraint.
        return new WorkConstraints(Boolean.TRUE.equals(c.requiresBatteryNotLow), Boolean.TRUE.equals(c.requiresCharging),
                Boolean.TRUE.equals(c.requiresDeviceIdle), Boolean.TRUE.equals(c.requiresStorageNotLow));
    }
}
