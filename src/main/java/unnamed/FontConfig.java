/*
 * Holds the Android context handed to it and has no other behaviour.
 */
package unnamed;

import android.content.Context;

public final class FontConfig {
    public final Context context;

    public FontConfig(Context context) {
        this.context = context;
    }
}
