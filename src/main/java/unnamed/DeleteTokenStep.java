/*
 * Continuation step that turns a finished delete task into its result.
 */
package unnamed;

/**
 * Reads the delete RPC's answer.
 */
public final class DeleteTokenStep implements TaskContinuation {
    public final MessagingRpc rpc;
    public final int kind;

    public DeleteTokenStep(MessagingRpc rpc, int kind) {
        this.rpc = rpc;
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        // Builds a new ResultMapper with 2 for each task and returns what it maps from the task.
        return new ResultMapper(2).then(task);
    }
}
