/*
 * Tells whether the calling process is running in the foreground.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class AppState {
    /**
     * Whether this process runs in the foreground.
     */
    public static boolean isInForeground(Context context) {
        // getRunningAppProcesses can return null, which is handled below.
        var processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (var process : processes) {
                if (process.pid == Process.myPid()) {
                    // The first entry with this process's pid decides the answer.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // Reached when the list is null or does not include this process.
        return false;
    }
}
