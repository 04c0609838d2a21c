/*
 * Holds a short view of a product: a price, an id, a short code, a name and a business UUID, all
 * optional. It crosses an Android Parcel as JSON from the shared Gson instance in Utils,
 * compressed by Utils.compress and written as a byte count followed by the bytes. CREATOR reads
 * them back in the same order, then decompresses and parses them.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.UUID;

public class ProductSummary implements Parcelable {

    private static final String TAG = "ProductSummary";
    protected CurrencyAmount price;
    protected String id;
    protected String shortCode;
    protected String name;
    /**
     * Kept as a UUID object rather than a string; toString prints it in the standard hyphenated
     * UUID text form.
     */
    protected UUID businessId;

    /**
     * Stores all five arguments without checks, so the price object is shared with the caller, not
     * copied.
     */
    public ProductSummary(CurrencyAmount price, String id, String shortCode,
                          String name, UUID businessId) {
        this();
        this.price = price;
        this.id = id;
        this.shortCode = shortCode;
        this.name = name;
        this.businessId = businessId;
    }

    public ProductSummary() {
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
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the shortCode
     */
    public String getShortCode() {
        return shortCode;
    }

    /**
     * @param shortCode the shortCode to set
     */
    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the businessId
     */
    public UUID getBusinessId() {
        return businessId;
    }

    /**
     * @param businessId the businessId to set
     */
    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    @Override
    public String toString() {
        // Any null field, the price included, prints as the word null.
        return "ProductSummary [price=" + price + ", id=" + id + ", shortCode="
                + shortCode + ", name=" + name + ", businessId=" + businessId
                + "]";
    }

    public static final Creator<ProductSummary> CREATOR = new Creator<ProductSummary>() {

        @Override
        public ProductSummary[] newArray(int size) {
            return new ProductSummary[size];
        }

        @Override
        public ProductSummary createFromParcel(Parcel in) {
            final long startTime = System.currentTimeMillis();
            ProductSummary object = null;
            // The leading int gives the buffer size; readByteArray throws outside the try if it
            // differs from the stored array length.
            final int length = in.readInt();
            final byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            try {
                final String jsonStr = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + length + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, ProductSummary.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                // Decompression or parse errors are printed, and the method returns null.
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
        // startTime is used only for the timing log line.
        final long startTime = System.currentTimeMillis();
        try {
            // The whole summary, nested price included, is written as one JSON string and then
            // compressed.
            final String jsonStr = Utils.getGsonObject().toJson(this);
            final byte[] compressed = Utils.compress(jsonStr);
            // The compressed length goes first so the reader can allocate its buffer before
            // reading the bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + jsonStr.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
