/*
 * Pairs a signup code with the User being signed up and ships both through a Parcel as one
 * compressed JSON document. Gson serializes the object together with its nested user, Utils
 * compresses it, and CREATOR decompresses and parses it back into a new instance.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class UserSignup implements Parcelable {

	protected java.lang.String signupCode;
	/**
	 * The nested user is written as part of this object's JSON, not through User's own
	 * writeToParcel.
	 */
	protected co.belvino.api.model.User user;


	private static final String TAG = UserSignup.class.getSimpleName();
	
	public UserSignup(java.lang.String signupCode,co.belvino.api.model.User user) {
		this();
		this.signupCode = signupCode;
		this.user = user;
	}

	/** Default constructor */
	public UserSignup() {
		super();
	}

	public java.lang.String getSignupCode() {
		return signupCode;
	}

	public void setSignupCode(java.lang.String signupCode) {
		this.signupCode = signupCode;
	}

	public co.belvino.api.model.User getUser() {
		return user;
	}

	public void setUser(co.belvino.api.model.User user) {
		this.user = user;
	}
	
	@Override
	public String toString() {
    	// The signup code prints in full; the user part uses User.toString, which masks first and
    	// last names.
    	return "UserSignup [" + "signupCode=" + (this.signupCode) + ", user=" + (this.user) + "]";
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
    		// The length goes first so the reader can allocate a matching buffer.
    		dest.writeInt(bytes.length);
    		dest.writeByteArray(bytes);
    		Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)  + " size:" + json.length() + " compressedSize:" + bytes.length);
    	} catch (IOException ex) {
    		// A compression failure leaves the Parcel without this object's data.
    		ex.printStackTrace();
    	}
	}
	
	public static final Parcelable.Creator<UserSignup> CREATOR = new Parcelable.Creator<UserSignup>() {
        // Returns null if decompression or parsing fails. A bad length throws before the try and
        // is not caught.
        public UserSignup createFromParcel(Parcel in) {
            
        	long start = System.currentTimeMillis();

        	int capacity = in.readInt();
        	byte[] bytes = new byte[capacity];
        	
        	in.readByteArray(bytes);
			try {

				String json = Utils.decompress(bytes);

				Log.d(TAG, " MEASURE_TIME Received bytes " + capacity + " json size:" + json.length());

				UserSignup t = Utils.getGsonObject().fromJson(json, UserSignup.class);
				Log.d(TAG, " Gson Json string size:" + json.length() );
				
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
				return t;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			return null;
            

        }

        public UserSignup[] newArray(int size) {
            return new UserSignup[size];
        }
    };
}
