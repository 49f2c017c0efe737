/*
 * Holds the context that the messaging RPC works with.
 */
package unnamed;

import android.content.Context;

public final class CloudMessagingRpc {
    public final Context context;

    public CloudMessagingRpc(Context context) {
        this.context = context;
    }
}
