/*
 * Passes each posted message to every consumer in the list, one after another, on the thread that
 * posts it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands messages received in the foreground to its observers.
 */
public final class MessageEventBus {
    /**
     * Shared static slot; it stays null until some caller assigns it.
     */
    public static MessageEventBus instance;

    public final CopyOnWriteArrayList<Consumer<IncomingMessage>> observers = new CopyOnWriteArrayList<>();

    public void post(IncomingMessage message) {
        for (var observer : observers) {
            observer.accept(message);
        }
    }
}
