/*
 * Loader that reads the whole font file from a content URI on the executor and reports either the
 * bytes or the exception to the callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font from its provider on the executor.
 */
public final class FontRequestLoader implements FontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final Uri fontUri;
    public Executor executor;

    public FontRequestLoader(Context context, Uri fontUri) {
        this.context = context;
        this.fontUri = fontUri;
    }

    @Override
    public void load(FontLoadCallback callback) {
        Executor run;
        // The executor is read under the lock because the field is public and mutable; it must be
        // set before load is called, because a null one makes execute throw in the caller.
        synchronized (lock) {
            run = executor;
        }
        run.execute(() -> {
            // try-with-resources closes the stream after it is read; any exception from opening or
            // reading goes to onFailed and is not thrown out of the executor task.
            try (var in = context.getContentResolver().openInputStream(fontUri)) {
                callback.onLoaded(in.readAllBytes());
            } catch (Exception e) {
                callback.onFailed(e);
            }
        });
    }
}
