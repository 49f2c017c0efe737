package unnamed;

import android.content.Context;

/**
 * The Firebase app under the name the messaging fragments use.
 */
public final class AppHandle extends FirebaseApp {
    public AppHandle(Context context, FirebaseOptions options) {
        super(context, options);
    }
}
