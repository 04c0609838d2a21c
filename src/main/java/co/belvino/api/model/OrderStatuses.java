/*
 * Groups three status values for an order (fulfillment status, order status and a transaction
 * summary) and makes them Parcelable. The order status starts as OPENED, and the other two fields
 * start null. writeToParcel serializes the object to a string with Utils.getGsonObject, compresses
 * it with Utils.compress, and writes an int length and then the bytes. createFromParcel reads them
 * in the same order and reverses both steps.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class OrderStatuses implements Parcelable {

	private static final String TAG = "OrderStatuses";
	
	public static final Parcelable.Creator<OrderStatuses> CREATOR = new Parcelable.Creator<OrderStatuses>() {
		
		@Override
		public OrderStatuses[] newArray(int size) {
			return new OrderStatuses[size];
		}
		
		@Override
		public OrderStatuses createFromParcel(Parcel in) {
			
			long start = System.currentTimeMillis();
			// Returned as null if decompression or parsing throws.
			OrderStatuses orderStatuses = null;
			
			// Read the size of byte array
			int byteSize = in.readInt();

			// The int read just before sizes the buffer, and readByteArray expects it to equal the
			// stored array length. A negative or mismatched value throws outside the try.
			byte[] compressedBytes = new byte[byteSize];
			in.readByteArray(compressedBytes);

			try {
				String jsonString = Utils.decompress(compressedBytes);
				Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + jsonString.length());
				orderStatuses = Utils.getGsonObject().fromJson(jsonString, OrderStatuses.class);
				Log.d(TAG, " Gson Json string size:" + jsonString.length());
				long readTime = System.currentTimeMillis() - start;
				Log.d(TAG, " MEASURE_TIME Total read time "+ readTime);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return orderStatuses;
		}
	};
	
	protected FulfillmentStatus fulfillmentStatus;
	/**
	 * When an instance comes from the no-arg constructor and the parsed input has no status, this
	 * OPENED default is what remains.
	 */
	protected OrderStatus status = OrderStatus.OPENED;
	protected TransactionStatusSummary transactionStatusSummary;

	public OrderStatuses() {

	}

	public OrderStatuses(FulfillmentStatus fulfillmentStatus, OrderStatus status,
			TransactionStatusSummary transactionStatusSummary) {
		// The OPENED default is overwritten by the status argument, even when that argument is
		// null.
		this();
		this.fulfillmentStatus = fulfillmentStatus;
		this.status = status;
		this.transactionStatusSummary = transactionStatusSummary;
	}

	/**
	 * Get fulfillmentStatus.
	 * 
	 * 
	 * @return fulfillmentStatus as FulfillmentStatus
	 */
	public FulfillmentStatus getFulfillmentStatus() {
		return fulfillmentStatus;
	}

	/**
	 * Set fulfillmentStatus.
	 * 
	 * @param fulfillmentStatus
	 *            the value to set.
	 */
	public void setFulfillmentStatus(FulfillmentStatus fulfillmentStatus) {
		this.fulfillmentStatus = fulfillmentStatus;
	}

	/**
	 * Get status.
	 * 
	 * 
	 * @return status as OrderStatus
	 */
	public OrderStatus getStatus() {
		return status;
	}

	/**
	 * Set status.
	 * 
	 * @param status
	 *            the value to set.
	 */
	public void setStatus(OrderStatus status) {
		this.status = status;
	}

	/**
	 * Get transactionStatusSummary.
	 * 
	 * 
	 * @return transactionStatusSummary as TransactionStatusSummary
	 */
	public TransactionStatusSummary getTransactionStatusSummary() {
		return transactionStatusSummary;
	}

	/**
	 * Set transactionStatusSummary.
	 * 
	 * @param transactionStatusSummary
	 *            the value to set.
	 */
	public void setTransactionStatusSummary(TransactionStatusSummary transactionStatusSummary) {
		this.transactionStatusSummary = transactionStatusSummary;
	}

	@Override
    public String toString() {
        return "OrderStatuses [fulfillmentStatus=" + fulfillmentStatus + ", status=" + status
                + ", transactionStatusSummary=" + transactionStatusSummary + "]";
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		long start = System.currentTimeMillis();
		
		try {
			
			// Only IOException is caught below; runtime failures from serialization propagate.
			String jsonString = Utils.getGsonObject().toJson(this);
			byte[] compressedByteArray = Utils.compress(jsonString);
			// Length is written before the bytes, which is the order createFromParcel reads them
			// in.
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
		// Returns 0 because the flattened content holds no file descriptors.
		return 0;
	}

}
