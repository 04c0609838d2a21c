/*
 * Holds one discovered endpoint and turns it into a Parcelable by way of compressed JSON.
 * writeToParcel serializes the object to JSON, compresses that text through Utils, and writes an
 * int byte count followed by the bytes. CREATOR.createFromParcel reads the count, fills an array
 * of that exact size, decompresses it and parses a new instance. The reader depends on the count
 * coming first, so the two sides must keep the same order. Each side logs its elapsed time and
 * sizes at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredStatsService implements Parcelable {
    private static final String TAG = "DiscoveredStatsService";
    /**
     * This is the only serialized field, so the JSON payload consists of it alone. The constructor
     * and setter store the reference as passed, even if it is null.
     */
    protected DiscoveredEndpoint endPoint;

    public DiscoveredStatsService() {
    }

    public DiscoveredStatsService(DiscoveredEndpoint endPoint) {
        this();
        this.endPoint = endPoint;
    }

    public DiscoveredEndpoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(DiscoveredEndpoint endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public String toString() {
        return "DiscoveredStatsService [endPoint=" + endPoint + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // The whole object is serialized at once, so any instance field added later is
            // parcelled without further code.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedJsonStringBytes = Utils.compress(jsonString);
            // Writing the count first lets the reader allocate an array whose length matches the
            // stored array, as readByteArray needs. For example, 64 compressed bytes produce the
            // int 64 and then the 64 bytes.
            dest.writeInt(compressedJsonStringBytes.length);
            dest.writeByteArray(compressedJsonStringBytes);
            long endTimeMillis = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (endTimeMillis - startTimeMillis) + " size:" + jsonString.length() +
                    " compressedSize:" + compressedJsonStringBytes.length);
        } catch (IOException e) {
            // When compression throws, the trace is printed and the parcel gets no data for this
            // object.
            e.printStackTrace();
        }
    }


    public static final Creator<DiscoveredStatsService> CREATOR = new Creator<DiscoveredStatsService>() {
        public DiscoveredStatsService[] newArray(int size) {
            return new DiscoveredStatsService[size];
        }

        public DiscoveredStatsService createFromParcel(Parcel source) {
            long startTimeMillis = System.currentTimeMillis();
            int compressedJsonStringBytesLength = source.readInt();
            // A negative count throws at this allocation. That happens outside the try, so the
            // exception propagates to the caller.
            byte[] compressedJsonStringBytes = new byte[compressedJsonStringBytesLength];
            source.readByteArray(compressedJsonStringBytes);
            // Decompression or parse failures are caught below and turn into a null return value.
            try {
                String jsonString = Utils.decompress(compressedJsonStringBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedJsonStringBytesLength + " json size:" + jsonString.length());
                // The JSON parser constructs the returned instance directly.
                DiscoveredStatsService s = Utils.getGsonObject().fromJson(jsonString,
                        DiscoveredStatsService.class);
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
