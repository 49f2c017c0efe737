/*
 * Remote client whose service is the bound binder wrapped in an authorization service proxy.
 */
package unnamed;

import android.os.IBinder;

public final class AuthorizationClientImpl extends RemoteServiceClient {
    public AuthorizationClientImpl(IBinder service) {
        super(service);
    }

    @Override
    public Object getService() {
        return new AuthorizationServiceProxy(service);
    }
}
