/*
 * Holds a request id and an authorization transaction UUID, and passes them between Android
 * components as a Parcelable. To write, the whole object is turned into JSON with the shared Gson
 * instance from Utils, that JSON is compressed, and the compressed length is written before the
 * bytes. CREATOR reverses this: it reads the length, sizes an array to it, reads the bytes,
 * decompresses them and parses the JSON into a new instance. Both directions log the elapsed
 * milliseconds under this class's tag.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.UUID;

public class CaptureAllAccepted implements Parcelable {

    private static final String TAG = CaptureAllAccepted.class.getSimpleName();

    protected String requestId;
    protected UUID authTransactionId;

    public CaptureAllAccepted(String requestId, UUID authTransactionId) {
        // The no-argument constructor is empty, so this() sets no defaults, and both fields take
        // the caller's values as given, null included.
        this();
        this.requestId = requestId;
        this.authTransactionId = authTransactionId;
    }

    public CaptureAllAccepted() {
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public UUID getAuthTransactionId() {
        return authTransactionId;
    }

    public void setAuthTransactionId(UUID authTransactionId) {
        this.authTransactionId = authTransactionId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CaptureAllAccepted [requestId=");
        builder.append(requestId);
        builder.append(", authTransactionId=");
        builder.append(authTransactionId);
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
            String json = Utils.getGsonObject().toJson(this);

            byte[] compressed = Utils.compress(json);
            // The count goes first because createFromParcel must size its array before
            // readByteArray, which needs an array exactly as long as the one written.
            out.writeInt(compressed.length);
            out.writeByteArray(compressed);
            long writeTime = System.currentTimeMillis() - startTime;
            // json.length() counts characters, not encoded bytes, so the two sizes on this line
            // are in different units.
            Log.d(TAG, " MEASURE_TIME Total write time " + writeTime + " size:" + json.length() + " compressedSize:" + compressed.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CaptureAllAccepted> CREATOR = new Parcelable.Creator<CaptureAllAccepted>() {
        public CaptureAllAccepted createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();

            int compressedSize = in.readInt();
            byte[] compressedData = new byte[compressedSize];
            in.readByteArray(compressedData);
            try {
                String json = Utils.decompress(compressedData);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedSize + " json size:" + json.length());
                CaptureAllAccepted captureAllAccepted = Utils.getGsonObject().fromJson(json, CaptureAllAccepted.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long readTime = System.currentTimeMillis() - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + readTime);

                return captureAllAccepted;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when decompression or Gson parsing throws: the exception is printed and the
            // caller gets null instead of an instance.
            return null;
        }

        public CaptureAllAccepted[] newArray(int size) {
            return new CaptureAllAccepted[size];
        }
    };
}
