/*
 * Holds one line of an inventory adjustment (unit cost, adjust count, the two ids it refers to and
 * its timestamps) and passes it through Android parcels as compressed JSON. writeToParcel
 * serializes the whole object with the Gson instance from Utils, compresses the text and writes
 * the length followed by the bytes. The CREATOR reverses those steps in the same order and
 * rebuilds the object from the JSON. toString gives a readable one-line dump, with dates formatted
 * and other fields shown through their own toString.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class InventoryAdjustmentItem implements Parcelable {
    private static final String TAG = InventoryAdjustmentItem.class.getSimpleName();
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected CurrencyAmount unitCost;
    protected Long adjustCount;
    protected String investmentAdjustmentId;
    protected String inventoryId;
    /**
     * Every reference is kept as passed; nothing is validated, so any field, including the boxed
     * adjustCount, may be null.
     */
    public InventoryAdjustmentItem(Calendar createdAt, Calendar updatedAt, CurrencyAmount unitCost, Long adjustCount, String investmentAdjustmentId, String inventoryId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.unitCost = unitCost;
        this.adjustCount = adjustCount;
        this.investmentAdjustmentId = investmentAdjustmentId;
        this.inventoryId = inventoryId;
    }
    public InventoryAdjustmentItem() {
    }
    public Calendar getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }
    public Calendar getUpdatedAt() {
        return updatedAt;
    }
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }
    public CurrencyAmount getUnitCost() {
        return unitCost;
    }
    public void setUnitCost(CurrencyAmount unitCost) {
        this.unitCost = unitCost;
    }
    /**
     * adjustCount is a boxed Long; unboxing it into a long when it is null throws
     * NullPointerException.
     */
    public Long getAdjustCount() {
        return adjustCount;
    }
    public void setAdjustCount(Long adjustCount) {
        this.adjustCount = adjustCount;
    }
    public String getInvestmentAdjustmentId() {
        return investmentAdjustmentId;
    }
    public void setInvestmentAdjustmentId(String investmentAdjustmentId) {
        this.investmentAdjustmentId = investmentAdjustmentId;
    }
    public String getInventoryId() {
        return inventoryId;
    }
    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }
    @Override
    public String toString() {
        // A new formatter per call: two-digit month, day, four-digit year, 12-hour time with
        // AM/PM, using the default locale and time zone.
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        String formatted;
        StringBuilder builder = new StringBuilder();
        builder.append("InventoryAdjustmentItem [createdAt=");
        // Both timestamps print the literal null when absent; the two ternaries are written in
        // opposite order but behave the same.
        builder.append(createdAt==null?"null":format1.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append(updatedAt!=null?format1.format(updatedAt.getTime()):"null");
        builder.append(", unitCost=");
        // unitCost prints through CurrencyAmount's own toString, and a null value prints as null.
        builder.append(unitCost);
        builder.append(", adjustCount=");
        builder.append(adjustCount);
        builder.append(", investmentAdjustmentId=");
        builder.append(investmentAdjustmentId);
        builder.append(", inventoryId=");
        builder.append(inventoryId);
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
            // Gson reads the fields reflectively; writeToParcel's flags are ignored.
            final String json=Utils.getGsonObject().toJson(this);
            byte[] compress= Utils.compress(json);
            // Length before data: the reader allocates exactly this many bytes, and the two sides
            // must keep this order.
            out.writeInt(compress.length);
            out.writeByteArray(compress);
            // Debug log of elapsed milliseconds, JSON length in characters and compressed length
            // in bytes.
            Log.d(TAG," MEASURE_TIME Total write time "+(System.currentTimeMillis()-ntime)+" size:"+json.length()+" compressedSize:"+compress.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static final Parcelable.Creator<InventoryAdjustmentItem> CREATOR = new Parcelable.Creator<InventoryAdjustmentItem>() {
        @Override
        public InventoryAdjustmentItem[] newArray(int size) {
            return new InventoryAdjustmentItem[size];
        }
        @Override
        public InventoryAdjustmentItem createFromParcel(Parcel in) {
            long ntime=System.currentTimeMillis();
            // Mirrors the writer: first the int length, then an array of that size for
            // readByteArray, which requires the sizes to agree.
            int len=in.readInt();
            byte[] compress=new byte[len];
            in.readByteArray(compress);
            try {
                final String json=Utils.decompress(compress);
                Log.d(TAG," MEASURE_TIME Received bytes "+len+" json size:"+json.length());
                InventoryAdjustmentItem object= Utils.getGsonObject().fromJson(json,InventoryAdjustmentItem.class);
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
