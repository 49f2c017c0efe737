package unnamed;

/**
 * Firebase app options: b is the app id, e the GCM sender id (may be null).
 */
public final class ph0 {
    public final String b;
    public final String e;

    public ph0(String applicationId, String gcmSenderId) {
        this.b = applicationId;
        this.e = gcmSenderId;
    }
}
