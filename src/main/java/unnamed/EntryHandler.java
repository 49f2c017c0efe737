/*
 * Processes one map entry within an entry context.
 */
package unnamed;

import java.util.Map;

public interface EntryHandler {
    void process(EntryContext context, Map.Entry entry);
}
