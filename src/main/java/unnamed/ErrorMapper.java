package unnamed;

import java.io.IOException;

/**
 * A failed RPC becomes an IOException with the failure as its cause.
 */
public final class ErrorMapper implements TaskContinuation {
    public final RpcClient client;

    public ErrorMapper(RpcClient client) {
        this.client = client;
    }

    @Override
    public Object then(PendingTask task) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
