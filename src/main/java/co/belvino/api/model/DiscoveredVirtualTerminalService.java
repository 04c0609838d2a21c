/*
 * Holds a single discovered endpoint and makes it Parcelable through compressed JSON.
 * writeToParcel serializes the whole object, compresses the JSON through Utils, and writes the
 * byte count followed by the bytes. CREATOR.createFromParcel reads them in the same order,
 * decompresses them, and parses a new instance. The leading count is what lets the reader size its
 * buffer correctly, so the write and read order must match. Timing and sizes are logged at debug
 * level in both directions.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class DiscoveredVirtualTerminalService implements Parcelable {
    private static final String TAG = "DiscoveredVirtualTerminalService";
    /**
     * This is the only instance field and so the entire payload. Its constructor and setter accept
     * any reference, null included.
     */
    protected DiscoveredEndpoint endPoint;

    public DiscoveredVirtualTerminalService() {
    }

    public DiscoveredVirtualTerminalService(DiscoveredEndpoint endPoint) {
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
        return "DiscoveredVirtualTerminalService [endPoint=" + endPoint + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // Serializing the whole object means that new instance fields are included with no
            // parcel code changes.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedJsonStringBytes = Utils.compress(jsonString);
            // The count lets the reader pre-size its array, because readByteArray needs a
            // destination of exactly the stored length. For example, 90 compressed bytes are
            // preceded by the int 90.
            dest.writeInt(compressedJsonStringBytes.length);
            dest.writeByteArray(compressedJsonStringBytes);
            long endTimeMillis = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (endTimeMillis - startTimeMillis) + " size:" + jsonString.length() +
                    " compressedSize:" + compressedJsonStringBytes.length);
        } catch (IOException e) {
            // A compression IOException is printed, and the parcel receives nothing for this
            // object.
            e.printStackTrace();
        }
    }


    public static final Creator<DiscoveredVirtualTerminalService> CREATOR = new Creator<DiscoveredVirtualTerminalService>() {
        public DiscoveredVirtualTerminalService[] newArray(int size) {
            return new DiscoveredVirtualTerminalService[size];
        }

        public DiscoveredVirtualTerminalService createFromParcel(Parcel source) {
            long startTimeMillis = System.currentTimeMillis();
            int compressedJsonStringBytesLength = source.readInt();
            // A negative count makes this allocation throw. It sits outside the try, so the
            // exception propagates.
            byte[] compressedJsonStringBytes = new byte[compressedJsonStringBytesLength];
            source.readByteArray(compressedJsonStringBytes);
            // Decompression and parsing errors are caught below and give a null result.
            try {
                String jsonString = Utils.decompress(compressedJsonStringBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedJsonStringBytesLength + " json size:" + jsonString.length());
                // The returned object is created by the JSON parser, not by either constructor.
                DiscoveredVirtualTerminalService s = Utils.getGsonObject().fromJson(jsonString,
                        DiscoveredVirtualTerminalService.class);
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
