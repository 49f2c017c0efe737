/*
 * Keeps registered listeners in a copy-on-write list; registering a listener twice stores it
 * twice.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHost {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Listener listener) {
        listeners.add(listener);
    }
}
