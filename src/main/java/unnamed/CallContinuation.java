package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.sync.Mutex;

/**
 * Suspended state of {@code bx1.b}; resuming re-enters that call with this continuation.
 */
public final class CallContinuation extends sz {
    public final bx1 outer;

    public int resumeState;
    public long savedOffset;
    public Job savedJob;
    public Flow savedFlow;
    public Mutex savedMutex;
    public CoroutineScope savedScope;
    public AutoCloseable savedResource;
    public String savedKey;
    public Object savedResult;

    public CallContinuation(bx1 outer, sz completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object n(Object obj) {
        this.savedResult = obj;
        // The sign bit marks this as a resumed call; bx1.b restores its state from the fields
        // above.
        this.resumeState |= Integer.MIN_VALUE;
        return this.outer.b(null, null, null, this);
    }
}
