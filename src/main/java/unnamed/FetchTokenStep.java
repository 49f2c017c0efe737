/*
 * Continuation that takes a token string from the finished task and sends a delete request bundle
 * through the RPC client, returning whatever that send returns.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;

/**
 * Sends the delete RPC with the installation's auth token that the previous task yields.
 */
public final class FetchTokenStep implements TaskContinuation {
    public final MessagingRpc rpc;
    public final Executor executor;
    public final int kind;

    public FetchTokenStep(MessagingRpc rpc, Executor executor, int kind) {
        this.rpc = rpc;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) {
        // rpcClient is kept as Object, so it is cast back to RpcClient before use.
        var client = (RpcClient) rpc.rpcClient;
        var bundle = new Bundle();
        bundle.putString("delete", "1");
        // getResult throws IllegalStateException when the previous task failed or is still
        // pending, so then throws and nothing is sent.
        bundle.putString("Goog-Firebase-Installations-Auth", (String) task.getResult());
        return client.send(AppMetadata.getId((AppHandle) client.app), bundle, true);
    }
}
