package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the installed Play services package serves a minimum version: 0 when it does, 1 when it is
 * missing, 2 when it is older, 3 when it is disabled.
 */
public enum AvailabilityChecker {
    INSTANCE;

    public int check(Context context, int minVersion) {
        try {
            var info = context.getPackageManager().getPackageInfo(AppMetadata.GMS_PACKAGE, 0);
            if (info.versionCode < minVersion) {
                return 2;
            }
            return info.applicationInfo.enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
