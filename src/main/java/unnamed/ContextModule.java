package unnamed;

/**
 * Provides the application context through its holder.
 */
public final class ContextModule {
    public final Object holder;

    public ContextModule(ContextHolder holder) {
        this.holder = holder;
    }
}
