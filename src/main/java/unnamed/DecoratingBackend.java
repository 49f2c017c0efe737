package unnamed;

import android.os.Build;

import java.util.HashMap;

/**
 * Adds the device's model and SDK level to an event's metadata.
 */
public final class DecoratingBackend implements TransportBackend {
    @Override
    public EventPayload decorate(EventPayload payload) {
        var metadata = new HashMap<>(payload.metadata);
        metadata.put("model", Build.MODEL);
        metadata.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return new EventPayload(payload.name, metadata);
    }
}
