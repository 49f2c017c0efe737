package unnamed;

/**
 * Starts and stops an event stream when the other side listens or cancels.
 */
public interface gc0 {
    void onListen(Object arguments, ec0 events);

    void onCancel(Object arguments);
}
