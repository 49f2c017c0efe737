/*
 * Declares one hook that takes an event payload and returns a decorated payload.
 */
package unnamed;

public interface TransportBackend {
    EventPayload decorate(EventPayload payload);
}
