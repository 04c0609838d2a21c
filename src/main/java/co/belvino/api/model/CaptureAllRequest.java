/*
 * Builds a capture-all request: which authorizations to capture, given either as a range or as an
 * explicit list, plus an optional include/exclude list, the employee, a settlement request and the
 * store, device and tid to use. As a Parcelable it serializes itself and every nested object into
 * one JSON document with the shared Gson instance, compresses it and writes the length and then
 * the bytes. CREATOR reads them back in that order, decompresses them and lets Gson rebuild the
 * whole tree, returning null if that fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class CaptureAllRequest implements Parcelable {

    private static final String TAG = CaptureAllRequest.class.getSimpleName();

    // these are the authorizations the merchant wants to include/exclude
    protected AuthorizationList includeExcludeList;

    // if specified, DO NOT specify list of capture requests.
    protected CaptureAllRange range;

    // List of CaptureRequest when the list to be captured is specific. DO NOT specify range.
    protected List<CaptureRequest> captureList;

    //employeeUserId of employee starting capture all from Belvino mobile apps
    protected Long employeeUserId;

    //settlement request associated it
    protected SettlementRequest settlementRequest;

    //storeDeviceId to be used for settlement
    protected String storeDeviceId;

    //tid received during registration
    protected String tid;

    //storeId to be used
    protected UUID storeId;

    /**
     * Stores every argument unchecked. The class does not enforce that range and captureList are
     * exclusive, so callers must leave one of them null themselves.
     */
    public CaptureAllRequest(AuthorizationList includeExcludeList, CaptureAllRange range,
                             List<CaptureRequest> captureList, Long employeeUserId,
                             SettlementRequest settlementRequest, String storeDeviceId, String tid,
                             UUID storeId) {
        // The no-argument constructor is empty, so nothing is set before these assignments.
        this();
        this.includeExcludeList = includeExcludeList;
        this.range = range;
        this.captureList = captureList;
        this.employeeUserId = employeeUserId;
        this.settlementRequest = settlementRequest;
        this.storeDeviceId = storeDeviceId;
        this.tid = tid;
        this.storeId = storeId;
    }

    public CaptureAllRequest() {

    }

    public AuthorizationList getIncludeExcludeList() {
        return includeExcludeList;
    }

    public void setIncludeExcludeList(AuthorizationList includeExcludeList) {
        this.includeExcludeList = includeExcludeList;
    }

    public CaptureAllRange getRange() {
        return range;
    }

    public void setRange(CaptureAllRange range) {
        this.range = range;
    }

    /**
     * Returns the list by reference, so changes made by a caller show up in the next parcel write.
     */
    public List<CaptureRequest> getCaptureList() {
        return captureList;
    }

    public void setCaptureList(List<CaptureRequest> captureList) {
        this.captureList = captureList;
    }

    public Long getEmployeeUserId() {
        return employeeUserId;
    }

    public void setEmployeeUserId(Long employeeUserId) {
        this.employeeUserId = employeeUserId;
    }

    public SettlementRequest getSettlementRequest() {
        return settlementRequest;
    }

    public void setSettlementRequest(SettlementRequest settlementRequest) {
        this.settlementRequest = settlementRequest;
    }

    public String getStoreDeviceId() {
        return storeDeviceId;
    }

    public void setStoreDeviceId(String storeDeviceId) {
        this.storeDeviceId = storeDeviceId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public UUID getStoreId() {
        return storeId;
    }

    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CaptureAllRequest [includeExcludeList=");
        builder.append(includeExcludeList);
        builder.append(", range=");
        // Nested objects print through their own toString, so range appears as CaptureAllRange
        // [type=..., ...] inside this string.
        builder.append(range);
        builder.append(", captureList=");
        builder.append(captureList);
        builder.append(", employeeUserId=");
        builder.append(employeeUserId);
        builder.append(", settlementRequest=");
        builder.append(settlementRequest);
        builder.append(", storeDeviceId=");
        builder.append(storeDeviceId);
        builder.append(", tid=");
        builder.append(tid);
        builder.append(", storeId=");
        builder.append(storeId);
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
            // The range, the lists, the settlement request and the include/exclude list all go
            // into one JSON document. CaptureAllRange.writeToParcel is not called for the range
            // here, because Gson serializes its fields directly.
            String json = Utils.getGsonObject().toJson(this);

            byte[] compressed = Utils.compress(json);
            // The length comes first so that the reader can allocate the exact array that
            // readByteArray requires.
            out.writeInt(compressed.length);
            out.writeByteArray(compressed);
            long writeTime = System.currentTimeMillis() - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + writeTime + " size:" + json.length() + " compressedSize:" + compressed.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CaptureAllRequest> CREATOR = new Parcelable.Creator<CaptureAllRequest>() {
        public CaptureAllRequest createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();

            // The reads must follow the order of the writes: first the int length, then that many
            // bytes.
            int compressedSize = in.readInt();
            byte[] compressedData = new byte[compressedSize];
            in.readByteArray(compressedData);
            try {
                String json = Utils.decompress(compressedData);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedSize + " json size:" + json.length());
                // Gson rebuilds the nested range and list elements from the same JSON, so a nested
                // field missing from the JSON stays null.
                CaptureAllRequest captureAllRequest = Utils.getGsonObject().fromJson(json, CaptureAllRequest.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long readTime = System.currentTimeMillis() - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + readTime);

                return captureAllRequest;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when decompression or parsing throws, after the trace is printed, and the
            // caller gets null.
            return null;
        }

        // Parcel calls this when reading a typed array, and every slot starts as null.
        public CaptureAllRequest[] newArray(int size) {
            return new CaptureAllRequest[size];
        }
    };
}
