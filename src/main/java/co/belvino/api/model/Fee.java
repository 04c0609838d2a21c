/*
 * Holds a fee record as a mutable bean: a flag for whether it is applied before tax, a percentage,
 * a numeric id and a string id, an amount and a name. It moves across an Android Parcel as
 * compressed JSON. writeToParcel turns the whole object into JSON with the shared Gson from Utils,
 * compresses it, and writes a byte count followed by the bytes. CREATOR.createFromParcel reads
 * them back in the same order, decompresses them and rebuilds a new Fee with Gson. Both directions
 * log their sizes and elapsed milliseconds.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class Fee implements Parcelable {

    private static final String TAG = "Fee";

    /**
     * Every field uses a boxed type, so any of them may be null when it is absent from the JSON.
     * isAppliedBeforeTax can return null, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    protected Boolean appliedBeforeTax;
    protected Float percentage;
    protected Long id;
    protected Long amount;
    protected String idStr;
    protected String name;

    /**
     * Calls the empty constructor first, then copies each argument as is, with no null or range
     * checks.
     */
    public Fee(Boolean appliedBeforeTax, Float percentage, Long id, Long amount, String idStr, String name) {
        this();

        this.appliedBeforeTax = appliedBeforeTax;
        this.percentage = percentage;
        this.id = id;
        this.amount = amount;
        this.idStr = idStr;
        this.name = name;
    }

    public Fee() {
    }

    public Boolean isAppliedBeforeTax() {
        return appliedBeforeTax;
    }

    public void setAppliedBeforeTax(Boolean appliedBeforeTax) {
        this.appliedBeforeTax = appliedBeforeTax;
    }

    public Float getPercentage() {
        return percentage;
    }

    public void setPercentage(Float percentage) {
        this.percentage = percentage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Fee [appliedBeforeTax=" + appliedBeforeTax + ", percentage=" + percentage + ", id=" + id + ", amount=" + amount
                + ", idStr=" + idStr + ", name=" + name + "]";
    }

    public static final Parcelable.Creator<Fee> CREATOR = new Parcelable.Creator<Fee>() {

        @Override
        public Fee[] newArray(int size) {
            return new Fee[size];
        }

        @Override
        public Fee createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            int read = source.readInt();
            byte[] readBytes = new byte[read];
            source.readByteArray(readBytes);

            try {
                String jsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + read + " json size:" + jsonString.length());
                Fee fromJson = Utils.getGsonObject().fromJson(jsonString, Fee.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return fromJson;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + jsonString.length()
                    + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
