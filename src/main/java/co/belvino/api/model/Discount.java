package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * The persisted <code>Discount</code> model instance, a discount applied to an order item or stay.
 */
public class Discount implements Parcelable {

    private static final String TAG = Discount.class.getSimpleName();

    /**
     * Gson reads and writes these fields directly to build the JSON that writeToParcel compresses.
     */
    protected String id;
    /**
     * Boxed, so it may be null. In minor units, 1250 stands for 12.50 in a currency with two
     * decimal places.
     */
    protected Long amount;
    protected ProcessorResponse processorResponse;

    /**
     * All argument <code>Discount</code> constructor
     */
    public Discount(String id, Long amount, ProcessorResponse processorResponse) {
        // The no-argument constructor sets nothing, so every field comes only from the assignments
        // below.
        this();

        this.id = id;
        this.amount = amount;
        this.processorResponse = processorResponse;
    }

    /**
     * No argument <code>Discount</code> constructor
     */
    public Discount() {
    }

    /**
     * Discount ID
     *
     * @return
     *         <code>id</code>
     */
    public String getId() {
        return this.id;
    }

    /**
     * Discount ID
     *
     * @param id
     *        <code>discount ID</code>
     */
    public void setId(String id) {
        // The setters only assign. Nothing here rechecks processorResponse against a changed id or
        // amount.
        this.id = id;
    }

    /**
     * Discount amount, in the minor unit of the currency
     *
     * @return
     *         <code>amount</code>
     */
    public Long getAmount() {
        return this.amount;
    }

    /**
     * Discount amount, in the minor unit of the currency
     *
     * @param amount
     *        <code>discount amount, in the minor unit of the currency</code>
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Response of the capability provider that granted the discount; its provider verification signs id and amount
     *
     * @return
     *         <code>processorResponse</code>
     */
    public ProcessorResponse getProcessorResponse() {
        return this.processorResponse;
    }

    /**
     * Response of the capability provider that granted the discount; its provider verification signs id and amount
     *
     * @param processorResponse
     *        <code>response of the capability provider that granted the discount; its provider verification signs id and amount</code>
     */
    public void setProcessorResponse(ProcessorResponse processorResponse) {
        this.processorResponse = processorResponse;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Discount [");
        sb.append("id=").append(this.id);
        sb.append(", amount=").append(this.amount);
        // A null processorResponse appends the text "null"; otherwise its own toString is used.
        sb.append(", processorResponse=").append(this.processorResponse);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same layout as the other models: an int byte count, then the gzipped JSON bytes.
        long startTime = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // The count must come before the bytes: the reader sizes its array from it, and
            // readByteArray throws on a length mismatch.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // On IOException nothing is written for this Discount.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }

        @Override
        public Discount createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int compressedLength = source.readInt();
            byte[] compressed = new byte[compressedLength];
            source.readByteArray(compressed);
            // Only decompression and parsing are caught. Failures in the parcel reads above reach
            // the caller.
            try {
                String jsonString = Utils.decompress(compressed);
                // Gson creates the instance through the no-argument constructor, so any field
                // absent from the JSON stays null.
                Discount temp = Utils.getGsonObject().fromJson(jsonString, Discount.class);
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return temp;
            } catch (Exception e) {
                e.printStackTrace();
                // Callers receive null rather than an exception when the payload cannot be
                // decoded.
                return null;
            }
        }
    };
}
