/*
 * Carries one credential: its public type and value, an id, and a private value with its salt. For
 * Parcel transport the whole object is serialized to JSON with the shared Gson instance,
 * compressed by Utils, and written as a length followed by the compressed bytes. CREATOR reads the
 * length, fills a buffer of that size, then decompresses and parses. User holds one of these in a
 * field, so a User's JSON carries these fields too.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class UserCredential implements Parcelable {

	protected co.belvino.api.model.CredentialType publicCredentialType;
	protected java.lang.Long id;
	protected java.lang.String publicCredentialValue;
	protected java.lang.String privateCredentialValue;
	protected java.lang.String privateCredentialSalt;


	private static final String TAG = UserCredential.class.getSimpleName();
	
	public UserCredential(co.belvino.api.model.CredentialType publicCredentialType,java.lang.Long id,java.lang.String publicCredentialValue,java.lang.String privateCredentialValue,java.lang.String privateCredentialSalt) {
		this();
		this.publicCredentialType = publicCredentialType;
		this.id = id;
		this.publicCredentialValue = publicCredentialValue;
		this.privateCredentialValue = privateCredentialValue;
		this.privateCredentialSalt = privateCredentialSalt;
	}

	/** Default constructor */
	public UserCredential() {
		super();
	}

	public co.belvino.api.model.CredentialType getPublicCredentialType() {
		return publicCredentialType;
	}

	public void setPublicCredentialType(co.belvino.api.model.CredentialType publicCredentialType) {
		this.publicCredentialType = publicCredentialType;
	}

	public java.lang.Long getId() {
		return id;
	}

	public void setId(java.lang.Long id) {
		this.id = id;
	}

	public java.lang.String getPublicCredentialValue() {
		return publicCredentialValue;
	}

	public void setPublicCredentialValue(java.lang.String publicCredentialValue) {
		this.publicCredentialValue = publicCredentialValue;
	}

	public java.lang.String getPrivateCredentialValue() {
		return privateCredentialValue;
	}

	public void setPrivateCredentialValue(java.lang.String privateCredentialValue) {
		this.privateCredentialValue = privateCredentialValue;
	}

	public java.lang.String getPrivateCredentialSalt() {
		return privateCredentialSalt;
	}

	public void setPrivateCredentialSalt(java.lang.String privateCredentialSalt) {
		this.privateCredentialSalt = privateCredentialSalt;
	}
	
	@Override
	public String toString() {
    	// Only the private value and the salt are masked, and only when they are non-null; the
    	// type, id and public value print in full.
    	return "UserCredential [" + "publicCredentialType=" + (this.publicCredentialType) + ", id=" + id + ", publicCredentialValue=" + (this.publicCredentialValue) + ", privateCredentialValue=" + (privateCredentialValue==null ? "null" : "***masked***") + ", privateCredentialSalt=" + (privateCredentialSalt==null ? "null" : "***masked***") + "]";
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
    		// The explicit length lets the reader allocate an array of exactly the size that
    		// writeByteArray records, which readByteArray requires.
    		dest.writeInt(bytes.length);
    		dest.writeByteArray(bytes);
    		Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)  + " size:" + json.length() + " compressedSize:" + bytes.length);
    	} catch (IOException ex) {
    		// When compression raises an IOException, nothing reaches the Parcel and only a stack
    		// trace is printed.
    		ex.printStackTrace();
    	}
	}
	
	public static final Parcelable.Creator<UserCredential> CREATOR = new Parcelable.Creator<UserCredential>() {
        public UserCredential createFromParcel(Parcel in) {
            
        	long start = System.currentTimeMillis();

        	int capacity = in.readInt();
        	// A negative length read here throws outside the try block, so it propagates rather
        	// than returning null.
        	byte[] bytes = new byte[capacity];
        	
        	in.readByteArray(bytes);
			// Failures in decompression or Gson parsing land in the catch below, and the method
			// then returns null.
			try {

				String json = Utils.decompress(bytes);

				Log.d(TAG, " MEASURE_TIME Received bytes " + capacity + " json size:" + json.length());

				UserCredential t = Utils.getGsonObject().fromJson(json, UserCredential.class);
				Log.d(TAG, " Gson Json string size:" + json.length() );
				
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
				return t;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			return null;
            

        }

        // Lets the Parcel framework build typed arrays of this class; every entry starts as null.
        public UserCredential[] newArray(int size) {
            return new UserCredential[size];
        }
    };
}
