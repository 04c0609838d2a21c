/*
 * Couples an Organization with a UserRole and makes the pair Parcelable. writeToParcel serializes
 * the object to a string via Utils.getGsonObject, compresses it with Utils.compress, and writes
 * the byte count followed by the bytes. createFromParcel reads that count, reads the bytes into an
 * array of that size, then decompresses and parses them into a new instance. Both sides must keep
 * the same int-then-bytes layout.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class OrganizationWithRole implements Parcelable{

private static final String TAG = "OrganizationWithRole";
	
	public static final Parcelable.Creator<OrganizationWithRole> CREATOR = new Parcelable.Creator<OrganizationWithRole>() {
		
		@Override
		public OrganizationWithRole[] newArray(int size) {
			return new OrganizationWithRole[size];
		}
		
		@Override
		public OrganizationWithRole createFromParcel(Parcel in) {
			
			long start = System.currentTimeMillis();
			// Left null when decompression or parsing fails; the exception is only printed.
			OrganizationWithRole organizationWithRole = null;
			
			// Read the size of byte array
			int byteSize = in.readInt();

			// A negative count throws NegativeArraySizeException here, before the try, so it is
			// not caught.
			byte[] compressedBytes = new byte[byteSize];
			in.readByteArray(compressedBytes);

			try {
				String jsonString = Utils.decompress(compressedBytes);
				Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + jsonString.length());
				organizationWithRole = Utils.getGsonObject().fromJson(jsonString, OrganizationWithRole.class);
				Log.d(TAG, " Gson Json string size:" + jsonString.length());
				long readTime = System.currentTimeMillis() - start;
				Log.d(TAG, " MEASURE_TIME Total read time "+ readTime);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return organizationWithRole;
		}
	};
	
    protected Organization organization;
    protected UserRole role;

    /**
     * Stores both references as given; null is accepted for either.
     */
    public OrganizationWithRole(Organization organization, UserRole role) {
        this();
        this.organization = organization;
        this.role = role;
    }

    public OrganizationWithRole() {
    }

    /**
     * Get organization.
     * 
     * 
     * @return organization as co.belvino.api.model.Organization
     */
    public Organization getOrganization() {
        return organization;
    }

    /**
     * Set organization.
     * 
     * @param organization
     *            the value to set.
     */
    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    /**
     * Get role.
     * 
     * 
     * @return role as co.belvino.api.model.UserRole
     */
    public UserRole getRole() {
        return role;
    }

    /**
     * Set role.
     * 
     * @param role
     *            the value to set.
     */
    public void setRole(UserRole role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "OrganizationWithRole [organization=" + organization + ", role=" + role + "]";
    }

    @Override
	public int describeContents() {
		// Returns 0 because there are no file descriptors in the content.
		return 0;
	}
    
    @Override
	public void writeToParcel(Parcel dest, int flags) {
		// Start time for the wall-clock duration logged after writing.
		long start = System.currentTimeMillis();
		
		try {
			
			// Only IOException is caught; if it occurs, nothing is written for this object.
			String jsonString = Utils.getGsonObject().toJson(this);
			byte[] compressedByteArray = Utils.compress(jsonString);
			// The count precedes the bytes because the reader needs it to size its array.
			dest.writeInt(compressedByteArray.length);
			dest.writeByteArray(compressedByteArray);
			
			long writeTime = System.currentTimeMillis() - start;
			Log.d(TAG, " MEASURE_TIME Total write time " + writeTime
					+ " size:" + jsonString.length()
					+ " compressedSize:" + compressedByteArray.length);
	
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
