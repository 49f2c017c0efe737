package unnamed;

import android.os.Looper;

import java.util.Objects;

public final class RuntimeGuard {
    /**
     * Throws unless the Android runtime, with its main looper, is present.
     */
    public static void ensure() {
        Objects.requireNonNull(Looper.getMainLooper(), "Android main looper");
    }
}
