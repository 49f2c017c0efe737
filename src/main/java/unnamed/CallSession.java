/*
 * Holds the state machine that a call session moves through.
 */
package unnamed;

public final class CallSession {
    public final CallStateMachine stateMachine;

    public CallSession(CallStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }
}
