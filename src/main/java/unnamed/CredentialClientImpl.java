/*
 * Remote client whose service is the bound binder wrapped in a credential service proxy.
 */
package unnamed;

import android.os.IBinder;

public final class CredentialClientImpl extends RemoteServiceClient {
    public CredentialClientImpl(IBinder service) {
        super(service);
    }

    @Override
    public Object getService() {
        return new CredentialServiceProxy(service);
    }
}
