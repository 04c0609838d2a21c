/*
 * Holds three entry values (an ICC fallback flag, a customer presence status and an entry mode)
 * and carries them across an Android Parcel as compressed JSON. writeToParcel converts the object
 * to JSON with the shared Gson from Utils, compresses it, and writes the length and then the
 * bytes. CREATOR.createFromParcel reads them back in that order and rebuilds an object with Gson.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class FundingSourceEntryDetails implements Parcelable {

    private static final String TAG = "FundingSourceEntryDetails";

    /**
     * Boxed, so it may be null. isIccFallback returns it unchanged, and assigning a null result to
     * a boolean throws NullPointerException.
     */
    protected Boolean iccFallback;

    protected CustomerPresenceStatus customerPresenceStatus;

    protected EntryMode entryMode; // method used to capture payment account data

    /**
     * Calls the empty constructor, then stores the three arguments unchecked; any of them may be
     * null.
     */
    public FundingSourceEntryDetails(Boolean iccFallback, CustomerPresenceStatus customerPresenceStatus, EntryMode entryMode) {
        this();

        this.iccFallback = iccFallback;
        this.customerPresenceStatus = customerPresenceStatus;
        this.entryMode = entryMode;
    }

    public FundingSourceEntryDetails() {
    }

    public Boolean isIccFallback() {
        return iccFallback;
    }

    public void setIccFallback(Boolean iccFallback) {
        this.iccFallback = iccFallback;
    }

    public CustomerPresenceStatus getCustomerPresenceStatus() {
        return customerPresenceStatus;
    }

    public void setCustomerPresenceStatus(CustomerPresenceStatus customerPresenceStatus) {
        this.customerPresenceStatus = customerPresenceStatus;
    }

    public EntryMode getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(EntryMode entryMode) {
        this.entryMode = entryMode;
    }

    @Override
    public String toString() {
        return "FundingSourceEntryDetails [iccFallback=" + iccFallback + ", customerPresenceStatus=" + customerPresenceStatus
                + ", entryMode=" + entryMode + "]";
    }

    /**
     * The Parcelable mechanism uses this static CREATOR field to rebuild instances. newArray only
     * allocates an array filled with nulls.
     */
    public static final Parcelable.Creator<FundingSourceEntryDetails> CREATOR = new Parcelable.Creator<FundingSourceEntryDetails>() {

        @Override
        public FundingSourceEntryDetails[] newArray(int size) {
            return new FundingSourceEntryDetails[size];
        }

        @Override
        public FundingSourceEntryDetails createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            int read = source.readInt();
            byte[] readBytes = new byte[read];
            source.readByteArray(readBytes);

            try {
                String jsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + read + " json size:" + jsonString.length());
                FundingSourceEntryDetails fromJson = Utils.getGsonObject().fromJson(jsonString, FundingSourceEntryDetails.class);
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
        // Elapsed milliseconds from here are logged along with the JSON character count and the
        // compressed byte count. For example, a 300-character string compressed to 180 bytes logs
        // size:300 compressedSize:180.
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
