/*
 * Lets instances cross Android Parcels as compressed JSON. writeToParcel serializes with the
 * shared Gson from Utils, compresses, and writes the byte count followed by the bytes; CREATOR
 * reverses this step by step. Because it reads positionally, any change to the write order must be
 * mirrored there.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * The persisted <code>CategoryWithProduct</code> model instance, a catalog category with its products.
 */
public class CategoryWithProduct implements Parcelable {

    /**
     * Simple class name "CategoryWithProduct", used as the log tag.
     */
    private static final String TAG = CategoryWithProduct.class.getSimpleName();

    /**
     * No argument <code>CategoryWithProduct</code> constructor
     */
    public CategoryWithProduct() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CategoryWithProduct [");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same layout as the other models: an int byte count, then the gzipped JSON bytes.
        long startTime = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // Compression or JSON errors are printed and swallowed before anything has been
            // written, so the method returns normally with dest unchanged.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CategoryWithProduct> CREATOR = new Parcelable.Creator<CategoryWithProduct>() {
        @Override
        public CategoryWithProduct[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new CategoryWithProduct[size];
        }

        @Override
        public CategoryWithProduct createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int compressedLength = source.readInt();
            // Must be exactly the stored length, or readByteArray rejects it; a negative count
            // throws here, outside the try.
            byte[] compressed = new byte[compressedLength];
            source.readByteArray(compressed);
            try {
                String jsonString = Utils.decompress(compressed);
                CategoryWithProduct temp = Utils.getGsonObject().fromJson(jsonString, CategoryWithProduct.class);
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return temp;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };
}
