package unnamed;

/**
 * Binary messenger: carries platform messages between channel names and their handlers.
 */
public interface BinaryMessenger {
    /**
     * Sends a message to the other side's handler for the channel; reply may be null.
     */
    void send(String channel, Object message, Reply reply);

    /**
     * A null handler unregisters the channel.
     */
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(Object message, Reply reply);
    }

    interface Reply {
        void reply(Object reply);
    }
}
