package unnamed;

/**
 * A continuation: resuming runs n and hands its outcome to the completion, unless n suspended
 * again.
 */
public abstract class sz {
    public static final Object SUSPENDED = new Object();

    public final sz completion;

    public sz(sz completion) {
        this.completion = completion;
    }

    public abstract Object n(Object result);

    public final void resumeWith(Object result) {
        var outcome = n(result);
        if (outcome != SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
