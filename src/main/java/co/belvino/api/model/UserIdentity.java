/*
 * Holds an identity with creation and update times, an id, a provider name, an external id, and an
 * image kept as a Base64 string. It passes through Parcels as compressed JSON. writeToParcel
 * serializes with the shared Gson instance, compresses via Utils, and writes the length and then
 * the bytes. CREATOR reverses those steps into a new object, or returns null if decompression or
 * parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class UserIdentity implements Parcelable {

	protected java.util.Calendar createdAt;
	protected java.util.Calendar updatedAt;
	protected java.lang.String id;
	protected java.lang.String provider;
	protected java.lang.String externalId;
	/**
	 * The image is stored as text, so all of it goes into the JSON and is compressed with the rest
	 * of the object.
	 */
	protected java.lang.String imageBase64;


	private static final String TAG = UserIdentity.class.getSimpleName();
	
	public UserIdentity(java.util.Calendar createdAt,java.util.Calendar updatedAt,java.lang.String id,java.lang.String provider,java.lang.String externalId,java.lang.String imageBase64) {
		this();
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.id = id;
		this.provider = provider;
		this.externalId = externalId;
		this.imageBase64 = imageBase64;
	}

	/** Default constructor */
	public UserIdentity() {
		super();
	}

	public java.util.Calendar getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(java.util.Calendar createdAt) {
		this.createdAt = createdAt;
	}

	public java.util.Calendar getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(java.util.Calendar updatedAt) {
		this.updatedAt = updatedAt;
	}

	public java.lang.String getId() {
		return id;
	}

	public void setId(java.lang.String id) {
		this.id = id;
	}

	public java.lang.String getProvider() {
		return provider;
	}

	public void setProvider(java.lang.String provider) {
		this.provider = provider;
	}

	public java.lang.String getExternalId() {
		return externalId;
	}

	public void setExternalId(java.lang.String externalId) {
		this.externalId = externalId;
	}

	public java.lang.String getImageBase64() {
		return imageBase64;
	}

	public void setImageBase64(java.lang.String imageBase64) {
		this.imageBase64 = imageBase64;
	}
	
	@Override
	public String toString() {
    	// A new formatter is made per call. It prints month/day/year and 12-hour time with AM/PM,
    	// in the formatter's default zone rather than each Calendar's zone.
    	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
    	// Unlike User, nothing here is masked, and the full Base64 image string is printed as
    	// well.
    	return "UserIdentity [" + "createdAt=" + (createdAt==null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" + (updatedAt==null ? "null" : sdf.format(updatedAt.getTime())) + ", id=" + (this.id) + ", provider=" + (this.provider) + ", externalId=" + (this.externalId) + ", imageBase64=" + (this.imageBase64) + "]";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		long start = System.currentTimeMillis();
    	try {
    		String json = Utils.getGsonObject().toJson(this);
    		byte[] bytes = Utils.compress(json);
    		// The length prefix lets the reader allocate an array of exactly the size that
    		// readByteArray expects.
    		dest.writeInt(bytes.length);
    		dest.writeByteArray(bytes);
    		Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)  + " size:" + json.length() + " compressedSize:" + bytes.length);
    	} catch (IOException ex) {
    		// A compression IOException leaves only a stack trace and writes nothing.
    		ex.printStackTrace();
    	}
	}
	
	public static final Parcelable.Creator<UserIdentity> CREATOR = new Parcelable.Creator<UserIdentity>() {
        public UserIdentity createFromParcel(Parcel in) {
            
        	long start = System.currentTimeMillis();

        	int capacity = in.readInt();
        	// A negative length throws here, before the try, so it is not turned into null.
        	byte[] bytes = new byte[capacity];
        	
        	in.readByteArray(bytes);
			try {

				String json = Utils.decompress(bytes);

				Log.d(TAG, " MEASURE_TIME Received bytes " + capacity + " json size:" + json.length());

				// If decompression or parsing throws, the catch below prints the trace and null is
				// returned.
				UserIdentity t = Utils.getGsonObject().fromJson(json, UserIdentity.class);
				Log.d(TAG, " Gson Json string size:" + json.length() );
				
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
				return t;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			return null;
            

        }

        public UserIdentity[] newArray(int size) {
            return new UserIdentity[size];
        }
    };
}
