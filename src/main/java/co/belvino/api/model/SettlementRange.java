/*
 * Describes a settlement range by a start and end time, a range type, and first and last
 * transaction UUIDs, and travels between Android components as a Parcelable. Parceling goes
 * through JSON: writeToParcel serializes with the Gson instance from Utils, compresses the result,
 * and writes the length then the bytes, and createFromParcel reverses those steps in the same
 * order. Every field is a boxed or reference type, so any of them may be null, both after the
 * no-argument constructor and after reading JSON that omits the field.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.UUID;

public class SettlementRange implements Parcelable {
    /**
     * No check anywhere in this class makes sure the start comes before the end or that either is
     * set.
     */
    protected Long startTimeSec;
    protected Long endTimeSec;
    protected TransactionRangeType type;
    protected UUID firstTransactionId;
    protected UUID lastTransactionId;

    /**
     * Calls the empty constructor, then copies each argument unchanged.
     */
    public SettlementRange(Long startTimeSec, Long endTimeSec,
                           TransactionRangeType type, UUID firstTransactionId,
                           UUID lastTransactionId) {
        this();

        this.startTimeSec = startTimeSec;
        this.endTimeSec = endTimeSec;
        this.type = type;
        this.firstTransactionId = firstTransactionId;
        this.lastTransactionId = lastTransactionId;
    }

    public SettlementRange() {
    }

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

    public TransactionRangeType getType() {
        return type;
    }

    public void setType(TransactionRangeType type) {
        this.type = type;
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
        // Longs print as plain numbers and UUIDs in their standard hyphenated form; null fields
        // print as null.
        return "SettlementRange [startTimeSec=" + startTimeSec
                + ", endTimeSec=" + endTimeSec + ", type=" + type
                + ", firstTransactionId=" + firstTransactionId
                + ", lastTransactionId=" + lastTransactionId + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        long startTime = System.currentTimeMillis();
        try {
            // The steps are serialize, compress, then write the length and the bytes, and the
            // reader depends on exactly this order.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            out.writeInt(compressedBytes.length);
            out.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // An IOException from compression is only printed, which leaves the parcel without
            // this object's data.
            e.printStackTrace();
        }
    }

    private static final String TAG = "SettlementRange";

    public static final Parcelable.Creator<SettlementRange> CREATOR = new Parcelable.Creator<SettlementRange>()
    {
        public SettlementRange[] newArray(int size)
        {
            return new SettlementRange[size];
        }

        public SettlementRange createFromParcel(Parcel in)
        {
            long startTime = System.currentTimeMillis();
            // A negative length read here makes the array allocation throw, and that happens
            // outside the try below.
            int compressedLen = in.readInt();
            byte[] readCompressedBytes = new byte[compressedLen];
            in.readByteArray(readCompressedBytes);
            try {
                String readJson = Utils.decompress(readCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLen + " json size:" + readJson.length());
                SettlementRange rsp = Utils.getGsonObject().fromJson(readJson, SettlementRange.class);
                Log.d(TAG, " Gson Json string size:" + readJson.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return rsp;
            } catch (Exception e) {
                // Any exception in decompression or parsing is printed, and null is returned.
                e.printStackTrace();
            }
            return null;
        }
    };

}
