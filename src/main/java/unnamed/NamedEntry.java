package unnamed;

/**
 * An entry with a name and, perhaps, a host for listeners.
 */
public final class NamedEntry {
    private final String name;
    private final ListenerHost listenerHost;

    public NamedEntry(String name, ListenerHost listenerHost) {
        this.name = name;
        this.listenerHost = listenerHost;
    }

    public String getName() {
        return name;
    }

    public ListenerHost getListenerHost() {
        return listenerHost;
    }
}
