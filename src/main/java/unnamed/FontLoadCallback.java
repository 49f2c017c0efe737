/*
 * Decorator that passes each load outcome on to the wrapped callback and then shuts the thread
 * pool down, so the first outcome ends the pool.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Reports a load to the callback, then shuts the loading executor down.
 */
public final class FontLoadCallback implements LoadResultCallback {
    public final LoadResultCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(LoadResultCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(byte[] font) {
        // The finally block shuts the pool down even when the wrapped callback throws; after
        // shutdown, tasks already queued still run but new ones are rejected.
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
