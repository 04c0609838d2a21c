/*
 * Groups a list of AvailableDiscount entries with a list of Link objects and moves both through a
 * Parcel as compressed JSON. writeToParcel serializes the object with the Gson instance from
 * Utils, runs the text through Utils.compress, and writes the byte count followed by the bytes.
 * CREATOR reads them in the same order, decompresses, and parses the JSON into a new instance. It
 * returns null if any of that fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class AvailableDiscountList implements Parcelable {
    private static final String TAG = "AvailableDiscountList";

    /**
     * The constructor and setter store the list reference as given, with no copy or null check.
     */
    protected List<AvailableDiscount> discounts;
    protected List<Link> links;

    public AvailableDiscountList(List<AvailableDiscount> discounts,
                                 List<Link> links) {
        this();
        this.discounts = discounts;
        this.links = links;
    }

    public AvailableDiscountList() {
    }

    public List<AvailableDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<AvailableDiscount> discounts) {
        this.discounts = discounts;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        // Both lists print through their elements' own toString methods.
        return "AvailableDiscountList [discounts=" + discounts + ", links="
                + links + "]";
    }

    /* Parcelable methods */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();

        try {
            Gson gson = Utils.getGsonObject();
            // The discounts and links lists are serialized inside this one JSON string.
            String jsonString = gson.toJson(this);

            byte[] bytes = Utils.compress(jsonString);
            // The count precedes the array so that createFromParcel can allocate a buffer of
            // exactly the length readByteArray verifies.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)
                    + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<AvailableDiscountList> CREATOR
            = new Parcelable.Creator<AvailableDiscountList>() {

        public AvailableDiscountList createFromParcel(Parcel in) {

            long start = System.currentTimeMillis();
            // This is the compressed byte count written by writeToParcel.
            int uncompressedLen = in.readInt();
            byte[] unCompressedBytes = new byte[uncompressedLen];
            in.readByteArray(unCompressedBytes);

            String jsonString;
            try {
                 jsonString = Utils.decompress(unCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + uncompressedLen + " json size:" + jsonString.length());
                Gson gson = Utils.getGsonObject();
                // Gson recreates the nested AvailableDiscount and Link objects directly from the
                // JSON.
                AvailableDiscountList me = gson.fromJson(jsonString, AvailableDiscountList.class);

                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return me;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public AvailableDiscountList[] newArray(int size) {
            return new AvailableDiscountList[size];
        }
    };
}
