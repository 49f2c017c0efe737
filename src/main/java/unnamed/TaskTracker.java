package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The completion sources still pending.
 */
public final class TaskTracker {
    public final Object lock = new Object();
    public final Set<CompletionSource> pending = new HashSet<>();
}
