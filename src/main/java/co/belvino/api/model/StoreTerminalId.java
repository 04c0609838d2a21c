/*
 * Holds a store terminal id entry as mutable fields: timestamps, a string property map, an
 * acquirer Processor, tid, mid and device id, with constructors and get/set pairs. writeToParcel
 * sends the whole object through an Android Parcel as compressed JSON built by
 * Utils.getGsonObject() and Utils.compress, writing the length first and then the bytes.
 * CREATOR.createFromParcel must read them back in the same order to decompress and parse a new
 * instance. toString gives a one-line summary with dates formatted.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class StoreTerminalId implements Parcelable {
    private static final String TAG = StoreTerminalId.class.getSimpleName();

    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Map<String, String> properties;
    protected Processor acquirer;
    protected String tid;
    protected String mid;
    protected String deviceId;

    /**
     * Stores each argument as given with no checks or copies, so the properties map stays shared
     * with the caller.
     */
    public StoreTerminalId(Calendar createdAt, Calendar updatedAt, Map<String, String> properties, Processor acquirer, String tid, String mid, String deviceId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.properties = properties;
        this.acquirer = acquirer;
        this.tid = tid;
        this.mid = mid;
        this.deviceId = deviceId;
    }

    /**
     * Leaves every field null until the setters fill it in.
     */
    public StoreTerminalId() {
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

    /**
     * Returns the stored map itself, so changes made through it alter this object.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public Processor getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Builds a bracketed name=value summary; the acquirer and properties print through their
        // own toString, and null values print as null.
        StringBuilder builder = new StringBuilder();
        // A new formatter on each call, using the default locale and time zone and a 12-hour
        // clock, so a time of 15:05 shows as 03:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        builder.append("StoreTerminalId [createdAt=");
        builder.append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append(updatedAt == null ? "null" : sdf.format(updatedAt.getTime()));
        builder.append(", properties=");
        builder.append(properties);
        builder.append(", acquirer=");
        builder.append(acquirer);
        builder.append(", tid=");
        builder.append(tid);
        builder.append(", mid=");
        builder.append(mid);
        builder.append(", deviceId=");
        builder.append(deviceId);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long measureTime = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] bytes = Utils.compress(jsonString);
            // The length comes first so the reader can allocate a matching array before calling
            // readByteArray.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - measureTime) + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            // Compression, the only step that throws IOException, runs before both writes, so a
            // failure leaves dest untouched.
            e.printStackTrace();
        }
    }

    /**
     * Android uses this public static final CREATOR field to rebuild StoreTerminalId objects and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<StoreTerminalId> CREATOR = new Parcelable.Creator<StoreTerminalId>() {

        @Override
        public StoreTerminalId[] newArray(int size) {
            return new StoreTerminalId[size];
        }

        @Override
        public StoreTerminalId createFromParcel(Parcel dest) {
            StoreTerminalId object = null;
            long measureTime = System.currentTimeMillis();

            // These reads are outside the try, so their exceptions reach the caller.
            int bytesLength = dest.readInt();
            byte[] bytes = new byte[bytesLength];
            dest.readByteArray(bytes);

            try {
                String jsonStr = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytesLength + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, StoreTerminalId.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - measureTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return object;
        }
    };
}
