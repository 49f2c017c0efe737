package unnamed;

/**
 * Firebase app options: the app id and the GCM sender id (may be null).
 */
public final class FirebaseOptions {
    public final String applicationId;
    public final String gcmSenderId;

    public FirebaseOptions(String applicationId, String gcmSenderId) {
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }
}
