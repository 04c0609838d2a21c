/*
 * Pairs a mood label with a BigDecimal confidence value and carries the pair between Android
 * components as compressed JSON. writeToParcel serializes both fields with the Gson instance from
 * Utils, compresses the string, and writes the length before the bytes. CREATOR reads them back in
 * that order and lets Gson rebuild the object.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.math.BigDecimal;

/**
* This class is datum that gets read or written with the Gson library. When parceled, it is
* written as compressed JSON.
* 
*/


public class TextSentiment implements Parcelable
{
    
    private static final String TAG = TextSentiment.class.getSimpleName();
    
    /**
     * A BigDecimal keeps the exact decimal digits that arrive in the JSON, without rounding them
     * to a double.
     */
    protected BigDecimal confidence;
    
    protected String mood;
    
    public TextSentiment(BigDecimal confidence, String mood) {
        this();
        this.confidence = confidence;
        this.mood = mood;
    }

    public TextSentiment() {
        super();
    }
    
    public BigDecimal getConfidence() {
        return confidence;
    }

    public void setConfidence(BigDecimal confidence) {
        this.confidence = confidence;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    @Override
    public String toString() {
        
        // BigDecimal's toString can switch to exponent notation for some scales, so the printed
        // confidence may not look like the JSON input.
        return "TextSentiment [confidence=" + confidence + ", mood=" + mood + "]";
    }


	public int describeContents() {
		return 0;
	}
    
	public void writeToParcel(Parcel dest, int flags) {
	    long start = System.currentTimeMillis();
		try {
				
				String json = Utils.getGsonObject().toJson(this);

				byte[] result = Utils.compress(json);
				
				// The length comes first so the reader can allocate an exact buffer, and Parcel
				// checks the array against that buffer on reading.
				dest.writeInt(result.length);
				dest.writeByteArray(result);
				
                long end = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + result.length);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static final Parcelable.Creator<TextSentiment> CREATOR = new Parcelable.Creator<TextSentiment>() {
		public TextSentiment[] newArray(int size) {
			return new TextSentiment[size];
		}

		public TextSentiment createFromParcel(Parcel source) {
	
			TextSentiment pojo = null;
		    long start = System.currentTimeMillis();
			// This read must come first to match writeToParcel. If this read or the array read
			// throws, the exception is not caught here.
			int size = source.readInt();

			byte[] byteArr = new byte[size];

			source.readByteArray(byteArr);
			try {
				
				String json = Utils.decompress(byteArr);
				
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
				
				// On any exception from decompression or parsing, the trace is printed and null is
				// returned.
				pojo = Utils.getGsonObject().fromJson(json, TextSentiment.class);
				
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
