package unnamed;

/**
 * An output surface handed to a surface processor; closing releases it.
 */
public class ProcessorOutput {
    public volatile boolean closed;

    public void close() {
        closed = true;
    }
}
