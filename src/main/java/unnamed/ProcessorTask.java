package unnamed;

/**
 * Kind 5 hands work that the processor did not start back to the listeners as executed, with no
 * reschedule.
 */
public final class ProcessorTask implements Runnable {
    public final WorkProcessor processor;
    public final WorkId workId;
    public final int kind;

    public ProcessorTask(WorkProcessor processor, WorkId workId, int kind) {
        this.processor = processor;
        this.workId = workId;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (processor.lock) {
            for (var listener : processor.listeners) {
                listener.onExecuted(workId, false);
            }
        }
    }
}
