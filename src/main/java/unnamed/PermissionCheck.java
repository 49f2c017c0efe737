package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Arrays;

public final class PermissionCheck {
    /**
     * Logs a warning when the app's manifest does not declare the permission that the feature
     * needs.
     */
    public static void warnIfUndeclared(Context context, String permission, String feature, String hint) {
        String[] declared = null;
        try {
            declared = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (declared == null || !Arrays.asList(declared).contains(permission)) {
            Log.w("PermissionCheck", feature + " needs " + permission + ". " + hint);
        }
    }
}
