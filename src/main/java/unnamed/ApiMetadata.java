/*
 * Parcelable metadata that writes its feature spec's four values and then its own two flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Metadata sent after each request: the feature spec and two flags.
 */
public final class ApiMetadata implements Parcelable {
    public final FeatureSpec featureSpec;
    public final boolean fromClient;
    /**
     * The only mutable flag; it starts true.
     */
    public boolean enabled = true;

    public ApiMetadata(FeatureSpec featureSpec, boolean fromClient) {
        this.featureSpec = featureSpec;
        this.fromClient = fromClient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(featureSpec.minVersion);
        dest.writeInt(featureSpec.maxVersion);
        dest.writeInt(featureSpec.flags);
        dest.writeBoolean(featureSpec.required);
        dest.writeBoolean(fromClient);
        dest.writeBoolean(enabled);
    }
}
