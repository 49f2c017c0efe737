package unnamed;

import android.content.Context;

/**
 * A Firebase app: its application context and options.
 */
public class rg0 {
    public final Context a;
    public final ph0 c;
    public boolean deleted;

    public rg0(Context context, ph0 options) {
        this.a = context.getApplicationContext();
        this.c = options;
    }

    /**
     * Throws once the app is deleted.
     */
    public final void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
