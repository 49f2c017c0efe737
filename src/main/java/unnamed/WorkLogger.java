/*
 * Subclass whose one static instance backs both WorkLog.get and WorkLogger.get.
 */
package unnamed;

public final class WorkLogger extends WorkLog {
    static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }
}
