/*
 * Callback binder over an RPC and a completion source, with 0 as its third argument.
 */
package unnamed;

public final class MessageResultStub extends CallbackBinder {
    public MessageResultStub(CloudMessagingRpc rpc, CompletionSource source) {
        super(rpc, source, 0);
    }
}
