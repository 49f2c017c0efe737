/*
 * Answers each binder call in-process, so no request reaches Google's servers: a registration gets
 * a token built from the sender and the hash code of the request's text, whereas real FCM tokens
 * are issued by the server; a delete is answered as unregistered, and a payload is acknowledged
 * with its message id.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Play services' cloud messaging service and the FCM server behind it: reads a request
 * (code 1) or payload (code 2) and answers through the callback binder; the same answers go back
 * over its Messenger.
 */
public final class MessagingServiceStandIn extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(CloudMessagingProxy.DESCRIPTOR);
        var callback = data.readStrongBinder();
        if (data.readInt() != 1) {
            answer(callback, 13, null, "Missing request");
            return true;
        }
        if (code == 1) {
            data.readInt();
        }
        var request = data.readBundle(Bundle.class.getClassLoader());
        if (code == 2) {
            var id = request.getString("google.message_id");
            var ack = new Bundle();
            ack.putString("ack", id);
            answer(callback, id == null ? 13 : 0, ack, "Missing message id");
        } else {
            answer(callback, 0, answer(request), null);
        }
        return true;
    }

    /**
     * A delete is answered as unregistered, a registration with a token; no sender is an error.
     */
    public static Bundle answer(Bundle request) {
        var result = new Bundle();
        var sender = request.getString("sender");
        if (sender == null) {
            result.putString("error", "INVALID_PARAMETERS");
        } else if ("1".equals(request.getString("delete"))) {
            result.putString("unregistered", sender);
        } else {
            result.putString("registration_id", sender + ":" + Integer.toHexString(request.toString().hashCode()));
        }
        return result;
    }

    public static void answer(IBinder callback, int status, Bundle result, String message) {
        var parcel = Parcel.obtain();
        parcel.writeInt(status);
        if (status == 0) {
            parcel.writeBundle(result);
        } else {
            parcel.writeString(message);
        }
        try {
            callback.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            parcel.recycle();
        }
    }

    public Messenger messenger() {
        return new Messenger(new Handler(Looper.getMainLooper(), message -> {
            var reply = Message.obtain();
            reply.setData(answer(message.getData()));
            try {
                message.replyTo.send(reply);
            } catch (RemoteException e) {
                throw e.rethrowAsRuntimeException();
            }
            return true;
        }));
    }
}
