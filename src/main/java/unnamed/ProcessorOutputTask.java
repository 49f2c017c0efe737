/*
 * Defers adding one output to a GL processor's outputs until the task runs, so the add happens on
 * whatever thread or executor is given the task.
 */
package unnamed;

/**
 * Kind 5 registers an output with its processor.
 */
public final class ProcessorOutputTask implements Runnable {
    public final GlProcessor processor;
    public final ProcessorOutput output;
    public final int kind;

    public ProcessorOutputTask(GlProcessor processor, ProcessorOutput output, int kind) {
        this.processor = processor;
        this.output = output;
        this.kind = kind;
    }

    @Override
    public void run() {
        processor.outputs.add(output);
    }
}
