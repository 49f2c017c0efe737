package unnamed;

/**
 * Starts and stops an event stream when the other side listens or cancels.
 */
public interface StreamHandler {
    void onListen(Object arguments, EventStreamSink events);

    void onCancel(Object arguments);
}
