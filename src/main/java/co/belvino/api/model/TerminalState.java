/*
 * Holds five string readings about a terminal's condition: GPS location, key state, tamper state,
 * Android build type and boot security. It crosses Android component boundaries as compressed
 * JSON. writeToParcel serializes the fields with the shared Gson instance from Utils, compresses
 * the result, and writes the byte count followed by the bytes. CREATOR reads that count, fills a
 * buffer of the same size, decompresses it and parses it back into a new instance. Both paths log
 * how long they took.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
* This class is datum that gets read or written with the Gson library. When parceled, it is
* written as compressed JSON.
* 
*/


public class TerminalState implements Parcelable
{
    
    private static final String TAG = TerminalState.class.getSimpleName();
    
    /**
     * Kept as one string, with no parsing into coordinates anywhere in this class.
     */
    protected String gpsLocation;
    
    protected String keysState;
    
    protected String tamperState;
    
    protected String androidBuildType;
    
    protected String bootSecurity;
    
    /**
     * The fields are plain strings. A null argument is stored as null and prints as null in
     * toString.
     */
    public TerminalState(String gpsLocation, String keysState, String tamperState, String androidBuildType, String bootSecurity) {
        this();
        this.gpsLocation = gpsLocation;
        this.keysState = keysState;
        this.tamperState = tamperState;
        this.androidBuildType = androidBuildType;
        this.bootSecurity = bootSecurity;
    }

    public TerminalState() {
        super();
    }
    
    public String getGpsLocation() {
        return gpsLocation;
    }

    public void setGpsLocation(String gpsLocation) {
        this.gpsLocation = gpsLocation;
    }

    public String getKeysState() {
        return keysState;
    }

    public void setKeysState(String keysState) {
        this.keysState = keysState;
    }

    public String getTamperState() {
        return tamperState;
    }

    public void setTamperState(String tamperState) {
        this.tamperState = tamperState;
    }

    public String getAndroidBuildType() {
        return androidBuildType;
    }

    public void setAndroidBuildType(String androidBuildType) {
        this.androidBuildType = androidBuildType;
    }

    public String getBootSecurity() {
        return bootSecurity;
    }

    public void setBootSecurity(String bootSecurity) {
        this.bootSecurity = bootSecurity;
    }

    @Override
    public String toString() {
        
        return "TerminalState [gpsLocation=" + gpsLocation + ", keysState=" + keysState + ", tamperState=" + tamperState + ", androidBuildType=" + androidBuildType + ", bootSecurity=" + bootSecurity + "]";
    }


	public int describeContents() {
		return 0;
	}
    
	/**
	 * The flags argument is ignored, and every call writes the full compressed JSON regardless of
	 * flags.
	 */
	public void writeToParcel(Parcel dest, int flags) {
	    long start = System.currentTimeMillis();
		try {
				
				// All five string fields go into one small JSON object, so compression gains
				// little here compared with the larger models.
				String json = Utils.getGsonObject().toJson(this);

				byte[] result = Utils.compress(json);
				
				// The count written here is the one createFromParcel reads first to size its
				// buffer. Reordering these two writes would break reading.
				dest.writeInt(result.length);
				dest.writeByteArray(result);
				
                long end = System.currentTimeMillis();
                // The log shows wall-clock milliseconds, the JSON length in characters and the
                // compressed length in bytes.
                Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + result.length);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static final Parcelable.Creator<TerminalState> CREATOR = new Parcelable.Creator<TerminalState>() {
		public TerminalState[] newArray(int size) {
			return new TerminalState[size];
		}

		public TerminalState createFromParcel(Parcel source) {
	
			TerminalState pojo = null;
		    long start = System.currentTimeMillis();
			// The reads follow the write order: first the int length, then the byte array that
			// Parcel checks against the buffer size.
			int size = source.readInt();

			byte[] byteArr = new byte[size];

			source.readByteArray(byteArr);
			try {
				
				// Decompression and parsing happen inside the try. A failure in either prints the
				// trace and leaves pojo null, and that null is returned.
				String json = Utils.decompress(byteArr);
				
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
				
				pojo = Utils.getGsonObject().fromJson(json, TerminalState.class);
				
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
