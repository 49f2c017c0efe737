/*
 * Runnable that holds one processor output and a kind number; run only closes the output.
 */
package unnamed;

/**
 * Kind 18 closes an output.
 */
public final class OutputCloseTask implements Runnable {
    public final ProcessorOutput output;
    public final int kind;

    public OutputCloseTask(ProcessorOutput output, int kind) {
        this.output = output;
        this.kind = kind;
    }

    @Override
    public void run() {
        output.close();
    }
}
