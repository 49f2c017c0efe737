package unnamed;

import android.content.Context;

/**
 * Opens the app-id preference store and derives the sender id from the app options.
 */
public final class AppIdentity {

    public static final ko1 pubKeyFilter = new ko1("|S||P|");
    public static final ko1 idFilter = new ko1("|S|id");
    public final String senderId;
    public final p11 prefStore;

    public static final String[] scopeAliases = new String[] {"*", "FCM", "GCM", ""};
    private static final String GMS_PACKAGE = "com.google.android.gms.appid";

    /**
     * The sender id comes from options.e when set, otherwise from the app id.
     */
    public AppIdentity(rg0 app) {
        String gmsAppId;
        Object shared = p11.d;
        app.a();
        Context applicationContext = app.a;
        this.prefStore = new p11(applicationContext, GMS_PACKAGE);
        app.a();
        ph0 options = app.c;
        String str = options.e;
        if (str != null) {
            gmsAppId = str;
        } else {
            app.a();
            gmsAppId = options.b;
            // ids of the form "1:<sender>:..." or "2:<sender>:..." carry the sender as second part
            if (gmsAppId.startsWith("1:") || gmsAppId.startsWith("2:")) {
                String[] split = gmsAppId.split(":");
                // Exactly four parts are required; any other count, or an empty second part, gives
                // null.
                if (split.length != 4) {
                    gmsAppId = null;
                } else {
                    gmsAppId = split[1];
                    if (gmsAppId.isEmpty()) {
                        gmsAppId = null;
                    }
                }
            }
        }
        this.senderId = gmsAppId;
    }
}
