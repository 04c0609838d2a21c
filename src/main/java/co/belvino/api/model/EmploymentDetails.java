/*
 * Keeps a role, a custom role and start and end values as nullable fields with plain getters and
 * setters, and carries an instance across Android process or component boundaries as a Parcelable.
 * writeToParcel turns the whole object into JSON with the shared Gson object from Utils,
 * compresses that text, and writes the compressed length followed by the bytes. CREATOR reads the
 * same two items in the same order, decompresses them and parses the JSON back into a new
 * instance. Both directions log sizes and elapsed milliseconds at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class EmploymentDetails implements Parcelable {

    /**
     * Log tag for the timing messages below; taken from the class name, so it follows a rename.
     */
    private static final String TAG = EmploymentDetails.class.getSimpleName();

    protected BusinessUserRole role;
    protected CustomRole customRole;
    /**
     * Boxed Long, so startAt and endAt may be null; unboxing a null one into a long throws
     * NullPointerException.
     */
    protected Long startAt;
    protected Long endAt;

    /**
     * All argument <code>EmploymentDetails</code> constructor
     * 
     */
    public EmploymentDetails(BusinessUserRole role, CustomRole customRole, Long startAt, Long endAt) {
        // Runs the empty no-argument constructor first, so any setup later added there also
        // applies here.
        this();

        this.role = role;
        this.customRole = customRole;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /**
     * No argument <code>EmploymentDetails</code> constructor
     * 
     */
    public EmploymentDetails() {
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>role</code>
     */
    public BusinessUserRole getRole() {
        return this.role;
    }

    /**
     * 
     * 
     * 
     * @param role
     *        <code>role</code>
     */
    public void setRole(BusinessUserRole role) {
        this.role = role;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>customRole</code>
     */
    public CustomRole getCustomRole() {
        return this.customRole;
    }

    /**
     * 
     * 
     * 
     * @param customRole
     *        <code>customRole</code>
     */
    public void setCustomRole(CustomRole customRole) {
        this.customRole = customRole;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>startAt</code>
     */
    public Long getStartAt() {
        return this.startAt;
    }

    /**
     * 
     * 
     * 
     * @param startAt
     *        <code>startAt</code>
     */
    public void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>endAt</code>
     */
    public Long getEndAt() {
        return this.endAt;
    }

    /**
     * 
     * 
     * 
     * @param endAt
     *        <code>endAt</code>
     */
    public void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    /**
     * StringBuilder.append(Object) prints "null" for an unset field, so a partly filled instance
     * can still be logged.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EmploymentDetails [");

        sb.append("role=").append(this.role);

        sb.append(", customRole=").append(this.customRole);

        sb.append(", startAt=").append(this.startAt);

        sb.append(", endAt=").append(this.endAt);

        sb.append("]");
        return sb.toString();
    }

    /**
     * Zero tells Android that the flattened form holds no file descriptors; the parcel carries
     * only an int and a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            // Gson reads the fields reflectively, so a field added to this class is carried
            // through the parcel without changes here.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // The length must precede the bytes because createFromParcel reads it first to size
            // its buffer; JSON compressed to 90 bytes is written as 90, then those 90 bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // Utils.compress is the call here that can raise the checked IOException; the trace is
            // printed and the method returns without rethrowing.
            e.printStackTrace();
        }
    }

    /**
     * Android finds the unmarshaller through this public static final field named CREATOR, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<EmploymentDetails> CREATOR = new Parcelable.Creator<EmploymentDetails>() {
        @Override
        public EmploymentDetails[] newArray(int size) {
            return new EmploymentDetails[size];
        }

        @Override
        public EmploymentDetails createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int compressedLength = source.readInt();
            byte[] compressed = new byte[compressedLength];
            // The array passed in must have the exact length that writeByteArray recorded, which
            // is why the preceding int is read before it.
            source.readByteArray(compressed);
            try {
                String jsonString = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLength + " json size:" + jsonString.length());
                EmploymentDetails temp = Utils.getGsonObject().fromJson(jsonString, EmploymentDetails.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return temp;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };
}
