/*
 * Keeps a lazily created process-wide tracer and a shared codec constant. traced wraps a callable
 * so that each call runs inside an Android trace section named by the label.
 */
package unnamed;

import android.os.Trace;

import java.util.concurrent.Callable;

/**
 * The work runtime's tracer; also holds the JSON method codec.
 */
public final class WorkTracing {
    public static final MethodCodec JSON_CODEC = new JsonMethodCodec();
    public static WorkTracing shared;

    /**
     * Synchronized so concurrent first calls create only one instance, which later calls keep.
     */
    public static synchronized void initialize() {
        if (shared == null) {
            shared = new WorkTracing();
        }
    }

    public Callable traced(String label, Callable task) {
        return () -> {
            Trace.beginSection(label);
            // The finally ends the section even when the call throws, keeping begin and end
            // paired.
            try {
                return task.call();
            } finally {
                Trace.endSection();
            }
        };
    }
}
