package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    /**
     * The installed package's version code, or -1 when it is not installed.
     */
    public int versionCode(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
