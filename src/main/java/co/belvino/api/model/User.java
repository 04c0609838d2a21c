/*
 * Holds a user record (timestamps, linked businesses, organizations with roles, name parts and a
 * credential) and moves it between Android components as compressed JSON. writeToParcel turns the
 * whole object into JSON with the shared Gson instance, compresses it with Utils, and writes the
 * compressed length followed by the bytes. CREATOR reverses that path: it reads the length, fills
 * a buffer of that size, decompresses, and parses the JSON into a new User. Writer and reader must
 * use the same Utils compression and Gson setup, since the parcel carries nothing else.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class User implements Parcelable{

	protected java.util.Calendar createdAt;
	protected java.util.Calendar updatedAt;
	/**
	 * Both lists are stored and returned by reference, so callers share the same list instances
	 * with this object.
	 */
	protected java.util.List<co.belvino.api.model.Business> businesses;
	protected java.util.List<co.belvino.api.model.OrganizationWithRole> organizations;
	protected java.lang.Long id;
	protected java.lang.String firstName;
	protected java.lang.String lastName;
	protected java.lang.String middleName;
	protected co.belvino.api.model.UserCredential credential;


	private static final String TAG = User.class.getSimpleName();
	
	/**
	 * Runs the no-argument constructor first, then assigns every field as given; null arguments
	 * stay null.
	 */
	public User(java.util.Calendar createdAt,java.util.Calendar updatedAt,java.util.List<co.belvino.api.model.Business> businesses,java.util.List<co.belvino.api.model.OrganizationWithRole> organizations,java.lang.Long id,java.lang.String firstName,java.lang.String lastName,java.lang.String middleName,co.belvino.api.model.UserCredential credential) {
		this();
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.businesses = businesses;
		this.organizations = organizations;
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
		this.middleName = middleName;
		this.credential = credential;
	}

	/** Default constructor */
	public User() {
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

	public java.util.List<co.belvino.api.model.Business> getBusinesses() {
		return businesses;
	}

	public void setBusinesses(java.util.List<co.belvino.api.model.Business> businesses) {
		this.businesses = businesses;
	}

	public java.util.List<co.belvino.api.model.OrganizationWithRole> getOrganizations() {
		return organizations;
	}

	public void setOrganizations(java.util.List<co.belvino.api.model.OrganizationWithRole> organizations) {
		this.organizations = organizations;
	}

	public java.lang.Long getId() {
		return id;
	}

	public void setId(java.lang.Long id) {
		this.id = id;
	}

	public java.lang.String getFirstName() {
		return firstName;
	}

	public void setFirstName(java.lang.String firstName) {
		this.firstName = firstName;
	}

	public java.lang.String getLastName() {
		return lastName;
	}

	public void setLastName(java.lang.String lastName) {
		this.lastName = lastName;
	}

	public java.lang.String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(java.lang.String middleName) {
		this.middleName = middleName;
	}

	public co.belvino.api.model.UserCredential getCredential() {
		return credential;
	}

	public void setCredential(co.belvino.api.model.UserCredential credential) {
		this.credential = credential;
	}
	
	@Override
	public String toString() {
    	// A fresh formatter is made on each call, so no formatter state is shared. It prints
    	// month/day/year with a 12-hour clock and an AM/PM marker, in the formatter's default zone
    	// rather than each Calendar's own zone.
    	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
    	// First and last names print as a mask unless they are null. The middle name prints as is,
    	// and the credential prints through UserCredential.toString, which masks its private value
    	// and salt.
    	return "User [" + "createdAt=" + (createdAt==null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" + (updatedAt==null ? "null" : sdf.format(updatedAt.getTime())) + ", businesses=" + businesses + ", organizations=" + organizations + ", id=" + id + ", firstName=" + (firstName==null ? "null" : "***masked***") + ", lastName=" + (lastName==null ? "null" : "***masked***") + ", middleName=" + (this.middleName) + ", credential=" + (this.credential) + "]";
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
    		// The compressed length goes first so the reader can allocate a buffer. writeByteArray
    		// then records its own length with the bytes, and readByteArray on the reading side
    		// needs a buffer of exactly that size.
    		dest.writeInt(bytes.length);
    		dest.writeByteArray(bytes);
    		Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)  + " size:" + json.length() + " compressedSize:" + bytes.length);
    	} catch (IOException ex) {
    		// If compression throws, only a stack trace is printed and nothing is written for this
    		// object.
    		ex.printStackTrace();
    	}
	}
	
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel in) {
            
        	long start = System.currentTimeMillis();

        	int capacity = in.readInt();
        	// A negative length makes this allocation throw before the try block, so that failure
        	// propagates instead of producing null.
        	byte[] bytes = new byte[capacity];
        	
        	in.readByteArray(bytes);
			try {

				String json = Utils.decompress(bytes);

				Log.d(TAG, " MEASURE_TIME Received bytes " + capacity + " json size:" + json.length());

				User t = Utils.getGsonObject().fromJson(json, User.class);
				Log.d(TAG, " Gson Json string size:" + json.length() );
				
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
				return t;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			// This line is reached only after an exception in decompression or Gson parsing has
			// been caught.
			return null;
            

        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
