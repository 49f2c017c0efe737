package unnamed;

import android.os.Bundle;

/**
 * A received message: its data bundle, with the notification under the "gcm.n." keys.
 */
public final class IncomingMessage extends BundleParcelable {
    public IncomingMessage(Bundle data) {
        super(data);
    }

    /**
     * The notification's values without their prefix, or null without any.
     */
    public Bundle getNotification() {
        Bundle notification = null;
        for (var key : data.keySet()) {
            if (key.startsWith("gcm.n.")) {
                if (notification == null) {
                    notification = new Bundle();
                }
                notification.putString(key.substring(6), data.getString(key));
            }
        }
        return notification;
    }
}
