package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * The binder a service answers through: status code 0 with a result bundle completes the source,
 * any other code fails it with that status and message.
 */
public abstract class CallbackBinder extends Binder {
    public final Object client;
    public final CompletionSource source;
    public final int kind;

    protected CallbackBinder(Object client, CompletionSource source, int kind) {
        this.client = client;
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            source.setResult(data.readBundle(Bundle.class.getClassLoader()));
        } else {
            source.fail(new StatusException(new Status(status, data.readString())));
        }
        return true;
    }
}
