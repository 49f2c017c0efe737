package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A surface processor whose tasks run on its GL executor until it is released.
 */
public final class GlProcessor {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Set<ProcessorOutput> outputs = ConcurrentHashMap.newKeySet();
    public final Executor glExecutor;

    public GlProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    /**
     * Runs the task on the GL executor; onFailure runs instead once released or when the task
     * throws.
     */
    public void runSafely(Runnable task, Runnable onFailure) {
        glExecutor.execute(() -> {
            if (released.get()) {
                onFailure.run();
                return;
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                CameraLog.error("GlProcessor", "Task failed", e);
                onFailure.run();
            }
        });
    }
}
