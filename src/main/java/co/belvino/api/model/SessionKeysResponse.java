/*
 * Holds a response carrying PIN and MAC session keys, three timestamps, acquirer and processor
 * details, a reference number and a debit response code, and passes it between Android components
 * as a Parcelable. writeToParcel turns the object into JSON with the Gson instance from Utils,
 * compresses it, and writes the byte count followed by the bytes. CREATOR.createFromParcel reads
 * them back in that same order and rebuilds a new instance through Gson, so a change to one side
 * needs the matching change on the other.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SessionKeysResponse implements Parcelable {
    protected Calendar authorizationAt;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Processor acquirer;
    protected Processor processor;
    protected String pinSessionKey;
    protected String macSessionKey;
    protected String referenceNumber;
    protected String debitResponseCode;


    /**
     * Calls the empty no-argument constructor first, then stores every argument as given; nulls
     * are accepted and kept.
     */
    public SessionKeysResponse(Calendar authorizationAt, Calendar createdAt, Calendar updatedAt,
                               Processor acquirer, Processor processor, String pinSessionKey,
                               String macSessionKey, String referenceNumber,
                               String debitResponseCode) {
        this();

        this.authorizationAt = authorizationAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.acquirer = acquirer;
        this.processor = processor;
        this.pinSessionKey = pinSessionKey;
        this.macSessionKey = macSessionKey;
        this.referenceNumber = referenceNumber;
        this.debitResponseCode = debitResponseCode;
    }

    /**
     * Empty no-argument constructor, which Gson can also use when it rebuilds an instance from
     * JSON.
     */
    public SessionKeysResponse() {
    }

    public Calendar getAuthorizationAt() {
        return authorizationAt;
    }

    public void setAuthorizationAt(Calendar authorizationAt) {
        this.authorizationAt = authorizationAt;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Processor getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    public Processor getProcessor() {
        return processor;
    }

    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    public String getPinSessionKey() {
        return pinSessionKey;
    }

    public void setPinSessionKey(String pinSessionKey) {
        this.pinSessionKey = pinSessionKey;
    }

    public String getMacSessionKey() {
        return macSessionKey;
    }

    public void setMacSessionKey(String macSessionKey) {
        this.macSessionKey = macSessionKey;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getDebitResponseCode() {
        return debitResponseCode;
    }

    public void setDebitResponseCode(String debitResponseCode) {
        this.debitResponseCode = debitResponseCode;
    }

    @Override
    public String toString() {
        // The pattern uses a 12-hour clock with AM/PM, so a time of 14:05 prints as 02:05 PM after
        // the date. getTime() yields a Date, which this formatter renders in its default time zone
        // rather than the Calendar's own zone. A new formatter is built on every call.
        SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder builder = new StringBuilder();
        // Null timestamps print as null. A non-null PIN or MAC key prints as ****, so key text
        // never reaches this string, while a null key still shows as null.
        builder.append("SessionKeysResponse [authorizationAt=")
                .append(authorizationAt == null ? "null"
                        : fmt.format(authorizationAt.getTime()))
                .append(", createdAt=")
                .append(createdAt == null ? "null"
                        : fmt.format(createdAt.getTime()))
                .append(", updatedAt=")
                .append(updatedAt == null ? "null"
                        : fmt.format(updatedAt.getTime()))
                .append(", acquirer=").append(acquirer)
                .append(", processor=").append(processor)
                .append(", pinSessionKey=").append(pinSessionKey == null ? "null" : "****")
                .append(", macSessionKey=").append(macSessionKey == null ? "null" : "****")
                .append(", referenceNumber=").append(referenceNumber)
                .append(", debitResponseCode=").append(debitResponseCode).append("]");
        return builder.toString();

    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            // The length goes first so the reader can allocate an array of exactly that size
            // before readByteArray, which needs the sizes to match.
            out.writeInt(compressedBytes.length);
            out.writeByteArray(compressedBytes);
            // size counts characters of the JSON, while compressedSize counts bytes.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // If compression throws IOException, only the stack trace is printed and nothing is
            // written, because both writes come after the compress call.
            e.printStackTrace();
        }
    }

    private static final String TAG = "SessionKeysResponse";

    /**
     * Android calls this to rebuild instances, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<SessionKeysResponse> CREATOR = new Parcelable.Creator<SessionKeysResponse>()
    {
        public SessionKeysResponse[] newArray(int size)
        {
            return new SessionKeysResponse[size];
        }

        public SessionKeysResponse createFromParcel(Parcel in)
        {
            long startTime = System.currentTimeMillis();
            // Reads in the order writeToParcel wrote: first the length, then an array of that
            // length filled by readByteArray. These reads sit outside the try, so their failures
            // are not caught here.
            int compressedLen = in.readInt();
            byte[] readCompressedBytes = new byte[compressedLen];
            in.readByteArray(readCompressedBytes);
            try {
                // Any exception during decompression or Gson parsing is caught below, and the
                // method then returns null instead of an instance.
                String readJson = Utils.decompress(readCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLen + " json size:" + readJson.length());
                SessionKeysResponse rsp = Utils.getGsonObject().fromJson(readJson, SessionKeysResponse.class);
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
