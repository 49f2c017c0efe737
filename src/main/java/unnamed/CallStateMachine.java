package unnamed;

/**
 * The state of calls: the current call, and how the last one ended.
 */
public final class CallStateMachine {
    public ActiveCall current;
    public String state = "idle";
    public Throwable lastError;

    /**
     * Moves on from the call: "connected", "failed" with an error, else "ended"; then runs the action.
     */
    public static void transition(CallStateMachine machine, ActiveCall from, boolean connected, Throwable error,
            Runnable action, int flags) {
        machine.state = connected ? "connected" : error != null ? "failed" : "ended";
        action.run();
    }
}
