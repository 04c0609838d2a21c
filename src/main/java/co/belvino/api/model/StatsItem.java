package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * Represents a single stats item that can be returned by the Stats Api.
 * Contains the values of the stats item, and the label describing it. 
 *
 */
public class StatsItem implements Parcelable {
	private static final String TAG = StatsItem.class.getSimpleName();
	// associated value of a statistical property
    protected Integer value;
 	// String representation describing the statistical property
    protected String label;
 
    /**
	 * All arg constructor
	 * @param value Integer representing the stats value
	 * @param label String representing a stats label
	 */
    public StatsItem(Integer value, String label) {
    	this();
    	this.value = value;
    	this.label = label;
    }

    /**
	 * Empty constructor
	 */
     public StatsItem() {
		
	}  

    /**
	 * @return Integer representing the stats value
	 */
	public Integer getValue() {
		return value;
	}

	/**
	 * Set the integer value of the stats item
	 * @param value Integer value to set
	 */
	public void setValue(Integer value) {
		this.value = value;
	}
	
	/**
	 * @return String representing stats label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Set the label describing the stats item
	 * @param label label string to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "StatsItem [value=" + value + ", label=" + label
				+ "]";
	}

	/**
     * Create a  {@link StatsItem} instance from its parcel
     * representation. If an error occurs, return null.
     */
    public static final Parcelable.Creator<StatsItem> CREATOR = new Parcelable.Creator<StatsItem>() {
        public StatsItem[] newArray(int size) {
            return new StatsItem[size];
        }

        // The parcel layout is an int byte count followed by the compressed JSON written as a byte
        // array; this read order must match writeToParcel exactly.
        public StatsItem createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			int size = source.readInt();
			// The array is sized from the count so readByteArray receives a buffer of the length
			// it expects; a mismatch makes readByteArray throw.
			byte[] compressed = new byte[size];
			source.readByteArray(compressed);
			StatsItem inst = null;
			try {
				String json = Utils.decompress(compressed);
				Log.d(TAG, " MEASURE_TIME Received bytes "+size+" json size:" + json.length());
				inst = Utils.getGsonObject().fromJson(json, StatsItem.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
				return inst;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

    };

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		long startTime = System.currentTimeMillis();
		try {
			// The whole object is sent as Gson JSON, so every non-transient field travels, and the
			// reader gets it back through Gson rather than a constructor.
			String json = Utils.getGsonObject().toJson(this);
			byte[] compressed = Utils.compress(json);
			dest.writeInt(compressed.length);
			dest.writeByteArray(compressed);
			Log.d(TAG, " MEASURE_TIME Total write time "
					+ (System.currentTimeMillis() - startTime)+" size:"+ json.length() +" compressedSize:"+compressed.length);
		} catch (IOException e) {
			e.printStackTrace();	
		}
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}
