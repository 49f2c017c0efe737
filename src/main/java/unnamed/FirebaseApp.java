package unnamed;

import android.content.Context;

/**
 * A Firebase app: its application context and options.
 */
public class FirebaseApp {
    public final Context applicationContext;
    public final FirebaseOptions options;
    public boolean deleted;

    public FirebaseApp(Context context, FirebaseOptions options) {
        this.applicationContext = context.getApplicationContext();
        this.options = options;
    }

    /**
     * Throws once the app is deleted.
     */
    public final void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
