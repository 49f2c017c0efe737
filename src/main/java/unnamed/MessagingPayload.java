package unnamed;

import android.os.Bundle;

/**
 * A payload for the cloud messaging service.
 */
public final class MessagingPayload extends BundleParcelable {
    public MessagingPayload(Bundle values) {
        super(values);
    }
}
