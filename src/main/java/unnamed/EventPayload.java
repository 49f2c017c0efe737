package unnamed;

import java.util.Map;

/**
 * A transport event: its name and metadata.
 */
public final class EventPayload {
    public final String name;
    public final Map<String, String> metadata;

    public EventPayload(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = metadata;
    }
}
