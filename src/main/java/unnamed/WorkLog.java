/*
 * Logs debug and warning messages through Android's Log. get always returns the single WorkLogger
 * instance, so every caller shares one logger.
 */
package unnamed;

import android.util.Log;

/**
 * The work runtime's logger.
 */
public class WorkLog {
    public static WorkLog get() {
        return WorkLogger.INSTANCE;
    }

    public final void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public final void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
