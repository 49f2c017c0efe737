/*
 * Packs one request's read files for delivery to the reader's listener when the task runs.
 */
package unnamed;

import java.util.List;

public final class SharedFilesResultTask implements Runnable {
    public final SharedFileReader reader;
    public final List files;
    public final String requestId;
    public final BooleanHolder skipped;

    public SharedFilesResultTask(SharedFileReader reader, List files, String requestId, BooleanHolder skipped) {
        this.reader = reader;
        this.files = files;
        this.requestId = requestId;
        this.skipped = skipped;
    }

    @Override
    public void run() {
        // The skipped flag is read when the task runs, not when it is built, so later changes to
        // the holder reach the listener.
        reader.listener.onFiles(requestId, files, skipped.value);
    }
}
