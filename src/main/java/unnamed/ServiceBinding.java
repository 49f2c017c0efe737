package unnamed;

import android.content.Context;

/**
 * A service source bound to a context.
 */
public final class ServiceBinding {
    public final Context context;
    public final ServiceSource source;

    public ServiceBinding(Context context, ServiceSource source) {
        this.context = context;
        this.source = source;
    }
}
