/*
 * Proxy over a remote binder, tagged with the cloud messaging interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class CloudMessagingProxy extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";

    public CloudMessagingProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    public void send(int code, Parcel data) {
        // Passes the transaction code and parcel to the inherited transact.
        transact(code, data);
    }
}
