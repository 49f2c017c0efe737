/*
 * A CallbackBinder whose short constructor pairs an RPC client and completion source with kind 0.
 */
package unnamed;

public final class RemoteCallbackStub extends CallbackBinder {
    public RemoteCallbackStub(Object client, CompletionSource source, int kind) {
        super(client, source, kind);
    }

    public RemoteCallbackStub(CloudMessagingRpc rpc, CompletionSource source) {
        this(rpc, source, 0);
    }
}
