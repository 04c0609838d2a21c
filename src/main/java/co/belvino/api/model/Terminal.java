/*
 * Describes a terminal by its device id, serial, name, public key and catalog id, its creation and
 * update times, and its list of TerminalId records. Android parcels carry it as compressed JSON.
 * writeToParcel serializes the whole object graph, including each nested TerminalId, with the
 * shared Gson instance from Utils, compresses it, then writes the compressed length and the bytes.
 * CREATOR reverses those steps in the same order. toString renders the two Calendar fields through
 * a date pattern instead of Calendar's own verbose form.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
* This class is datum that gets read or written with the Gson library. When parceled, it is
* written as compressed JSON.
* 
*/


public class Terminal implements Parcelable
{
    
    private static final String TAG = Terminal.class.getSimpleName();
    
    protected Calendar createdAt;
    
    protected Calendar updatedAt;
    
    protected List<TerminalId> terminalIds;
    
    protected String serial;
    
    protected String deviceId;
    
    protected String name;
    
    protected String publicKey;
    
    protected String catalogId;
    
    public Terminal(Calendar createdAt, Calendar updatedAt, List<TerminalId> terminalIds, String serial, String deviceId, String name, String publicKey, String catalogId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.terminalIds = terminalIds;
        this.serial = serial;
        this.deviceId = deviceId;
        this.name = name;
        this.publicKey = publicKey;
        this.catalogId = catalogId;
    }

    public Terminal() {
        super();
    }
    
    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<TerminalId> getTerminalIds() {
        return terminalIds;
    }

    public void setTerminalIds(List<TerminalId> terminalIds) {
        this.terminalIds = terminalIds;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    @Override
    public String toString() {
        
        // The pattern gives a two-digit month and day, a four-digit year, and a 12-hour clock with
        // an AM/PM marker. A new formatter is built on each call and uses the default locale and
        // time zone. Because getTime() hands it a Date, a Calendar set to another zone prints in
        // the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
      
        // A null createdAt or updatedAt prints as the word null instead of calling getTime() on
        // it. The nested TerminalId list prints through each element's own toString.
        return "Terminal [createdAt=" + (createdAt==null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" + (updatedAt==null ? "null" : sdf.format(updatedAt.getTime())) + ", terminalIds=" + terminalIds + ", serial=" + serial + ", deviceId=" + deviceId + ", name=" + name + ", publicKey=" + publicKey + ", catalogId=" + catalogId + "]";
    }


	public int describeContents() {
		return 0;
	}
    
	public void writeToParcel(Parcel dest, int flags) {
	    long start = System.currentTimeMillis();
		try {
				
				// Gson walks the object graph, so nested TerminalId objects and their own nested
				// objects end up inside this single JSON string.
				String json = Utils.getGsonObject().toJson(this);

				byte[] result = Utils.compress(json);
				
				// The write order, an int length and then the byte array, must match the read
				// order in createFromParcel.
				dest.writeInt(result.length);
				dest.writeByteArray(result);
				
                long end = System.currentTimeMillis();
                // Durations are wall-clock milliseconds, and json.length() counts characters, not
                // bytes. For example, a 1,500-character JSON string that compresses to 400 bytes
                // logs size:1500 compressedSize:400.
                Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + result.length);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static final Parcelable.Creator<Terminal> CREATOR = new Parcelable.Creator<Terminal>() {
		public Terminal[] newArray(int size) {
			return new Terminal[size];
		}

		public Terminal createFromParcel(Parcel source) {
	
			Terminal pojo = null;
		    long start = System.currentTimeMillis();
			// The length has to be read before the array, in the order writeToParcel wrote them.
			// Both reads sit outside the try, so an exception from them propagates to the caller.
			int size = source.readInt();

			byte[] byteArr = new byte[size];

			// Parcel's readByteArray fills an array the caller supplies and requires the array
			// length stored in the parcel to match that array's size.
			source.readByteArray(byteArr);
			try {
				
				String json = Utils.decompress(byteArr);
				
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
				
				// Returns a fresh instance built by Gson. If decompression or parsing throws, the
				// stack trace is printed and pojo stays null.
				pojo = Utils.getGsonObject().fromJson(json, Terminal.class);
				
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
