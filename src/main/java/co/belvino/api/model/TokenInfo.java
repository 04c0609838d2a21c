/*
 * Describes what a token allows: a list of AuthEval results, the decoded JWT claims as a map of
 * names to arbitrary values, and the UUID of the business the token applies to. It moves between
 * Android components as compressed JSON. writeToParcel serializes the object with the shared Gson
 * instance from Utils, compresses it, and writes the length followed by the bytes. CREATOR reads
 * those two values in the same order, decompresses them and parses them back into a TokenInfo.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
* This class is datum that gets read or written with the Gson library. When parceled, it is
* written as compressed JSON.
* 
*/


public class TokenInfo implements Parcelable
{
    
    private static final String TAG = TokenInfo.class.getSimpleName();
    
    protected List<AuthEval> authorized;
    
    /**
     * The values are typed only as Object. After a parcel round trip, Gson picks their Java
     * classes from the JSON alone, so they can differ from the classes that went in.
     */
    protected Map<String, Object> jwtClaims;
    
    protected UUID forBusinessId;
    
    /**
     * Keeps the given list and map references rather than copying them.
     */
    public TokenInfo(List<AuthEval> authorized, Map<String, Object> jwtClaims, UUID forBusinessId) {
        this();
        this.authorized = authorized;
        this.jwtClaims = jwtClaims;
        this.forBusinessId = forBusinessId;
    }

    public TokenInfo() {
        super();
    }
    
    public List<AuthEval> getAuthorized() {
        return authorized;
    }

    public void setAuthorized(List<AuthEval> authorized) {
        this.authorized = authorized;
    }

    public Map<String, Object> getJwtClaims() {
        return jwtClaims;
    }

    public void setJwtClaims(Map<String, Object> jwtClaims) {
        this.jwtClaims = jwtClaims;
    }

    public UUID getForBusinessId() {
        return forBusinessId;
    }

    public void setForBusinessId(UUID forBusinessId) {
        this.forBusinessId = forBusinessId;
    }

    @Override
    public String toString() {
        
        return "TokenInfo [authorized=" + authorized + ", jwtClaims=" + jwtClaims + ", forBusinessId=" + forBusinessId + "]";
    }


	public int describeContents() {
		return 0;
	}
    
	public void writeToParcel(Parcel dest, int flags) {
	    long start = System.currentTimeMillis();
		try {
				
				// Gson serializes the runtime contents of jwtClaims, so whatever objects were put
				// into the map determine the JSON written.
				String json = Utils.getGsonObject().toJson(this);

				byte[] result = Utils.compress(json);
				
				// The compressed length goes first. createFromParcel relies on reading it before
				// the array to size its buffer.
				dest.writeInt(result.length);
				dest.writeByteArray(result);
				
                long end = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + result.length);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static final Parcelable.Creator<TokenInfo> CREATOR = new Parcelable.Creator<TokenInfo>() {
		public TokenInfo[] newArray(int size) {
			return new TokenInfo[size];
		}

		public TokenInfo createFromParcel(Parcel source) {
	
			TokenInfo pojo = null;
		    long start = System.currentTimeMillis();
			// The reads must mirror the write order. They sit outside the try, so a failure here
			// propagates instead of returning null.
			int size = source.readInt();

			byte[] byteArr = new byte[size];

			source.readByteArray(byteArr);
			try {
				
				String json = Utils.decompress(byteArr);
				
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
				
				// Rebuilds the object from JSON. If decompression or parsing throws, pojo stays
				// null, and the caller receives null.
				pojo = Utils.getGsonObject().fromJson(json, TokenInfo.class);
				
                Log.d(TAG, " Gson Json string size:" + json.length());
                                
                long end = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total read time " + (end - start));
			
				
			} catch (Exception e) {
				e.printStackTrace();

			}

			return pojo;

		}
		
	};
}
