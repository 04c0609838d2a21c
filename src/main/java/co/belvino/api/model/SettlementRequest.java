/*
 * Pairs an include/exclude SettlementList with a SettlementRange to form one request that can be
 * passed in a Parcel. Parceling serializes the whole request to a single JSON string with Gson,
 * including the nested list and range, so the nested objects' own writeToParcel methods are not
 * called on this path. The compressed bytes are written after their length and read back in the
 * same order.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class SettlementRequest implements Parcelable {
    protected SettlementList includeExcludeList;
    protected SettlementRange range;

    /**
     * Keeps both references as passed, and either may be null.
     */
    public SettlementRequest(SettlementList includeExcludeList,
                             SettlementRange range) {
        this();

        this.includeExcludeList = includeExcludeList;
        this.range = range;
    }

    public SettlementRequest() {
    }

    public SettlementList getIncludeExcludeList() {
        return includeExcludeList;
    }

    public void setIncludeExcludeList(SettlementList includeExcludeList) {
        this.includeExcludeList = includeExcludeList;
    }

    public SettlementRange getRange() {
        return range;
    }

    public void setRange(SettlementRange range) {
        this.range = range;
    }

    @Override
    public String toString() {
        // The nested toString output is embedded, so the text also shows the list's ids and the
        // range's times.
        return "SettlementRequest [includeExcludeList=" + includeExcludeList
                + ", range=" + range + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            // The length is written before the bytes so createFromParcel can size its buffer.
            byte[] compressedBytes = Utils.compress(json);
            out.writeInt(compressedBytes.length);
            out.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // An IOException only prints its trace, and nothing is written.
            e.printStackTrace();
        }
    }

    private static final String TAG = "SettlementRequest";

    public static final Parcelable.Creator<SettlementRequest> CREATOR = new Parcelable.Creator<SettlementRequest>()
    {
        public SettlementRequest[] newArray(int size)
        {
            return new SettlementRequest[size];
        }

        public SettlementRequest createFromParcel(Parcel in)
        {
            long startTime = System.currentTimeMillis();
            int compressedLen = in.readInt();
            byte[] readCompressedBytes = new byte[compressedLen];
            in.readByteArray(readCompressedBytes);
            try {
                String readJson = Utils.decompress(readCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLen + " json size:" + readJson.length());
                // Gson rebuilds the nested SettlementList and SettlementRange from the same JSON;
                // on any failure the catch below returns null.
                SettlementRequest rsp = Utils.getGsonObject().fromJson(readJson, SettlementRequest.class);
                Log.d(TAG, " Gson Json string size:" + readJson.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return rsp;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

}
