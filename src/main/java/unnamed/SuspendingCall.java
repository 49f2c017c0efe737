package unnamed;

/**
 * A suspending call: a fresh call suspends, and a call re-entered by its resumed
 * CallContinuation completes with the result it was resumed with.
 */
public class SuspendingCall {
    public Object invoke(Object a, Object b, Object c, Continuation completion) {
        if (completion instanceof CallContinuation && ((CallContinuation) completion).resumeState < 0) {
            var continuation = (CallContinuation) completion;
            continuation.resumeState &= Integer.MAX_VALUE;
            return continuation.savedResult;
        }
        return Continuation.SUSPENDED;
    }
}
