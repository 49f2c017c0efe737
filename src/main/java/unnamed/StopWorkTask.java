/*
 * Lets a stop request run later on an executor: run asks the processor to stop the token's work
 * with the stored reason.
 */
package unnamed;

public final class StopWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final RunToken token;
    public final boolean stopInForeground;
    public final int reason;

    public StopWorkTask(WorkProcessor processor, RunToken token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        processor.stopWork(token, reason);
    }
}
