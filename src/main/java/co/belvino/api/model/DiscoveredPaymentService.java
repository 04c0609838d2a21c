/*
 * Carries an endpoint together with a sync frequency and is parcelled as one compressed JSON blob.
 * writeToParcel serializes the whole object, compresses the text through Utils, then writes the
 * byte count and the bytes. CREATOR.createFromParcel reads the count, fills a buffer of exactly
 * that size, decompresses it and parses a new instance. The order of the int and the array must be
 * the same on both sides. Elapsed time and payload sizes are logged at debug level for each
 * direction.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * Container for information about discovered service.
 */
public class DiscoveredPaymentService implements Parcelable {

    private static final String TAG = "DiscoveredPaymentService";
    /**
     * Like syncFrequency, this is stored by reference with no null check, and it goes into the
     * JSON payload.
     */
    protected DiscoveredEndpoint endPoint;

    /**
     * Being a boxed Integer, this may be null. toString then prints "null", and the constructor
     * and setter accept null.
     */
    protected Integer syncFrequency;

    public DiscoveredPaymentService() {
    }

    public DiscoveredPaymentService(DiscoveredEndpoint endPoint, Integer syncFrequency) {
        this();
        this.endPoint = endPoint;
        this.syncFrequency = syncFrequency;
    }

    public DiscoveredEndpoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(DiscoveredEndpoint endPoint) {
        this.endPoint = endPoint;
    }

    public Integer getSyncFrequency() {
        return syncFrequency;
    }

    public void setSyncFrequency(Integer syncFrequency) {
        this.syncFrequency = syncFrequency;
    }

    @Override
    public String toString() {
        return "DiscoveredPaymentService [endPoint=" + endPoint + ", syncFrequency=" + syncFrequency + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // Both fields go into this one JSON string. No per-field parcel writes exist to keep
            // in sync.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedJsonStringBytes = Utils.compress(jsonString);
            // The count comes first so the reader can pre-size its array. Parcel.readByteArray
            // needs a destination whose length equals the stored array. For example, 80 compressed
            // bytes are written as the int 80 followed by the 80 bytes.
            dest.writeInt(compressedJsonStringBytes.length);
            dest.writeByteArray(compressedJsonStringBytes);
            long endTimeMillis = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (endTimeMillis - startTimeMillis) + " size:" + jsonString.length() +
                    " compressedSize:" + compressedJsonStringBytes.length);
        } catch (IOException e) {
            // A compression IOException is only printed, so no length and no bytes are written for
            // this object.
            e.printStackTrace();
        }
    }


    public static final Creator<DiscoveredPaymentService> CREATOR = new Creator<DiscoveredPaymentService>() {
        public DiscoveredPaymentService[] newArray(int size) {
            return new DiscoveredPaymentService[size];
        }

        public DiscoveredPaymentService createFromParcel(Parcel source) {
            long startTimeMillis = System.currentTimeMillis();
            int compressedJsonStringBytesLength = source.readInt();
            // The array is sized from the int just read. A negative value throws here, outside the
            // try, and reaches the caller.
            byte[] compressedJsonStringBytes = new byte[compressedJsonStringBytesLength];
            source.readByteArray(compressedJsonStringBytes);
            // Any exception during decompression or JSON parsing is swallowed after printing, and
            // the method returns null.
            try {
                String jsonString = Utils.decompress(compressedJsonStringBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedJsonStringBytesLength + " json size:" + jsonString.length());
                // The parser creates the new instance itself and fills in endPoint and
                // syncFrequency from the JSON.
                DiscoveredPaymentService s = Utils.getGsonObject().fromJson(jsonString,
                        DiscoveredPaymentService.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                long endTimeMillis = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total read time " + (endTimeMillis - startTimeMillis));
                return s;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };


}
