package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * An RPC to the cloud messaging service, stamped with the app's version code.
 */
public final class MessagingRequest extends BundleParcelable {
    public int versionCode;

    public MessagingRequest(Bundle values) {
        super(values);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        super.writeToParcel(dest, flags);
    }
}
