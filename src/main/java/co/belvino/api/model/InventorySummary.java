/*
 * Carries a per-product stock summary for a store (stock and available counts, reorder thresholds,
 * product identifiers and a store UUID) across Android parcels. Serialization is all-or-nothing.
 * writeToParcel renders the object as JSON with the Gson instance from Utils, compresses it and
 * writes a length-prefixed byte array. CREATOR.createFromParcel reads the length, fills a buffer
 * of that size, decompresses and parses it back. Because the parcel holds only this blob, both
 * sides must agree on the Gson setup and on the int-then-array layout.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.UUID;

public class InventorySummary  implements Parcelable {
    private static final String TAG = InventorySummary.class.getSimpleName();
    protected Float stockCount;
    protected Float availableCount;
    protected Float reOrderPoint;
    protected Float reOrderLevel;
    protected String productId;
    protected String productName;
    protected String productShortCode;
    protected String sku;
    protected UUID storeId;
    /**
     * Assigns all nine fields directly; no value is checked or copied.
     */
    public InventorySummary(Float stockCount, Float availableCount, Float reOrderPoint, Float reOrderLevel, String productId, String productName, String productShortCode, String sku, UUID storeId) {
        this();
        this.stockCount = stockCount;
        this.availableCount = availableCount;
        this.reOrderPoint = reOrderPoint;
        this.reOrderLevel = reOrderLevel;
        this.productId = productId;
        this.productName = productName;
        this.productShortCode = productShortCode;
        this.sku = sku;
        this.storeId = storeId;
    }
    public InventorySummary() {
    }
    /**
     * The counts are boxed Float values, so any of them can be null; unboxing a null into a float
     * throws NullPointerException.
     */
    public Float getStockCount() {
        return stockCount;
    }
    public void setStockCount(Float stockCount) {
        this.stockCount = stockCount;
    }
    public Float getAvailableCount() {
        return availableCount;
    }
    public void setAvailableCount(Float availableCount) {
        this.availableCount = availableCount;
    }
    public Float getReOrderPoint() {
        return reOrderPoint;
    }
    public void setReOrderPoint(Float reOrderPoint) {
        this.reOrderPoint = reOrderPoint;
    }
    public Float getReOrderLevel() {
        return reOrderLevel;
    }
    public void setReOrderLevel(Float reOrderLevel) {
        this.reOrderLevel = reOrderLevel;
    }
    public String getProductId() {
        return productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    public String getProductShortCode() {
        return productShortCode;
    }
    public void setProductShortCode(String productShortCode) {
        this.productShortCode = productShortCode;
    }
    public String getSku() {
        return sku;
    }
    public void setSku(String sku) {
        this.sku = sku;
    }
    public UUID getStoreId() {
        return storeId;
    }
    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }
    @Override
    public String toString() {
        String formatted;
        StringBuilder builder = new StringBuilder();
        builder.append("InventorySummary [stockCount=");
        // Floats print through Float.toString, so a stock count of 12f appears as 12.0 and a null
        // count as null.
        builder.append(stockCount);
        builder.append(", availableCount=");
        builder.append(availableCount);
        builder.append(", reOrderPoint=");
        builder.append(reOrderPoint);
        builder.append(", reOrderLevel=");
        builder.append(reOrderLevel);
        builder.append(", productId=");
        builder.append(productId);
        builder.append(", productName=");
        builder.append(productName);
        builder.append(", productShortCode=");
        builder.append(productShortCode);
        builder.append(", sku=");
        builder.append(sku);
        builder.append(", storeId=");
        // A UUID prints in its 36-character hyphenated form.
        builder.append(storeId);
        builder.append("]");
        formatted = builder.toString();
        return formatted;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        long ntime=System.currentTimeMillis();
        try {
            // Gson converts every serialized field to JSON; flags is not used.
            final String json=Utils.getGsonObject().toJson(this);
            byte[] compress= Utils.compress(json);
            // Writes the compressed size before the bytes, so the reader can allocate a matching
            // array before readByteArray.
            out.writeInt(compress.length);
            out.writeByteArray(compress);
            // Logs elapsed milliseconds plus JSON length in characters and compressed length in
            // bytes.
            Log.d(TAG," MEASURE_TIME Total write time "+(System.currentTimeMillis()-ntime)+" size:"+json.length()+" compressedSize:"+compress.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static final Parcelable.Creator<InventorySummary> CREATOR = new Parcelable.Creator<InventorySummary>() {
        @Override
        public InventorySummary[] newArray(int size) {
            return new InventorySummary[size];
        }
        @Override
        public InventorySummary createFromParcel(Parcel in) {
            long ntime=System.currentTimeMillis();
            // Must read in the writer's order: int length first, then an array of that length,
            // which readByteArray checks against the stored size.
            int len=in.readInt();
            byte[] compress=new byte[len];
            in.readByteArray(compress);
            try {
                final String json=Utils.decompress(compress);
                Log.d(TAG," MEASURE_TIME Received bytes "+len+" json size:"+json.length());
                InventorySummary object= Utils.getGsonObject().fromJson(json,InventorySummary.class);
                Log.d(TAG," Gson Json string size:"+json.length());
                Log.d(TAG," MEASURE_TIME Total read time "+(System.currentTimeMillis()-ntime));
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };
}
