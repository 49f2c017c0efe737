package unnamed;

import android.content.Context;

/**
 * Stand-in for CameraX's provider lookup (a device): the provider is ready at once.
 */
public final class lp3 {
    public static at a(Context context) {
        return new at(xp1.b);
    }
}
