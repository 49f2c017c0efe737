package unnamed;

/**
 * Holds the processor that a task works on.
 */
public final class ProcessorRef {
    public final Object processor;

    public ProcessorRef(Object processor) {
        this.processor = processor;
    }
}
