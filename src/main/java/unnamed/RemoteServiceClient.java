package unnamed;

import android.os.IBinder;

/**
 * A client connected to a remote service's binder; getService gives the service's proxy.
 */
public abstract class RemoteServiceClient {
    public final IBinder service;

    protected RemoteServiceClient(IBinder service) {
        this.service = service;
    }

    public abstract Object getService();
}
