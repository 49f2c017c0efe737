package unnamed;

/**
 * Hands requests to its delegate; active picks the branch of its tasks when they run.
 */
public final class SecondaryDispatcher {
    public final DispatchHandler delegate;
    public volatile boolean active;

    public SecondaryDispatcher(DispatchHandler delegate) {
        this.delegate = delegate;
    }
}
