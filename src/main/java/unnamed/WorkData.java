/*
 * Wraps a map of input values, keeping the given map itself.
 */
package unnamed;

import java.util.Map;

/**
 * A work's input values.
 */
public final class WorkData {
    public final Map<String, Object> values;

    public WorkData(Map<String, Object> values) {
        this.values = values;
    }
}
