/*
 * Runnable that, when run, stores the error it holds as the state machine's last error; the kind
 * value it carries is not read by run.
 */
package unnamed;

/**
 * Kind 8 records the failure on the state machine.
 */
public final class FailureAction implements Runnable {
    public final CallStateMachine stateMachine;
    public final Throwable error;
    public final int kind;

    public FailureAction(CallStateMachine stateMachine, Throwable error, int kind) {
        this.stateMachine = stateMachine;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Overwrites any error stored before; nothing else on the state machine changes.
        stateMachine.lastError = error;
    }
}
