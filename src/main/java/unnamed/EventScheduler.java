package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Schedules transport events: the registered backends by name, the guard of the event store, and
 * the store of events by backend name.
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final Guard guard = new Guard();
    public final Map<String, List<EventPayload>> eventStore = new HashMap<>();

    public static final class Guard {
        public synchronized void runCriticalSection(Runnable section) {
            section.run();
        }
    }

    public List<EventPayload> eventsFor(String backendName) {
        return eventStore.computeIfAbsent(backendName, name -> new ArrayList<>());
    }
}
