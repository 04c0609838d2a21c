/*
 * Pairs a User with a UserRole and moves the pair through a Parcel as one compressed JSON
 * document, built by the shared Gson instance and Utils compression. CREATOR reads the
 * length-prefixed bytes back, decompresses them, and parses them into a new instance.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class UserWithRole implements Parcelable {

	/**
	 * The nested user is serialized inside this object's JSON, so its credential and lists come
	 * along when set; User's own parcel code is not used here.
	 */
	protected co.belvino.api.model.User user;
	protected co.belvino.api.model.UserRole role;


	private static final String TAG = UserWithRole.class.getSimpleName();
	
	public UserWithRole(co.belvino.api.model.User user,co.belvino.api.model.UserRole role) {
		this();
		this.user = user;
		this.role = role;
	}

	/** Default constructor */
	public UserWithRole() {
		super();
	}

	public co.belvino.api.model.User getUser() {
		return user;
	}

	public void setUser(co.belvino.api.model.User user) {
		this.user = user;
	}

	public co.belvino.api.model.UserRole getRole() {
		return role;
	}

	public void setRole(co.belvino.api.model.UserRole role) {
		this.role = role;
	}
	
	@Override
	public String toString() {
    	// Delegates to User.toString, which masks names, and to the role's own string form.
    	return "UserWithRole [" + "user=" + (this.user) + ", role=" + (this.role) + "]";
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
    		// The explicit length lets the reader size a buffer that matches the one readByteArray
    		// expects.
    		dest.writeInt(bytes.length);
    		dest.writeByteArray(bytes);
    		Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)  + " size:" + json.length() + " compressedSize:" + bytes.length);
    	} catch (IOException ex) {
    		ex.printStackTrace();
    	}
	}
	
	public static final Parcelable.Creator<UserWithRole> CREATOR = new Parcelable.Creator<UserWithRole>() {
        public UserWithRole createFromParcel(Parcel in) {
            
        	long start = System.currentTimeMillis();

        	int capacity = in.readInt();
        	// A negative length throws here, outside the try block.
        	byte[] bytes = new byte[capacity];
        	
        	in.readByteArray(bytes);
			try {

				String json = Utils.decompress(bytes);

				Log.d(TAG, " MEASURE_TIME Received bytes " + capacity + " json size:" + json.length());

				// A decompression or parse failure is caught below, and the method returns null.
				UserWithRole t = Utils.getGsonObject().fromJson(json, UserWithRole.class);
				Log.d(TAG, " Gson Json string size:" + json.length() );
				
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
				return t;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			return null;
            

        }

        public UserWithRole[] newArray(int size) {
            return new UserWithRole[size];
        }
    };
}
