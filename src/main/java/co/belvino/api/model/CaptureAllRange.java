/*
 * Describes which sales a capture-all covers, either by a pair of second-based timestamps or by a
 * first and last transaction UUID, with a type tag next to them. It is carried as a Parcelable by
 * serializing the whole object to JSON with the shared Gson instance, compressing it and writing
 * the length and then the bytes. CREATOR reads and parses them back in that order, and returns
 * null if decompression or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.UUID;

public class CaptureAllRange implements Parcelable {

    private static final String TAG = CaptureAllRange.class.getSimpleName();

    /**
     * Nothing here ties type to which pair of fields is filled. The constructor and setters accept
     * any combination, nulls included, and nothing checks that start comes before end.
     */
    protected CaptureAllRangeType type;
    // null values implies TODAY, timestamp in seconds
    protected Long startTimeSec;
    // null values implies TODAY, timestamp in seconds
    protected Long endTimeSec;

    // first belvino generated tx Id whose associated sale is to be included in the batch
    protected UUID firstTransactionId;
    // last belvino generated tx Id whose associated sale is to be included in the batch
    protected UUID lastTransactionId;

    /**
     * Assigns all five values without validation, after this() runs the empty constructor.
     */
    public CaptureAllRange(CaptureAllRangeType type, Long startTimeSec, Long endTimeSec, UUID firstTransactionId, UUID lastTransactionId) {
        this();
        this.type = type;
        this.startTimeSec = startTimeSec;
        this.endTimeSec = endTimeSec;
        this.firstTransactionId = firstTransactionId;
        this.lastTransactionId = lastTransactionId;
    }

    public CaptureAllRange() {
    }

    public CaptureAllRangeType getType() {
        return type;
    }

    public void setType(CaptureAllRangeType type) {
        this.type = type;
    }

    /**
     * The value is in seconds, not milliseconds: a figure taken from System.currentTimeMillis()
     * must be divided by 1000, so 90000 ms becomes 90.
     */
    public Long getStartTimeSec() {
        return startTimeSec;
    }

    public void setStartTimeSec(Long startTimeSec) {
        this.startTimeSec = startTimeSec;
    }

    public Long getEndTimeSec() {
        return endTimeSec;
    }

    public void setEndTimeSec(Long endTimeSec) {
        this.endTimeSec = endTimeSec;
    }

    public UUID getFirstTransactionId() {
        return firstTransactionId;
    }

    public void setFirstTransactionId(UUID firstTransactionId) {
        this.firstTransactionId = firstTransactionId;
    }

    public UUID getLastTransactionId() {
        return lastTransactionId;
    }

    public void setLastTransactionId(UUID lastTransactionId) {
        this.lastTransactionId = lastTransactionId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CaptureAllRange [type=");
        // The enum prints by its name, for example TIME, not by its one-letter code.
        builder.append(type);
        builder.append(", startTimeSec=");
        builder.append(startTimeSec);
        builder.append(", endTimeSec=");
        builder.append(endTimeSec);
        builder.append(", firstTransactionId=");
        builder.append(firstTransactionId);
        builder.append(", lastTransactionId=");
        builder.append(lastTransactionId);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        long startTime = System.currentTimeMillis();

        try {
            // The enum and UUIDs are encoded by the same Gson instance that decodes them in
            // CREATOR, so both sides depend on Utils.getGsonObject() staying the same.
            String json = Utils.getGsonObject().toJson(this);

            byte[] compressed = Utils.compress(json);
            // The length prefix lets the reader size its array exactly before calling
            // readByteArray.
            out.writeInt(compressed.length);
            out.writeByteArray(compressed);
            long writeTime = System.currentTimeMillis() - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + writeTime + " size:" + json.length() + " compressedSize:" + compressed.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CaptureAllRange> CREATOR = new Parcelable.Creator<CaptureAllRange>() {
        public CaptureAllRange createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();

            int compressedSize = in.readInt();
            byte[] compressedData = new byte[compressedSize];
            // The bytes must be read right after the length, in the order writeToParcel wrote
            // them.
            in.readByteArray(compressedData);
            try {
                String json = Utils.decompress(compressedData);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedSize + " json size:" + json.length());
                CaptureAllRange captureAllRange = Utils.getGsonObject().fromJson(json, CaptureAllRange.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long readTime = System.currentTimeMillis() - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + readTime);

                return captureAllRange;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when decompression or parsing throws, after the trace is printed.
            return null;

        }

        public CaptureAllRange[] newArray(int size) {
            // Parcel uses this for typed arrays, and every slot starts as null.
            return new CaptureAllRange[size];
        }
    };
}
