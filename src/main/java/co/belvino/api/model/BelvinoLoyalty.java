/*
 * Holds a loyalty record, with its campaign list, reward list, numeric id and external id, and
 * makes it Parcelable. writeToParcel turns the whole object into a string using
 * Utils.getGsonObject, passes it through Utils.compress and writes an int length followed by the
 * bytes. CREATOR.createFromParcel reads the same two items in the same order, reverses both steps
 * and rebuilds an instance. No field is written on its own, so the two methods must stay
 * symmetric.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class BelvinoLoyalty implements Parcelable{

private static final String TAG = "BelvinoLoyalty";
	
	/**
	 * newArray allocates a typed array whose slots are all null; createFromParcel undoes what
	 * writeToParcel wrote.
	 */
	public static final Parcelable.Creator<BelvinoLoyalty> CREATOR = new Parcelable.Creator<BelvinoLoyalty>() {
		
		@Override
		public BelvinoLoyalty[] newArray(int size) {
			return new BelvinoLoyalty[size];
		}
		
		@Override
		public BelvinoLoyalty createFromParcel(Parcel in) {
			
			long start = System.currentTimeMillis();
			BelvinoLoyalty belvinoLoyalty = null;
			
			// Read the size of byte array
			int byteSize = in.readInt();

			// Sized from the int just read, because readByteArray into a pre-sized array expects
			// the stored length to match. A negative or mismatched length throws here, outside the
			// try, so it reaches the caller.
			byte[] compressedBytes = new byte[byteSize];
			in.readByteArray(compressedBytes);

			// Any failure while decompressing or parsing is printed and swallowed, and null is
			// returned instead of an instance.
			try {
				String jsonString = Utils.decompress(compressedBytes);
				Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + jsonString.length());
				belvinoLoyalty = Utils.getGsonObject().fromJson(jsonString, BelvinoLoyalty.class);
				Log.d(TAG, " Gson Json string size:" + jsonString.length());
				long readTime = System.currentTimeMillis() - start;
				Log.d(TAG, " MEASURE_TIME Total read time "+ readTime);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return belvinoLoyalty;
		}
	};
    
    protected List<BelvinoLoyaltyCampaign> loyalty;
    protected List<BelvinoLoyaltyReward> reward;
    protected Long loyaltyId;
    protected String externalId;

    /**
     * Keeps the given list references as they are; there is no copy or null check.
     */
    public BelvinoLoyalty(List<BelvinoLoyaltyCampaign> loyalty, List<BelvinoLoyaltyReward> reward, Long loyaltyId,
            String externalId) {
        this();
        this.loyalty = loyalty;
        this.reward = reward;
        this.loyaltyId = loyaltyId;
        this.externalId = externalId;
    }

    public BelvinoLoyalty() {
    }

    /**
     * Get loyalty.
     * 
     * @return loyalty as java.util.List<co.belvino.api.model.BelvinoLoyaltyCampaign>
     */
    public List<BelvinoLoyaltyCampaign> getLoyalty() {
        return loyalty;
    }

    /**
     * Set loyalty.
     * 
     * @param loyalty
     *            the value to set.
     */
    public void setLoyalty(List<BelvinoLoyaltyCampaign> loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * Get reward.
     * 
     * @return reward as java.util.List<co.belvino.api.model.BelvinoLoyaltyReward>
     */
    public List<BelvinoLoyaltyReward> getReward() {
        return reward;
    }

    /**
     * Set reward.
     * 
     * @param reward
     *            the value to set.
     */
    public void setReward(List<BelvinoLoyaltyReward> reward) {
        this.reward = reward;
    }

    /**
     * Get loyaltyId.
     * 
     * @return loyaltyId as java.lang.Long
     */
    public Long getLoyaltyId() {
        return loyaltyId;
    }

    /**
     * Set loyaltyId.
     * 
     * @param loyaltyId
     *            the value to set.
     */
    public void setLoyaltyId(Long loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    /**
     * Get externalId.
     * 
     * @return externalId as java.lang.String
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * Set externalId.
     * 
     * @param externalId
     *            the value to set.
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public String toString() {
        return "BelvinoLoyalty [loyalty=" + loyalty + ", reward=" + reward + ", loyaltyId=" + loyaltyId + ", externalId="
                + externalId + "]";
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
	public int describeContents() {
		return 0;
	}
    
    @Override
	public void writeToParcel(Parcel dest, int flags) {
		long start = System.currentTimeMillis();
		
		try {
			
			// Only IOException is caught below, so a runtime failure from toJson propagates; on
			// IOException the stack trace is printed and nothing is written for this object.
			String jsonString = Utils.getGsonObject().toJson(this);
			byte[] compressedByteArray = Utils.compress(jsonString);
			// The length goes first because createFromParcel needs it to size its buffer.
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
