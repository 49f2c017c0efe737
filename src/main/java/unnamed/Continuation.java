package unnamed;

/**
 * A continuation: resuming runs invokeSuspend and hands its outcome to the completion, unless
 * invokeSuspend suspended again.
 */
public abstract class Continuation {
    public static final Object SUSPENDED = new Object();

    public final Continuation completion;

    public Continuation(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public final void resumeWith(Object result) {
        var outcome = invokeSuspend(result);
        if (outcome != SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
