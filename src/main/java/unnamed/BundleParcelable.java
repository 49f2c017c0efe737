/*
 * Base for parcelable requests that carry all their values in a single bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request whose values travel as one bundle.
 */
public abstract class BundleParcelable implements Parcelable {
    public final Bundle data;

    protected BundleParcelable(Bundle values) {
        this.data = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the bundle is written; describeContents reports no special contents.
        dest.writeBundle(data);
    }
}
