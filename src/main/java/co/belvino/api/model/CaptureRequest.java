/*
 * Carries a capture request across Android Parcels: an AdjustTransactionRequest, an offline-auth
 * capture flag, a request id string and the UUID of the auth transaction. The whole object goes
 * through one path: it is turned into Gson JSON, compressed by Utils and written as a length
 * followed by the bytes. CREATOR reads it back in the same order. The timing and size of each
 * direction are logged under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.UUID;

public class CaptureRequest
    implements Parcelable    {
    private static final String TAG = "CaptureRequest";

    /**
     * Used by Android to rebuild instances; newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<CaptureRequest> CREATOR = new Parcelable.Creator<CaptureRequest>() {
        @Override
        public CaptureRequest[] newArray(int size) {
            return new CaptureRequest[size];
        }

        @Override
        public CaptureRequest createFromParcel(Parcel in) {
            long millis = System.currentTimeMillis();

            int length = in.readInt();
            // Sized from the int read just before, which must come first: readByteArray copies
            // into an array whose length matches the stored one.
            byte[] compressed = new byte[length];

            in.readByteArray(compressed);
            try {
                String inputStr = Utils.decompress(compressed);

                // The json size figure counts characters of the decompressed string, not bytes,
                // while Received bytes is the compressed count.
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressed.length + " json size:" + inputStr.length());
                CaptureRequest captureRequest = Utils.getGsonObject().fromJson(inputStr, CaptureRequest.class);
                Log.d(TAG, " Gson Json string size:" + inputStr.length());

                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - millis));

                return captureRequest;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Returned after any exception in decompression or parsing, so callers get null.
            return null;
        }
    };


	protected AdjustTransactionRequest adjustTransaction;
	protected Boolean captureOfflineAuth;
	protected String requestId;
	protected UUID authTransactionId;

	public AdjustTransactionRequest getAdjustTransaction()	{
		return this.adjustTransaction;
	}

	public void setAdjustTransaction(AdjustTransactionRequest adjustTransaction)	{
		this.adjustTransaction = adjustTransaction;
	}

	/**
	 * Boxed flag; null when never set or absent from the JSON, and unboxing null throws
	 * NullPointerException.
	 */
	public Boolean isCaptureOfflineAuth()	{
		return this.captureOfflineAuth;
	}

	public void setCaptureOfflineAuth(Boolean captureOfflineAuth)	{
		this.captureOfflineAuth = captureOfflineAuth;
	}

	public String getRequestId()	{
		return this.requestId;
	}

	public void setRequestId(String requestId)	{
		this.requestId = requestId;
	}

	public UUID getAuthTransactionId()	{
		return this.authTransactionId;
	}

	public void setAuthTransactionId(UUID authTransactionId)	{
		this.authTransactionId = authTransactionId;
	}

	public CaptureRequest(AdjustTransactionRequest adjustTransaction,
                          Boolean captureOfflineAuth,
                          String requestId,
                          UUID authTransactionId)	{
		// Delegates to the empty no-argument constructor, which Gson can also use when parsing,
		// then assigns each argument as given.
		this();
		this.adjustTransaction = adjustTransaction;
		this.captureOfflineAuth = captureOfflineAuth;
		this.requestId = requestId;
		this.authTransactionId = authTransactionId;
	}

	public CaptureRequest()	{}

	@Override
	public String toString()	{
		return "CaptureRequest [" + "adjustTransaction=" + this.adjustTransaction + ", " + "captureOfflineAuth=" + this.captureOfflineAuth + ", " + "requestId=" + this.requestId + ", " + "authTransactionId=" + this.authTransactionId + "]";
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long millis = System.currentTimeMillis();
        try {
            // Serializes adjustTransaction together with the other instance fields, so nested
            // objects travel inside the same compressed block.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - millis)
                    + " size:" + json.length()
                    + " compressedSize:" + compressed.length
            );
        } catch (IOException e) {
            // On IOException nothing is written to the parcel after the trace.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
