/*
 * Builds a configuration whose tracer is the process-wide WorkTracing, created on first use.
 */
package unnamed;

public final class WorkConfig {
    public final WorkTracing tracer;

    public WorkConfig() {
        WorkTracing.initialize();
        tracer = WorkTracing.shared;
    }
}
