/*
 * Carries a list of UUIDs together with a list type, as a Parcelable that travels as compressed
 * JSON. writeToParcel writes the compressed byte count and then the bytes, and createFromParcel
 * reads both in that order and rebuilds the object through Gson, so the two must stay in step.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class SettlementList implements Parcelable {
    protected List<UUID> ids;
    protected TransactionListType type;

    /**
     * Stores the given list reference directly, so later changes made through that list are seen
     * here too.
     */
    public SettlementList(List<UUID> ids, TransactionListType type) {
        this();

        this.ids = ids;
        this.type = type;
    }

    public SettlementList() {
    }

    public List<UUID> getIds() {
        return ids;
    }

    public void setIds(List<UUID> ids) {
        this.ids = ids;
    }

    public TransactionListType getType() {
        return type;
    }

    public void setType(TransactionListType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The list prints through its own toString; null fields appear as null.
        return "SettlementList [ids=" + ids + ", type=" + type + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        long startTime = System.currentTimeMillis();
        try {
            // The whole object is turned into JSON first and then compressed, and the compressed
            // length is written ahead of the bytes.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            out.writeInt(compressedBytes.length);
            out.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // On an IOException from compression, only the stack trace is printed and the parcel
            // gets no data for this object.
            e.printStackTrace();
        }
    }

    private static final String TAG = "SettlementList";

    public static final Parcelable.Creator<SettlementList> CREATOR = new Parcelable.Creator<SettlementList>()
    {
        public SettlementList[] newArray(int size)
        {
            return new SettlementList[size];
        }

        public SettlementList createFromParcel(Parcel in)
        {
            long startTime = System.currentTimeMillis();
            // The length is read first to size the array that readByteArray fills.
            int compressedLen = in.readInt();
            byte[] readCompressedBytes = new byte[compressedLen];
            in.readByteArray(readCompressedBytes);
            try {
                String readJson = Utils.decompress(readCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLen + " json size:" + readJson.length());
                SettlementList rsp = Utils.getGsonObject().fromJson(readJson, SettlementList.class);
                Log.d(TAG, " Gson Json string size:" + readJson.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return rsp;
            } catch (Exception e) {
                // Failures from decompression or Gson parsing land here, and the method returns
                // null.
                e.printStackTrace();
            }
            return null;
        }
    };

}
