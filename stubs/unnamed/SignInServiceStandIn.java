/*
 * Answers each request in-process: an authorization grants every requested scope at once, where
 * Play services may first ask the user for consent, and a credential is found only if this object
 * saved it.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;

/**
 * Stand-in for Play services' sign-in service (authorization and credentials): reads each request
 * and answers through the callback binder; saved credentials are kept and found by id.
 */
public final class SignInServiceStandIn extends Binder {
    public final String descriptor;
    private final HashMap<String, Bundle> credentials = new HashMap<>();

    public SignInServiceStandIn(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(descriptor);
        var callback = data.readStrongBinder();
        var request = data.readInt() == 1 ? data.readBundle(Bundle.class.getClassLoader()) : new Bundle();
        var credential = descriptor.equals(CredentialServiceProxy.DESCRIPTOR);
        var key = credential ? "id" : code == 1 ? "scopes" : code == 3 ? "account" : "token";
        if (!request.containsKey(key)) {
            MessagingServiceStandIn.answer(callback, 10, null, "Missing " + key);
        } else if (credential && code == 1) {
            credentials.put(request.getString("id"), request);
            MessagingServiceStandIn.answer(callback, 0, request, null);
        } else if (credential) {
            var saved = credentials.get(request.getString("id"));
            MessagingServiceStandIn.answer(callback, saved == null ? 13 : 0, saved, "No credential " + request.getString("id"));
        } else {
            var result = new Bundle();
            if (code == 1) {
                result.putStringArrayList("grantedScopes", request.getStringArrayList("scopes"));
            }
            MessagingServiceStandIn.answer(callback, 0, result, null);
        }
        return true;
    }
}
