/*
 * Proxy over a remote binder, tagged with the authorization service interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class AuthorizationServiceProxy extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.IAuthorizationService";

    public AuthorizationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
