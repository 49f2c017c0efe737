package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.util.List;

/**
 * Reads shared files from the content resolver and delivers them on its handler.
 */
public final class SharedFileReader {
    public interface Listener {
        void onFiles(String requestId, List files, boolean skipped);
    }

    public final Context context;
    public final Handler handler;
    public final Listener listener;

    public SharedFileReader(Context context, Handler handler, Listener listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Null when the resolver gives no stream.
     */
    public byte[] readBytes(Uri uri) throws FileReadException {
        try (var in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException | SecurityException e) {
            throw new FileReadException(e);
        }
    }
}
