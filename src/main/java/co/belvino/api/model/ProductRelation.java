/*
 * Holds one product relation: a price, a list of SKU strings, a count, a relation type and an id,
 * all optional and freely settable. It crosses an Android Parcel as JSON made by the shared Gson
 * instance from Utils and passed through Utils.compress. The parcel holds the compressed byte
 * count followed by the bytes, and CREATOR reads them back in that order and parses the JSON.
 * toString lists all five fields.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class ProductRelation implements Parcelable {

    private static final String TAG = "ProductRelation";
    protected CurrencyAmount price;
    /**
     * relatedProductSku is a list, while relatedProductId is a single string; nothing here links
     * the two or keeps their contents in step.
     */
    protected List<String> relatedProductSku;
    /**
     * Boxed Long, so null can mean no count; nothing checks it against the size of
     * relatedProductSku.
     */
    protected Long count;
    protected ProductRelationType type;
    protected String relatedProductId;

    /**
     * Stores each argument as given, with no checks, so the list and the price object stay shared
     * with the caller.
     */
    public ProductRelation(CurrencyAmount price, List<String> relatedProductSku, Long count,
                           ProductRelationType type, String relatedProductId) {
        this();
        this.price = price;
        this.relatedProductSku = relatedProductSku;
        this.count = count;
        this.type = type;
        this.relatedProductId = relatedProductId;
    }

    public ProductRelation() {
        super();
    }

    /**
     * @return the price
     */
    public CurrencyAmount getPrice() {
        return price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(CurrencyAmount price) {
        this.price = price;
    }

    /**
     * @return the relatedProductSku
     */
    public List<String> getRelatedProductSku() {
        // Returns the stored list itself, so edits made by the caller change this relation.
        return relatedProductSku;
    }

    /**
     * @param relatedProductSku the relatedProductSku to set
     */
    public void setRelatedProductSku(List<String> relatedProductSku) {
        this.relatedProductSku = relatedProductSku;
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

    /**
     * @return the type
     */
    public ProductRelationType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(ProductRelationType type) {
        this.type = type;
    }

    /**
     * @return the relatedProductId
     */
    public String getRelatedProductId() {
        return relatedProductId;
    }

    /**
     * @param relatedProductId the relatedProductId to set
     */
    public void setRelatedProductId(String relatedProductId) {
        this.relatedProductId = relatedProductId;
    }

    @Override
    public String toString() {
        // Null fields print as null; the price and the SKU list print through their own toString.
        return "ProductRelation [price=" + price + ", relatedProductSku="
                + relatedProductSku + ", count=" + count + ", type=" + type
                + ", relatedProductId=" + relatedProductId + "]";
    }

    public static final Creator<ProductRelation> CREATOR = new Creator<ProductRelation>() {

        @Override
        public ProductRelation[] newArray(int size) {
            return new ProductRelation[size];
        }

        @Override
        public ProductRelation createFromParcel(Parcel in) {
            final long startTime = System.currentTimeMillis();
            ProductRelation object = null;
            // The buffer size comes from the int written by writeToParcel. readByteArray checks it
            // against the length it stored and throws outside the try if they differ.
            final int length = in.readInt();
            final byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            try {
                final String jsonStr = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + length + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, ProductRelation.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                // Errors from decompressing or parsing are printed, and null is returned in place
                // of a relation.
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
            // The whole relation, nested price and SKU list included, becomes one JSON string.
            final String jsonStr = Utils.getGsonObject().toJson(this);
            final byte[] compressed = Utils.compress(jsonStr);
            // The length is written first so the reader can size its buffer before reading the
            // bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + jsonStr.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
