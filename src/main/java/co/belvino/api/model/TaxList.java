/*
 * Holds a list of Link entries and a list of Tax entries and carries them between Android
 * components through a Parcel. writeToParcel turns the whole object into JSON with the Gson
 * instance from Utils, compresses that text, and writes the compressed length followed by the
 * bytes. CREATOR reads those two values back in the same order, decompresses them and parses the
 * JSON into a new instance. Both directions log their timing and sizes under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

/**
* This class is datum that gets read or written with the Gson library. When parceled, it is
* written as compressed JSON.
* 
*/


public class TaxList implements Parcelable
{
    
    private static final String TAG = TaxList.class.getSimpleName();
    
    protected List<Link> links;
    
    protected List<Tax> taxes;
    
    public TaxList(List<Link> links, List<Tax> taxes) {
        this();
        this.links = links;
        this.taxes = taxes;
    }

    public TaxList() {
        super();
    }
    
    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    @Override
    public String toString() {
        
        return "TaxList [links=" + links + ", taxes=" + taxes + "]";
    }


	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}
    
	public void writeToParcel(Parcel dest, int flags) {
	    long start = System.currentTimeMillis();
		try {
				
				String json = Utils.getGsonObject().toJson(this);

				byte[] result = Utils.compress(json);
				
				// The length is written first so that createFromParcel can size its buffer before
				// it reads the array that follows.
				dest.writeInt(result.length);
				dest.writeByteArray(result);
				
                long end = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + result.length);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static final Parcelable.Creator<TaxList> CREATOR = new Parcelable.Creator<TaxList>() {
		public TaxList[] newArray(int size) {
			return new TaxList[size];
		}

		public TaxList createFromParcel(Parcel source) {
	
			// Stays null if decompression or Gson parsing throws, and that null is returned to the
			// caller.
			TaxList pojo = null;
		    long start = System.currentTimeMillis();
			int size = source.readInt();

			byte[] byteArr = new byte[size];

			source.readByteArray(byteArr);
			try {
				
				String json = Utils.decompress(byteArr);
				
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
				
				pojo = Utils.getGsonObject().fromJson(json, TaxList.class);
				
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
