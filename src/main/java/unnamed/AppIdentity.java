package unnamed;

/**
 * Opens the app-id preference store and derives the sender id from the app options.
 */
public final class AppIdentity {

    public static final PrefixFilter pubKeyFilter = new PrefixFilter("|S||P|");
    public static final PrefixFilter idFilter = new PrefixFilter("|S|id");
    public final String senderId;
    public final PreferenceStore prefStore;

    public static final String[] scopeAliases = new String[] {"*", "FCM", "GCM", ""};
    private static final String GMS_PACKAGE = "com.google.android.gms.appid";

    /**
     * The sender id comes from options.gcmSenderId when set, otherwise from the app id.
     */
    public AppIdentity(FirebaseApp app) {
        String gmsAppId;
        app.checkNotDeleted();
        this.prefStore = new PreferenceStore(app.applicationContext, GMS_PACKAGE);
        app.checkNotDeleted();
        FirebaseOptions options = app.options;
        if (options.gcmSenderId != null) {
            gmsAppId = options.gcmSenderId;
        } else {
            app.checkNotDeleted();
            gmsAppId = options.applicationId;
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
