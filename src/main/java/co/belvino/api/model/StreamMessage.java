/*
 * Holds one stream message as mutable fields: creation time, device id, serial number, type and
 * body strings, and business and store UUIDs, with constructors and get/set pairs. writeToParcel
 * sends the whole object through an Android Parcel as JSON from Utils.getGsonObject(), compressed
 * by Utils.compress and written as a length and then the bytes. CREATOR.createFromParcel reads the
 * same two items back in that order and parses a new instance. toString gives a one-line summary
 * with the creation time formatted.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

public class StreamMessage implements Parcelable {
    /**
     * Log tag for the timing and size lines written while parceling.
     */
    private static final String TAG = StreamMessage.class.getSimpleName();

    protected Calendar createdAt;
    protected String deviceId;
    protected String serialNum;
    protected String type;
    protected String body;
    protected UUID businessId;
    protected UUID storeId;

    /**
     * Assigns each argument straight to its field with no checks, so any value may be null.
     */
    public StreamMessage(Calendar createdAt, String deviceId, String serialNum, String type, String body, UUID businessId, UUID storeId) {
        this();
        this.createdAt = createdAt;
        this.deviceId = deviceId;
        this.serialNum = serialNum;
        this.type = type;
        this.body = body;
        this.businessId = businessId;
        this.storeId = storeId;
    }

    /**
     * Leaves every field null until the setters fill it in.
     */
    public StreamMessage() {
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public UUID getBusinessId() {
        return businessId;
    }

    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    public UUID getStoreId() {
        return storeId;
    }

    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Builds a bracketed name=value summary in field order, printing the body in full; null
        // values print as null.
        StringBuilder builder = new StringBuilder();
        // A new formatter on each call, using the default locale and time zone and a 12-hour
        // clock, so a time of 15:05 shows as 03:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        builder.append("StreamMessage [createdAt=");
        // The null check keeps a missing creation time from throwing inside getTime.
        builder.append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
        builder.append(", deviceId=");
        builder.append(deviceId);
        builder.append(", serialNum=");
        builder.append(serialNum);
        builder.append(", type=");
        builder.append(type);
        builder.append(", body=");
        builder.append(body);
        builder.append(", businessId=");
        builder.append(businessId);
        builder.append(", storeId=");
        builder.append(storeId);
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
            // The length is written first so the reader can allocate an array of matching size
            // before calling readByteArray.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - measureTime) + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            // Only compression throws the IOException, and it runs before both writes, so on
            // failure nothing is written to dest.
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this public static final CREATOR field to rebuild StreamMessage objects and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<StreamMessage> CREATOR = new Parcelable.Creator<StreamMessage>() {

        @Override
        public StreamMessage[] newArray(int size) {
            return new StreamMessage[size];
        }

        @Override
        public StreamMessage createFromParcel(Parcel dest) {
            StreamMessage object = null;
            long measureTime = System.currentTimeMillis();

            // These reads are outside the try, so an exception from them reaches the caller
            // instead of becoming null.
            int bytesLength = dest.readInt();
            byte[] bytes = new byte[bytesLength];
            dest.readByteArray(bytes);

            try {
                String jsonStr = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytesLength + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, StreamMessage.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - measureTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return object;
        }
    };
}
