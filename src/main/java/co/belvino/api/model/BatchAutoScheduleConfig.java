/*
 * Holds whether an automatic batch schedule is on, along with business and store UUID strings, a
 * time zone and a schedule time, as unvalidated strings and a boxed flag. It crosses Parcels as
 * JSON from Utils.getGsonObject(), compressed by Utils.compress and written as a byte count
 * followed by the bytes. CREATOR reads them back in that order and returns null if decompression
 * or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class BatchAutoScheduleConfig implements Parcelable {

    private static final String TAG = BatchAutoScheduleConfig.class.getSimpleName();
    /**
     * Boxed, so it is null when unset or when it is absent from the parsed JSON.
     */
    protected Boolean enable;
    /**
     * These identifiers are kept as strings rather than UUIDs, and nothing checks their format.
     */
    protected String businessUuid;
    protected String storeUuid;
    protected String timeZone;
    protected String scheduleTime;

    public BatchAutoScheduleConfig(Boolean enable, String businessUuid, String storeUuid, String timeZone,
                                   String scheduleTime) {
        this();
        this.enable = enable;
        this.businessUuid = businessUuid;
        this.storeUuid = storeUuid;
        this.timeZone = timeZone;
        this.scheduleTime = scheduleTime;
    }

    public BatchAutoScheduleConfig() {
        super();
    }

    /**
     * Returns the boxed value, so assigning a null result to a primitive boolean throws
     * NullPointerException.
     */
    public Boolean isEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getBusinessUuid() {
        return businessUuid;
    }

    public void setBusinessUuid(String businessUuid) {
        this.businessUuid = businessUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Stores the string as given; no zone lookup or validation happens here.
     */
    public void setTimeZone(String tz) {
        this.timeZone = tz;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    @Override
    public String toString() {
        return "BatchAutoScheduleConfig [enable=" + enable + ", businessUuid=" + businessUuid + ", storeUuid=" +
                storeUuid + ", timeZone=" + timeZone + ", scheduleTime=" + scheduleTime + "]";
    }


    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long readStartTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            // Utils.compress is the only call here that can throw IOException, and it runs before
            // anything is written, so a failure leaves dest untouched.
            byte[] data = Utils.compress(json);
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - readStartTime) +
                    " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<BatchAutoScheduleConfig> CREATOR = new Creator<BatchAutoScheduleConfig>() {
        public BatchAutoScheduleConfig[] newArray(int size) {
            return new BatchAutoScheduleConfig[size];
        }

        public BatchAutoScheduleConfig createFromParcel(Parcel source) {
            long readStartTime = System.currentTimeMillis();
            int compressedBytes = source.readInt();
            // The buffer size must equal the prefix written by writeToParcel for readByteArray to
            // fill it.
            byte[] data = new byte[compressedBytes];
            source.readByteArray(data);
            try {
                String jsonString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes + " json size:" + jsonString.length());
                BatchAutoScheduleConfig autoScheduleConfig = Utils.getGsonObject().fromJson(jsonString, BatchAutoScheduleConfig.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - readStartTime));
                return autoScheduleConfig;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The null return covers any exception from decompression or parsing; the stack trace
            // is printed first.
            return null;
        }
    };
}
