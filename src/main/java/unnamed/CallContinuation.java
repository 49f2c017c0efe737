package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.sync.Mutex;

/**
 * Suspended state of {@code SuspendingCall.invoke}; resuming re-enters that call with this
 * continuation.
 */
public final class CallContinuation extends Continuation {
    public final SuspendingCall outer;

    public int resumeState;
    public long savedOffset;
    public Job savedJob;
    public Flow savedFlow;
    public Mutex savedMutex;
    public CoroutineScope savedScope;
    public AutoCloseable savedResource;
    public String savedKey;
    public Object savedResult;

    public CallContinuation(SuspendingCall outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // The sign bit marks this as a resumed call; SuspendingCall.invoke restores its state from
        // the fields above.
        this.resumeState |= Integer.MIN_VALUE;
        return this.outer.invoke(null, null, null, this);
    }
}
