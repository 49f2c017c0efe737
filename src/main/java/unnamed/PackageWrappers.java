/*
 * Makes a package manager wrapper over the application context instead of the context that was
 * passed in.
 */
package unnamed;

import android.content.Context;

public final class PackageWrappers {
    public static PackageManagerWrapper of(Context context) {
        return new PackageManagerWrapper(context.getApplicationContext());
    }
}
