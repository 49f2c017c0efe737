package unnamed;

import java.util.function.Consumer;

/**
 * Kind 5 sends a presence event to Dart while it listens on the presence channel.
 */
public final class PresenceEventForwarder implements Consumer {
    public final PresenceCallPlugin plugin;
    public final int kind;

    public PresenceEventForwarder(PresenceCallPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        var sink = plugin.eventSink;
        if (sink != null) {
            sink.success(event);
        }
    }
}
