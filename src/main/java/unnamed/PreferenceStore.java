/*
 * Opens the named preferences file once, in private mode, and keeps that handle for every later
 * read and write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preference store.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
