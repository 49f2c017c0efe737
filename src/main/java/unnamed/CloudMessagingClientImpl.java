/*
 * Remote client whose service is the bound binder wrapped in a cloud messaging proxy.
 */
package unnamed;

import android.os.IBinder;

public final class CloudMessagingClientImpl extends RemoteServiceClient {
    public CloudMessagingClientImpl(IBinder service) {
        super(service);
    }

    @Override
    public Object getService() {
        return new CloudMessagingProxy(service);
    }
}
