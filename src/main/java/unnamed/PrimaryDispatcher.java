package unnamed;

/**
 * Hands requests to its delegate; active picks the branch of its tasks when they run.
 */
public final class PrimaryDispatcher {
    public final DispatchHandler delegate;
    public volatile boolean active;

    public PrimaryDispatcher(DispatchHandler delegate) {
        this.delegate = delegate;
    }
}
