/*
 * Thread factory that names each new thread with one of two prefixes, chosen at construction,
 * followed by a running number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names threads "WM.task-N" or "androidx.work-N" with a running counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final boolean wmPrefix;

    /**
     * incrementAndGet runs before naming, so the first thread gets suffix 1, and concurrent calls
     * never share a number.
     */
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public NamedThreadFactory(boolean wmPrefix) {
        this.wmPrefix = wmPrefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = wmPrefix ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, prefix + threadCount.incrementAndGet());
    }
}
