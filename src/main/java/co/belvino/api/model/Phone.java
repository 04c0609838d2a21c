package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Phone record sent between processes as compressed Gson JSON behind a length prefix. The Calendar
 * fields are serialized however the shared Gson instance handles Calendar.
 */
public class Phone implements Parcelable{

private static final String TAG = "Phone";
	
	public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
		
		@Override
		public Phone[] newArray(int size) {
			return new Phone[size];
		}
		
		@Override
		public Phone createFromParcel(Parcel in) {
			
			long start = System.currentTimeMillis();
			Phone phone = null;
			
			// Read the size of byte array
			int byteSize = in.readInt();

			// Must be sized to the exact length written by writeToParcel, or the parcel position
			// ends up misaligned.
			byte[] compressedBytes = new byte[byteSize];
			in.readByteArray(compressedBytes);

			try {
				String jsonString = Utils.decompress(compressedBytes);
				Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + jsonString.length());
				phone = Utils.getGsonObject().fromJson(jsonString, Phone.class);
				Log.d(TAG, " Gson Json string size:" + jsonString.length());
				long readTime = System.currentTimeMillis() - start;
				Log.d(TAG, " MEASURE_TIME Total read time "+ readTime);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return phone;
		}
	};
    
    protected Boolean primaryDayTime;
    protected Boolean primaryEvening;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Long id;
    protected PhoneStatus status;
    protected PhoneType type;
    protected String ituCountryCode;
    protected String areaCode;
    protected String localPhoneNumber;
    protected String extensionNumber;

    public Phone(Boolean primaryDayTime, Boolean primaryEvening, Calendar createdAt, Calendar updatedAt, Long id,
            PhoneStatus status, PhoneType type, String ituCountryCode, String areaCode, String localPhoneNumber,
            String extensionNumber) {
        this();
        this.primaryDayTime = primaryDayTime;
        this.primaryEvening = primaryEvening;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.id = id;
        this.status = status;
        this.type = type;
        this.ituCountryCode = ituCountryCode;
        this.areaCode = areaCode;
        this.localPhoneNumber = localPhoneNumber;
        this.extensionNumber = extensionNumber;
    }

    public Phone() {
    }

    /**
     * Get primaryDayTime.
     * 
     * 
     * @return primaryDayTime as java.lang.Boolean
     */
    public Boolean isPrimaryDayTime() {
        return primaryDayTime;
    }

    /**
     * Set primaryDayTime.
     * 
     * @param primaryDayTime
     *            the value to set.
     */
    public void setPrimaryDayTime(Boolean primaryDayTime) {
        this.primaryDayTime = primaryDayTime;
    }

    /**
     * Get primaryEvening.
     * 
     * 
     * @return primaryEvening as java.lang.Boolean
     */
    public Boolean isPrimaryEvening() {
        return primaryEvening;
    }

    /**
     * Set primaryEvening.
     * 
     * @param primaryEvening
     *            the value to set.
     */
    public void setPrimaryEvening(Boolean primaryEvening) {
        this.primaryEvening = primaryEvening;
    }

    /**
     * Get createdAt.
     * 
     * 
     * @return createdAt as java.util.Calendar
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }

    /**
     * Set createdAt.
     * 
     * @param createdAt
     *            the value to set.
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Get updatedAt.
     * 
     * 
     * @return updatedAt as java.util.Calendar
     */
    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Set updatedAt.
     * 
     * @param updatedAt
     *            the value to set.
     */
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Get id.
     * 
     * @return id as java.lang.Long
     */
    public Long getId() {
        return id;
    }

    /**
     * Set id.
     * 
     * @param id
     *            the value to set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Get status.
     * 
     * @return status as co.belvino.api.model.PhoneStatus
     */
    public PhoneStatus getStatus() {
        return status;
    }

    /**
     * Set status.
     * 
     * @param status
     *            the value to set.
     */
    public void setStatus(PhoneStatus status) {
        this.status = status;
    }

    /**
     * Get type.
     * 
     * 
     * @return type as co.belvino.api.model.PhoneType
     */
    public PhoneType getType() {
        return type;
    }

    /**
     * Set type.
     * 
     * @param type
     *            the value to set.
     */
    public void setType(PhoneType type) {
        this.type = type;
    }

    /**
     * Get ituCountryCode.
     * 
     * @return ituCountryCode as java.lang.String
     */
    public String getItuCountryCode() {
        return ituCountryCode;
    }

    /**
     * Set ituCountryCode.
     * 
     * @param ituCountryCode
     *            the value to set.
     */
    public void setItuCountryCode(String ituCountryCode) {
        this.ituCountryCode = ituCountryCode;
    }

    /**
     * Get areaCode.
     * 
     * @return areaCode as java.lang.String
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Set areaCode.
     * 
     * @param areaCode
     *            the value to set.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Get localPhoneNumber.
     * 
     * @return localPhoneNumber as java.lang.String
     */
    public String getLocalPhoneNumber() {
        return localPhoneNumber;
    }

    /**
     * Set localPhoneNumber.
     * 
     * @param localPhoneNumber
     *            the value to set.
     */
    public void setLocalPhoneNumber(String localPhoneNumber) {
        this.localPhoneNumber = localPhoneNumber;
    }

    /**
     * Get extensionNumber.
     * 
     * 
     * @return extensionNumber as java.lang.String
     */
    public String getExtensionNumber() {
        return extensionNumber;
    }

    /**
     * Set extensionNumber.
     * 
     * @param extensionNumber
     *            the value to set.
     */
    public void setExtensionNumber(String extensionNumber) {
        this.extensionNumber = extensionNumber;
    }

    @Override
    public String toString() {
    	// A new formatter is built on each call, because SimpleDateFormat instances are not
    	// thread-safe.
    	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        return "Phone [primaryDayTime=" + primaryDayTime + 
        		", primaryEvening=" + primaryEvening + 
        		", createdAt=" + (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + 
        		", updatedAt=" + (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) + 
        		", id=" + id + 
        		", status=" + status + 
        		", type=" + type + 
        		", ituCountryCode=" + ituCountryCode + 
        		", areaCode=" + areaCode + 
        		", localPhoneNumber=" + (localPhoneNumber == null ? "null" : "***masked***") + 
        		", extensionNumber=" + extensionNumber + "]";
    }

    @Override
	public int describeContents() {
		return 0;
	}
    
    @Override
	public void writeToParcel(Parcel dest, int flags) {
		long start = System.currentTimeMillis();
		
		try {
			
			String jsonString = Utils.getGsonObject().toJson(this);
			byte[] compressedByteArray = Utils.compress(jsonString);
			dest.writeInt(compressedByteArray.length);
			dest.writeByteArray(compressedByteArray);
			
			long writeTime = System.currentTimeMillis() - start;
			Log.d(TAG, " MEASURE_TIME Total write time " + writeTime
					+ " size:" + jsonString.length()
					+ " compressedSize:" + compressedByteArray.length);
	
		} catch (IOException e) {
			// Only IOException is handled. If it occurs, the parcel carries no length or payload
			// for this Phone.
			e.printStackTrace();
		}
	}
}
