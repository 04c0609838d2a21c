/*
 * Holds the amounts of a transaction adjustment and passes them between Android components through
 * a Parcel. The object becomes JSON through the shared Gson object, and that text is compressed
 * and written. CREATOR reads the bytes back and undoes both steps. The nested amounts travel
 * inside the same JSON rather than as a separate parcel entry.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * The persisted <code>AdjustTransactionRequest</code> model instance, a request that adjusts (captures or updates) an existing transaction.
 */
public class AdjustTransactionRequest implements Parcelable {

    private static final String TAG = AdjustTransactionRequest.class.getSimpleName();

    /**
     * Only the setter assigns this, so a freshly constructed request holds null here.
     */
    private TransactionAmounts amounts;

    /**
     * No argument <code>AdjustTransactionRequest</code> constructor
     */
    public AdjustTransactionRequest() {
    }

    /**
     * The amounts the transaction is updated to or captured for.
     */
    public TransactionAmounts getAmounts() {
        return amounts;
    }

    public void setAmounts(TransactionAmounts amounts) {
        this.amounts = amounts;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdjustTransactionRequest [");
        // A null amounts appends the text "null", giving "AdjustTransactionRequest
        // [amounts=null]".
        sb.append("amounts=").append(amounts);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero: the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same layout as the other models: an int byte count, then the gzipped JSON bytes.
        long startTime = System.currentTimeMillis();
        try {
            // Serializing and compressing come before both writes, so if either throws, dest gets
            // neither the count nor the bytes.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<AdjustTransactionRequest> CREATOR = new Parcelable.Creator<AdjustTransactionRequest>() {
        @Override
        public AdjustTransactionRequest[] newArray(int size) {
            return new AdjustTransactionRequest[size];
        }

        @Override
        public AdjustTransactionRequest createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Read in the order written: the count sizes the buffer, then readByteArray fills it
            // after checking that the stored length matches.
            int compressedLength = source.readInt();
            byte[] compressed = new byte[compressedLength];
            source.readByteArray(compressed);
            try {
                // Errors from decompressing or parsing are printed and yield null instead of a
                // request.
                String jsonString = Utils.decompress(compressed);
                AdjustTransactionRequest temp = Utils.getGsonObject().fromJson(jsonString, AdjustTransactionRequest.class);
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return temp;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };
}
