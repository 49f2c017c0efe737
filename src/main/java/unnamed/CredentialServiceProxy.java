/*
 * Proxy over a remote binder, tagged with the credential service interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class CredentialServiceProxy extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.ICredentialService";

    public CredentialServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
