package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.io.IOException;

/**
 * Sends messaging RPCs for the app through the cloud messaging service.
 */
public final class RpcClient {
    public final Object app;
    public final CloudMessagingRpc rpc;
    public final IBinder service;

    public RpcClient(AppHandle app, CloudMessagingRpc rpc, IBinder service) {
        this.app = app;
        this.rpc = rpc;
        this.service = service;
    }

    /**
     * The task yields the service's answer; without Play services it fails.
     */
    public PendingTask send(String senderId, Bundle bundle, boolean supported) {
        var source = new CompletionSource();
        if (!supported) {
            source.fail(new IOException("MISSING_INSTANCEID_SERVICE"));
            return source.task;
        }
        bundle.putString("sender", senderId);
        new TaskDispatcher(new MessagingRequest(bundle), rpc, 20).accept(new CloudMessagingClientImpl(service), source);
        return source.task;
    }
}
