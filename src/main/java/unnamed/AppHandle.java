package unnamed;

import android.content.Context;

/**
 * The Firebase app under the name the messaging fragments use.
 */
public final class AppHandle extends rg0 {
    public AppHandle(Context context, ph0 options) {
        super(context, options);
    }
}
