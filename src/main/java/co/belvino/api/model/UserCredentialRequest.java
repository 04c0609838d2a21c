/*
 * Describes a request to change a credential: the credential type plus old and new public and
 * private values. It travels through Parcels in the same way as the other models here. Gson turns
 * the object into JSON, Utils compresses it, and the compressed length and bytes are written.
 * CREATOR reads the length, fills a buffer of that size, then decompresses and parses the result
 * into a new instance.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class UserCredentialRequest implements Parcelable {

	protected co.belvino.api.model.CredentialType publicCredentialType;
	protected java.lang.String oldPublicCredentialValue;
	protected java.lang.String oldPrivateCredentialValue;
	protected java.lang.String newPublicCredentialValue;
	protected java.lang.String newPrivateCredentialValue;


	private static final String TAG = UserCredentialRequest.class.getSimpleName();
	
	/**
	 * Assigns each value as given. There is no check that old and new values differ or that any of
	 * them is non-null.
	 */
	public UserCredentialRequest(co.belvino.api.model.CredentialType publicCredentialType,java.lang.String oldPublicCredentialValue,java.lang.String oldPrivateCredentialValue,java.lang.String newPublicCredentialValue,java.lang.String newPrivateCredentialValue) {
		this();
		this.publicCredentialType = publicCredentialType;
		this.oldPublicCredentialValue = oldPublicCredentialValue;
		this.oldPrivateCredentialValue = oldPrivateCredentialValue;
		this.newPublicCredentialValue = newPublicCredentialValue;
		this.newPrivateCredentialValue = newPrivateCredentialValue;
	}

	/** Default constructor */
	public UserCredentialRequest() {
		super();
	}

	public co.belvino.api.model.CredentialType getPublicCredentialType() {
		return publicCredentialType;
	}

	public void setPublicCredentialType(co.belvino.api.model.CredentialType publicCredentialType) {
		this.publicCredentialType = publicCredentialType;
	}

	public java.lang.String getOldPublicCredentialValue() {
		return oldPublicCredentialValue;
	}

	public void setOldPublicCredentialValue(java.lang.String oldPublicCredentialValue) {
		this.oldPublicCredentialValue = oldPublicCredentialValue;
	}

	public java.lang.String getOldPrivateCredentialValue() {
		return oldPrivateCredentialValue;
	}

	public void setOldPrivateCredentialValue(java.lang.String oldPrivateCredentialValue) {
		this.oldPrivateCredentialValue = oldPrivateCredentialValue;
	}

	public java.lang.String getNewPublicCredentialValue() {
		return newPublicCredentialValue;
	}

	public void setNewPublicCredentialValue(java.lang.String newPublicCredentialValue) {
		this.newPublicCredentialValue = newPublicCredentialValue;
	}

	public java.lang.String getNewPrivateCredentialValue() {
		return newPrivateCredentialValue;
	}

	public void setNewPrivateCredentialValue(java.lang.String newPrivateCredentialValue) {
		this.newPrivateCredentialValue = newPrivateCredentialValue;
	}
	
	@Override
	public String toString() {
    	// Both private values are masked when non-null; both public values and the type print in
    	// full.
    	return "UserCredentialRequest [" + "publicCredentialType=" + (this.publicCredentialType) + ", oldPublicCredentialValue=" + (this.oldPublicCredentialValue) + ", oldPrivateCredentialValue=" + (oldPrivateCredentialValue==null ? "null" : "***masked***") + ", newPublicCredentialValue=" + (this.newPublicCredentialValue) + ", newPrivateCredentialValue=" + (newPrivateCredentialValue==null ? "null" : "***masked***") + "]";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// Marks the start of the interval reported in the MEASURE_TIME debug line.
		long start = System.currentTimeMillis();
    	try {
    		String json = Utils.getGsonObject().toJson(this);
    		byte[] bytes = Utils.compress(json);
    		// The length written first sizes the reader's buffer, which must match the length that
    		// writeByteArray stores with the bytes.
    		dest.writeInt(bytes.length);
    		dest.writeByteArray(bytes);
    		Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)  + " size:" + json.length() + " compressedSize:" + bytes.length);
    	} catch (IOException ex) {
    		// If compression throws, the Parcel receives nothing for this object and only a stack
    		// trace is printed.
    		ex.printStackTrace();
    	}
	}
	
	public static final Parcelable.Creator<UserCredentialRequest> CREATOR = new Parcelable.Creator<UserCredentialRequest>() {
        public UserCredentialRequest createFromParcel(Parcel in) {
            
        	long start = System.currentTimeMillis();

        	int capacity = in.readInt();
        	// A negative length throws here, outside the try block, so that error propagates
        	// rather than becoming null.
        	byte[] bytes = new byte[capacity];
        	
        	in.readByteArray(bytes);
			try {

				String json = Utils.decompress(bytes);

				Log.d(TAG, " MEASURE_TIME Received bytes " + capacity + " json size:" + json.length());

				// Parses into a fresh object. If decompress or fromJson throws, the catch prints
				// the trace and the method returns null.
				UserCredentialRequest t = Utils.getGsonObject().fromJson(json, UserCredentialRequest.class);
				Log.d(TAG, " Gson Json string size:" + json.length() );
				
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
				return t;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			return null;
            

        }

        // Used by the Parcel framework to create typed arrays of this class.
        public UserCredentialRequest[] newArray(int size) {
            return new UserCredentialRequest[size];
        }
    };
}
