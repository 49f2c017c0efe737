/*
 * Process-wide singleton that maps message ids to received messages; both methods synchronize on
 * the store.
 */
package unnamed;

import java.util.HashMap;

/**
 * Keeps received messages by their message id.
 */
public final class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();
    private final HashMap<String, IncomingMessage> messages = new HashMap<>();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    public synchronized void storeMessage(IncomingMessage message) {
        // The key is the google.message_id entry; a message with the same id replaces the earlier
        // one, and a message without an id is stored under the null key.
        messages.put(message.data.getString("google.message_id"), message);
    }

    public synchronized IncomingMessage getMessage(String id) {
        return messages.get(id);
    }
}
