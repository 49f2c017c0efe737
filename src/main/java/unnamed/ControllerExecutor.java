/*
 * Executor that hands its tasks to the presence controller's handler.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Kind 1 runs tasks on the presence controller's handler.
 */
public final class ControllerExecutor implements Executor {
    public final PresenceController controller;
    public final int kind;

    public ControllerExecutor(PresenceController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable task) {
        // Every task is posted to the handler, whatever the kind, so it runs later on that
        // handler's thread.
        controller.handler.post(task);
    }
}
