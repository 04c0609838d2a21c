package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The persisted <code>Email</code> model instance
 * 
 */
public class Email implements Parcelable {

    /**
     * Log tag for the parcel timing lines; it is the simple class name, so renaming the class
     * changes the tag.
     */
    private static final String TAG = Email.class.getSimpleName();

    protected Boolean primary;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected EmailStatus status;
    protected EmailType type;
    protected Long id;
    protected String emailAddress;

    /**
     * All argument <code>Email</code> constructor
     * 
     */
    public Email(Boolean primary, Calendar createdAt, Calendar updatedAt, EmailStatus status, EmailType type, Long id, String emailAddress) {
        // Chains to the no-argument constructor so any setup added there also runs here.
        this();

        this.primary = primary;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.type = type;
        this.id = id;
        this.emailAddress = emailAddress;
    }

    /**
     * No argument <code>Email</code> constructor
     * 
     */
    public Email() {
    }

    /**
     * Indicates whether instance is primary email
     * 
     * 
     * @return
     *         <code>isPrimary</code>
     */
    public Boolean isPrimary() {
        return this.primary;
    }

    /**
     * Indicates whether instance is primary email
     * 
     * 
     * @param primary
     *        <code>indicates whether instance is primary email</code>
     */
    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    /**
     * Timestamp / date when instance was created
     * 
     * 
     * @return
     *         <code>createdAt</code>
     */
    public Calendar getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Timestamp / date when instance was created
     * 
     * 
     * @param createdAt
     *        <code>timestamp / date when instance was created</code>
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Timestamp / date when instance was last updated
     * 
     * 
     * @return
     *         <code>updatedAt</code>
     */
    public Calendar getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Timestamp / date when instance was last updated
     * 
     * 
     * @param updatedAt
     *        <code>timestamp / date when instance was last updated</code>
     */
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Email status<br/>
     * Enumeration value in <code>EmailStatus</code> 
     * 
     * 
     * @return
     *         <code>status</code>
     */
    public EmailStatus getStatus() {
        return this.status;
    }

    /**
     * Email status<br/>
     * Enumeration value in <code>EmailStatus</code> 
     * 
     * 
     * @param status
     *        <code>email status</code>
     */
    public void setStatus(EmailStatus status) {
        this.status = status;
    }

    /**
     * Email type<br/>
     * Enumeration value in <code>EmailType</code> 
     * 
     * 
     * @return
     *         <code>type</code>
     */
    public EmailType getType() {
        return this.type;
    }

    /**
     * Email type<br/>
     * Enumeration value in <code>EmailType</code> 
     * 
     * 
     * @param type
     *        <code>email type</code>
     */
    public void setType(EmailType type) {
        this.type = type;
    }

    /**
     * Email ID
     * 
     * 
     * @return
     *         <code>id</code>
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Email ID
     * 
     * 
     * @param id
     *        <code>email id</code>
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Email address
     * 
     * 
     * @return
     *         <code>emailAddress</code>
     */
    public String getEmailAddress() {
        return this.emailAddress;
    }

    /**
     * Email address
     * 
     * 
     * @param emailAddress
     *        <code>email address</code>
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String toString() {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe; the
        // pattern is 12-hour with AM/PM, e.g. "03/07/2021 02:05 PM", in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder sb = new StringBuilder();
        sb.append("Email [");

        sb.append("primary=").append(primary);

        sb.append(", createdAt=").append(this.createdAt == null ? "null" : sdf.format(this.createdAt.getTime()));

        sb.append(", updatedAt=").append(this.updatedAt == null ? "null" : sdf.format(this.updatedAt.getTime()));

        sb.append(", status=").append(this.status);

        sb.append(", type=").append(this.type);

        sb.append(", id=").append(this.id);

        // The address itself is never printed; only whether it is null or present shows, so logs
        // of this object omit the address.
        sb.append(", emailAddress=").append(this.emailAddress == null ? "null" : "***masked***");

        sb.append("]");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is an int byte count followed by a byte array of compressed JSON;
        // createFromParcel must read the same two items in the same order.
        long startTime = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // The length is written ahead of the array so the reader can size its buffer before
            // readByteArray, which needs an array of the matching length.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // On failure nothing is written to the parcel, so the reader then reads whatever
            // follows as the length prefix.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<Email> CREATOR = new Parcelable.Creator<Email>() {
        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }

        @Override
        public Email createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int compressedLength = source.readInt();
            // A negative or oversized length taken from the parcel fails here, before the try
            // block, so it is thrown rather than returned as null.
            byte[] compressed = new byte[compressedLength];
            source.readByteArray(compressed);
            try {
                String jsonString = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLength + " json size:" + jsonString.length());
                Email temp = Utils.getGsonObject().fromJson(jsonString, Email.class);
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
