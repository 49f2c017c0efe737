package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes parcelables the AIDL way: the marker 1 before a present one, 0 for null.
 */
public class ParcelWriter {
    public static final int marker = 1;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(marker);
            value.writeToParcel(parcel, 0);
        }
    }
}
