/*
 * Wraps a list of product relations together with a separate count and moves them across an
 * Android Parcel as one compressed JSON payload. writeToParcel writes the compressed byte count
 * and then the bytes, and CREATOR reads both in that order before parsing.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class ProductRelationList implements Parcelable {

    private static final String TAG = "ProductRelationList";
    protected List<ProductRelation> relations;
    /**
     * count is stored apart from relations and is never derived from it, so the two can differ;
     * for example, a list of three relations may carry a count of ten, or null.
     */
    protected Long count;

    /**
     * Keeps the caller's list itself, so later changes to it show up here.
     */
    public ProductRelationList(List<ProductRelation> relations, Long count) {
        this();
        this.relations = relations;
        this.count = count;
    }

    public ProductRelationList() {
        super();
    }

    /**
     * @return the relations
     */
    public List<ProductRelation> getRelations() {
        return relations;
    }

    /**
     * @param relations the relations to set
     */
    public void setRelations(List<ProductRelation> relations) {
        this.relations = relations;
    }

    /**
     * @return the count
     */
    public Long getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, which in turn prints each ProductRelation with
        // its five fields.
        return "ProductRelationList [relations=" + relations + ", count="
                + count + "]";
    }

    public static final Creator<ProductRelationList> CREATOR = new Creator<ProductRelationList>() {

        @Override
        public ProductRelationList[] newArray(int size) {
            return new ProductRelationList[size];
        }

        @Override
        public ProductRelationList createFromParcel(Parcel in) {
            final long startTime = System.currentTimeMillis();
            ProductRelationList object = null;
            // Reads the length prefix first to size the buffer, matching the write order in
            // writeToParcel.
            final int length = in.readInt();
            final byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            try {
                final String jsonStr = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + length + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, ProductRelationList.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                // On a decompression or JSON error, the stack trace is printed and null is
                // returned.
                e.printStackTrace();
            }
            return object;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long startTime = System.currentTimeMillis();
        try {
            // The relations list is written inside this same JSON string, so one compressed
            // payload holds the whole list.
            final String jsonStr = Utils.getGsonObject().toJson(this);
            final byte[] compressed = Utils.compress(jsonStr);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + jsonStr.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
