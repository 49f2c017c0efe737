package unnamed;

import android.content.Context;

/**
 * What the messaging RPC needs of the app: Play services' version code and the sender id.
 */
public final class AppMetadata {
    public static final String GMS_PACKAGE = "com.google.android.gms";

    public final Context context;

    public AppMetadata(Context context) {
        this.context = context;
    }

    public int getVersionCode() {
        return PackageWrappers.of(context).versionCode(GMS_PACKAGE);
    }

    public static String getId(AppHandle app) {
        return new AppIdentity(app).senderId;
    }
}
