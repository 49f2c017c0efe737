package unnamed;

import android.os.IBinder;

/**
 * A messenger binder of the older compat interface.
 */
public final class CompatMessengerBinder {
    public final IBinder binder;

    public CompatMessengerBinder(IBinder binder) {
        this.binder = binder;
    }
}
