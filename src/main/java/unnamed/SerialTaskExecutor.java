/*
 * The serial executor under the name the work runtime uses.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SerialTaskExecutor extends SerialExecutor {
    public SerialTaskExecutor(Executor executor) {
        super(executor);
    }
}
