/*
 * Sends one-way binder calls: obtainData starts a parcel with the interface token, and transact
 * sends it and then recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends one-way transactions to a remote interface.
 */
public class ServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel obtainData() {
        var data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transact(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // A RemoteException surfaces as an unchecked exception.
            throw e.rethrowAsRuntimeException();
        } finally {
            // Recycled on success or failure, so the caller must not touch the parcel after
            // transact.
            data.recycle();
        }
    }
}
