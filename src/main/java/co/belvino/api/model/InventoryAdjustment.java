/*
 * Holds one inventory adjustment record (timestamps, status, adjustment type, id and name) and
 * carries it through Android parcels. writeToParcel does not write fields one by one. It turns the
 * whole object into JSON with the shared Gson instance from Utils, compresses it, then writes the
 * byte count and the bytes. CREATOR.createFromParcel reads the two back in the same order,
 * decompresses the bytes and parses a fresh instance, so any field that Gson serializes travels
 * without extra parcel code.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class InventoryAdjustment implements Parcelable {
    private static final String TAG = InventoryAdjustment.class.getSimpleName();
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected InventoryAdjustmentStatus status;
    protected StockAdjustmentType type;
    protected String id;
    protected String name;
    /**
     * Stores each argument as given, with no null checks or copying, so the caller's Calendar
     * objects stay shared with this instance.
     */
    public InventoryAdjustment(Calendar createdAt, Calendar updatedAt, InventoryAdjustmentStatus status, StockAdjustmentType type, String id, String name) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.type = type;
        this.id = id;
        this.name = name;
    }
    public InventoryAdjustment() {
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
    public InventoryAdjustmentStatus getStatus() {
        return status;
    }
    public void setStatus(InventoryAdjustmentStatus status) {
        this.status = status;
    }
    public StockAdjustmentType getType() {
        return type;
    }
    public void setType(StockAdjustmentType type) {
        this.type = type;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public String toString() {
        // Month/day/year with a 12-hour clock and AM/PM marker, in the default locale and time
        // zone; a formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        String formatted;
        StringBuilder builder = new StringBuilder();
        builder.append("InventoryAdjustment [createdAt=");
        // An unset timestamp prints as the text null; getTime() yields a Date, so the Calendar's
        // own time zone gives way to the formatter's.
        builder.append(createdAt==null?"null":format1.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append(updatedAt!=null?format1.format(updatedAt.getTime()):"null");
        builder.append(", status=");
        builder.append(status);
        builder.append(", type=");
        builder.append(type);
        builder.append(", id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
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
            // The flags argument is not consulted; the entire object becomes one JSON string.
            final String json=Utils.getGsonObject().toJson(this);
            byte[] compress= Utils.compress(json);
            // The byte count goes first so the reader can size its array before readByteArray;
            // reader and writer must keep this int-then-array order.
            out.writeInt(compress.length);
            out.writeByteArray(compress);
            // size is the JSON character count, compressedSize the byte count, time in
            // milliseconds.
            Log.d(TAG," MEASURE_TIME Total write time "+(System.currentTimeMillis()-ntime)+" size:"+json.length()+" compressedSize:"+compress.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static final Parcelable.Creator<InventoryAdjustment> CREATOR = new Parcelable.Creator<InventoryAdjustment>() {
        @Override
        public InventoryAdjustment[] newArray(int size) {
            return new InventoryAdjustment[size];
        }
        @Override
        public InventoryAdjustment createFromParcel(Parcel in) {
            long ntime=System.currentTimeMillis();
            // readByteArray requires the array length to equal the length stored by
            // writeByteArray, so len must match what the writer recorded.
            int len=in.readInt();
            byte[] compress=new byte[len];
            in.readByteArray(compress);
            try {
                final String json=Utils.decompress(compress);
                Log.d(TAG," MEASURE_TIME Received bytes "+len+" json size:"+json.length());
                InventoryAdjustment object= Utils.getGsonObject().fromJson(json,InventoryAdjustment.class);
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
