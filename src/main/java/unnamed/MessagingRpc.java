package unnamed;

/**
 * The messaging RPC: the app's metadata, the installation token provider and the RPC client.
 */
public final class MessagingRpc {
    public final Object metadata;
    public final Object installations;
    public final Object rpcClient;

    public MessagingRpc(AppMetadata metadata, TokenProviderImpl installations, RpcClient rpcClient) {
        this.metadata = metadata;
        this.installations = installations;
        this.rpcClient = rpcClient;
    }

    /**
     * Whether Play services is installed to carry the RPC.
     */
    public boolean isSupported() {
        return ((AppMetadata) metadata).getVersionCode() > 0;
    }
}
