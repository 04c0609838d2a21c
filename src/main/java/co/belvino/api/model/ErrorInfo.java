/*
 * Carries the details of a failed request: a code, an HTTP status, a user message, a developer
 * message, a pointer to more information and a request id. Each is a nullable field with a getter
 * and setter. The class is passed between Android components as a Parcelable. writeToParcel
 * converts the object to JSON with the shared Gson instance from Utils, compresses it, and writes
 * the byte count followed by the bytes. CREATOR reverses those steps in the same order to rebuild
 * an equal-valued instance. Timings and sizes from both directions are logged at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class ErrorInfo implements Parcelable {

    private static final String TAG = ErrorInfo.class.getSimpleName();

    protected Code code;
    /**
     * Boxed Integer, so a response without a status leaves this null; compare with equals or check
     * for null before unboxing.
     */
    protected Integer httpStatus;
    protected String message;
    protected String developerMessage;
    protected String moreInfo;
    protected String requestId;

    /**
     * All argument <code>ErrorInfo</code> constructor
     * 
     */
    public ErrorInfo(Code code, Integer httpStatus, String message, String developerMessage, String moreInfo, String requestId) {
        // Delegates to the empty no-argument constructor before assigning, so that constructor's
        // body runs on both creation paths.
        this();

        this.code = code;
        this.httpStatus = httpStatus;
        this.message = message;
        this.developerMessage = developerMessage;
        this.moreInfo = moreInfo;
        this.requestId = requestId;
    }

    /**
     * No argument <code>ErrorInfo</code> constructor
     * 
     */
    public ErrorInfo() {
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>code</code>
     */
    public Code getCode() {
        return this.code;
    }

    /**
     * 
     * 
     * 
     * @param code
     *        <code>code</code>
     */
    public void setCode(Code code) {
        this.code = code;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>httpStatus</code>
     */
    public Integer getHttpStatus() {
        // May return null; an expression such as getHttpStatus() == 404 unboxes the value and
        // throws NullPointerException when it is null.
        return this.httpStatus;
    }

    /**
     * 
     * 
     * 
     * @param httpStatus
     *        <code>httpStatus</code>
     */
    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>message</code>
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * 
     * 
     * 
     * @param message
     *        <code>message</code>
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>developerMessage</code>
     */
    public String getDeveloperMessage() {
        return this.developerMessage;
    }

    /**
     * 
     * 
     * 
     * @param developerMessage
     *        <code>developerMessage</code>
     */
    public void setDeveloperMessage(String developerMessage) {
        this.developerMessage = developerMessage;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>moreInfo</code>
     */
    public String getMoreInfo() {
        return this.moreInfo;
    }

    /**
     * 
     * 
     * 
     * @param moreInfo
     *        <code>moreInfo</code>
     */
    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>requestId</code>
     */
    public String getRequestId() {
        return this.requestId;
    }

    /**
     * 
     * 
     * 
     * @param requestId
     *        <code>requestId</code>
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Prints every field in full, including both messages and the request id; null fields appear
     * as "null" through StringBuilder.append.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorInfo [");

        sb.append("code=").append(this.code);

        sb.append(", httpStatus=").append(this.httpStatus);

        sb.append(", message=").append(this.message);

        sb.append(", developerMessage=").append(this.developerMessage);

        sb.append(", moreInfo=").append(this.moreInfo);

        sb.append(", requestId=").append(this.requestId);

        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns zero because the parcel holds only an int and a byte array, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            // The shared Gson object serializes all the fields, so a field added later travels
            // through the parcel without edits to this method.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // Writes the compressed size before the bytes; createFromParcel depends on this order.
            // For example, 60 compressed bytes produce an int 60 followed by the 60-byte array.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // The IOException comes from Utils.compress; it is printed, and the method then
            // returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Android locates this unmarshaller by the exact name CREATOR on a public static final field.
     */
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new Parcelable.Creator<ErrorInfo>() {
        @Override
        public ErrorInfo[] newArray(int size) {
            // Gives the parcel machinery a correctly typed array; every slot starts as null.
            return new ErrorInfo[size];
        }

        @Override
        public ErrorInfo createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Reads in the order writeToParcel wrote: first the int count, then an array of
            // exactly that length.
            int compressedLength = source.readInt();
            byte[] compressed = new byte[compressedLength];
            source.readByteArray(compressed);
            try {
                String jsonString = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLength + " json size:" + jsonString.length());
                // Gson builds the instance from the class literal, so the JSON field names must
                // match this class's field names.
                ErrorInfo temp = Utils.getGsonObject().fromJson(jsonString, ErrorInfo.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return temp;
            } catch (Exception e) {
                // Decompression or parse errors are printed and turn into a null result instead of
                // an exception.
                e.printStackTrace();
                return null;
            }
        }
    };
}
