/*
 * Pairs a returned Order with a Boolean partial flag and makes the pair Parcelable. writeToParcel
 * serializes the whole object to a string through Utils.getGsonObject, compresses it with
 * Utils.compress, and writes the byte count and then the bytes. createFromParcel reads them back
 * in that order and reverses both steps.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class OrderReturn implements Parcelable{

private static final String TAG = "OrderReturn";
	
	public static final Parcelable.Creator<OrderReturn> CREATOR = new Parcelable.Creator<OrderReturn>() {
		
		@Override
		public OrderReturn[] newArray(int size) {
			return new OrderReturn[size];
		}
		
		@Override
		public OrderReturn createFromParcel(Parcel in) {
			
			long start = System.currentTimeMillis();
			// Stays null if decompressing or parsing throws, and that null is what the caller
			// receives.
			OrderReturn returnObject = null;
			// Read the size of byte array
			int byteSize = in.readInt();

			// Sized from the preceding int; a negative value throws here, outside the try.
			byte[] compressedBytes = new byte[byteSize];
			in.readByteArray(compressedBytes);

			try {
				String jsonString = Utils.decompress(compressedBytes);
				Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + jsonString.length());
				returnObject = Utils.getGsonObject().fromJson(jsonString, OrderReturn.class);
				Log.d(TAG, " Gson Json string size:" + jsonString.length());
				long readTime = System.currentTimeMillis() - start;
				Log.d(TAG, " MEASURE_TIME Total read time "+ readTime);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return returnObject;
		}
	};

    protected Boolean partial;
    protected Order returnOrder;

    /**
     * Both values are stored as given, so either may be null.
     */
    public OrderReturn(Boolean partial, Order returnOrder) {
        this();
        this.partial = partial;
        this.returnOrder = returnOrder;
    }

    public OrderReturn() {
    }

    /**
     * Get partial.
     *
     * @return partial as java.lang.Boolean
     */
    public Boolean isPartial() {
        // Returns the boxed flag, which is null when never set, so unboxing it in a condition
        // throws NullPointerException.
        return partial;
    }

    /**
     * Set partial.
     *
     * @param partial the value to set.
     */
    public void setPartial(Boolean partial) {
        this.partial = partial;
    }

    /**
     * Get returnOrder.
     *
     * @return returnOrder as co.belvino.api.model.Order
     */
    public Order getReturnOrder() {
        return returnOrder;
    }

    /**
     * Set returnOrder.
     *
     * @param returnOrder the value to set.
     */
    public void setReturnOrder(Order returnOrder) {
        this.returnOrder = returnOrder;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		long start = System.currentTimeMillis();
		
		try {
			
			// Only IOException is caught; a runtime exception from toJson reaches the caller.
			String jsonString = Utils.getGsonObject().toJson(this);
			byte[] compressedByteArray = Utils.compress(jsonString);
			// The byte count comes first, matching the read order in createFromParcel.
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
    
    @Override
	public int describeContents() {
		// Nothing here is a file descriptor, hence 0.
		return 0;
	}

    @Override
    public String toString() {
        return "OrderReturn [partial=" + partial + ", returnOrder=" + returnOrder + "]";
    }

}
