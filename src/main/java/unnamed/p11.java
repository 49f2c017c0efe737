package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preference store; d is the lock shared by all stores.
 */
public final class p11 {
    public static final Object d = new Object();

    public final SharedPreferences a;

    public p11(Context context, String name) {
        this.a = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
