package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's provider future (a device): it is complete when made, so a listener runs
 * on its executor straight away.
 */
public final class at {
    public final Object value;

    public at(Object value) {
        this.value = value;
    }

    public void a(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public Object get() {
        return value;
    }
}
