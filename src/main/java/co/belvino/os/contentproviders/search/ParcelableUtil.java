package co.belvino.os.contentproviders.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a Parcelable that the search provider stored as marshalled bytes, e.g. the intent of
 * a search suggestion.
 */
public class ParcelableUtil {

    /**
     * The bytes must come from Parcel.marshall of the same type. The parcel is recycled even when
     * createFromParcel throws.
     */
    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end; reading starts from the first byte.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
