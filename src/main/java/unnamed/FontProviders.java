/*
 * Looks for the emoji font among content providers that answer the load-emoji-font action and
 * takes the first one that belongs to a system app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

public final class FontProviders {
    public static final String ACTION = "androidx.content.action.LOAD_EMOJI_FONT";

    /**
     * The installed system font provider for emoji, or null.
     */
    public static FontProviderHolder find(Context context) {
        for (var info : context.getPackageManager().queryIntentContentProviders(new Intent(ACTION), 0)) {
            var provider = info.providerInfo;
            // providerInfo can be null on a resolve result, and providers from non-system apps are
            // skipped.
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                var uri = Uri.parse("content://" + provider.authority + "/emoji");
                return new FontProviderHolder(new FontRequestLoader(context, uri));
            }
        }
        return null;
    }
}
