/*
 * Carries the result of a capture-all call, a boxed processing-close-batch flag and a list of
 * CaptureAllAccepted entries, between Android components as a Parcelable. writeToParcel turns the
 * whole object into JSON with the shared Gson object from Utils, compresses it and writes the
 * compressed length followed by the bytes. CREATOR.createFromParcel reads them back in that same
 * order, decompresses and parses. Both directions log elapsed milliseconds and sizes under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class CaptureAllResponse
	implements Parcelable	{
    private static final String TAG = "CaptureAllResponse";

    public static final Parcelable.Creator<CaptureAllResponse> CREATOR = new Parcelable.Creator<CaptureAllResponse>() {
        @Override
        public CaptureAllResponse[] newArray(int size) {
            return new CaptureAllResponse[size];
        }

        @Override
        public CaptureAllResponse createFromParcel(Parcel in) {
            long millis = System.currentTimeMillis();

            // The length written first by writeToParcel sizes the buffer, because readByteArray
            // fills an array whose length must equal the stored one; 300 compressed bytes give a
            // 300-byte array.
            int length = in.readInt();
            byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            try {
                String inputStr = Utils.decompress(compressed);

                Log.d(TAG, " MEASURE_TIME Received bytes " + compressed.length + " json size:" + inputStr.length());
                CaptureAllResponse captureAllResponse = Utils.getGsonObject().fromJson(inputStr, CaptureAllResponse.class);
                Log.d(TAG, " Gson Json string size:" + inputStr.length());

                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - millis));

                return captureAllResponse;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Reached only when decompression or parsing threw, so the unparcelled value can be
            // null rather than a partly filled object.
            return null;
        }
    };

	protected Boolean processingCloseBatch;
    protected List<CaptureAllAccepted> acceptedList;

	/**
	 * Null when the JSON had no value for the flag; unboxing that result to boolean throws
	 * NullPointerException.
	 */
	public Boolean isProcessingCloseBatch()	{
		return this.processingCloseBatch;
	}

	public void setProcessingCloseBatch(Boolean processingCloseBatch)	{
		this.processingCloseBatch = processingCloseBatch;
	}

	public List<CaptureAllAccepted> getAcceptedList()	{
		return this.acceptedList;
	}

	public void setAcceptedList(List<CaptureAllAccepted> acceptedList)	{
		this.acceptedList = acceptedList;
	}

	public CaptureAllResponse(Boolean processingCloseBatch, List<CaptureAllAccepted> acceptedList)	{
		this();
		this.processingCloseBatch = processingCloseBatch;
		this.acceptedList = acceptedList;
	}

	public CaptureAllResponse()	{}

	@Override
	public String toString()	{
		return "CaptureAllResponse [" + "processingCloseBatch=" + this.processingCloseBatch + ", " + "acceptedList=" + this.acceptedList + "]";
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long millis = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // Count before bytes mirrors the read side's order; swapping them would make
            // createFromParcel size its buffer from the wrong value.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - millis)
                    + " size:" + json.length()
                    + " compressedSize:" + compressed.length
            );
        } catch (IOException e) {
            // On IOException only the trace is printed, and neither length nor bytes reach the
            // parcel.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
