/*
 * Wraps a call as the current one held by the call state machine.
 */
package unnamed;

public final class ActiveCall {
    public final Call call;

    public ActiveCall(Call call) {
        this.call = call;
    }
}
