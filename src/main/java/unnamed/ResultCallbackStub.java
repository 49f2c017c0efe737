/*
 * A CallbackBinder for identity API results; the short constructor fixes kind 2.
 */
package unnamed;

public final class ResultCallbackStub extends CallbackBinder {
    public ResultCallbackStub(IdentityApiClient client, CompletionSource source, int kind) {
        super(client, source, kind);
    }

    public ResultCallbackStub(IdentityApiClient client, CompletionSource source) {
        this(client, source, 2);
    }
}
