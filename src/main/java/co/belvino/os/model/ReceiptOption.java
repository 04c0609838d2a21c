/*
 * Describes one receipt delivery choice with its type, title, label, id and a data string, and
 * parcels it as compressed JSON prefixed by the byte count. Both directions log timing and sizes
 * at debug level; caught failures are logged rather than thrown, with writing leaving the parcel
 * untouched and reading returning null.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.ConcurrentModificationException;

public class ReceiptOption implements Parcelable {
	private static final String TAG = "ReceiptOption";
	String data;
	ReceiptType type;
	String title;
	String id;
	String label;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ReceiptType getType() {
		return type;
	}

	public void setType(ReceiptType type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Start time for the debug log that reports elapsed milliseconds, JSON length and
		// compressed length.
		long writeStart = System.currentTimeMillis();
		try {
			String json = Utils.getGsonObject().toJson(this);
			byte []compressedBytes = Utils.compress(json);
			dest.writeInt(compressedBytes.length);
			dest.writeByteArray(compressedBytes);
			Log.d(TAG, " MEASURE_TIME Total write time "+(System.currentTimeMillis()-writeStart) + " size:"+json.length() + " compressedSize:"+compressedBytes.length);
		} catch (IOException e) {
			Log.e(TAG, "Failed to parcel ReceiptOption object",e);
		} catch(ConcurrentModificationException e) {
			Log.e(TAG, "Failed to parcel ReceiptOption object",e);
		}
	}

	public static final Creator<ReceiptOption> CREATOR = new Creator<ReceiptOption>() {
		@Override
		public ReceiptOption[] newArray(int size)
		{
			return new ReceiptOption[size];
		}
		
		@Override
		public ReceiptOption createFromParcel(Parcel in)
		{
			try {
				long startTime = System.currentTimeMillis();
				int compressedBytesLength = in.readInt();
				// A negative length, or one larger than the unread data, is logged and rejected
				// before the array is allocated.
				if (compressedBytesLength < 0 || compressedBytesLength > in.dataAvail()) {
					Log.e(TAG, "Invalid length while un-parceling ReceiptOption object: " + compressedBytesLength);
					return null;
				}

				byte[] compressedBytes = new byte[compressedBytesLength];
				in.readByteArray(compressedBytes);
				// The inner handler covers decompression and JSON errors; the outer one covers
				// runtime errors from reading the parcel itself, such as a byte array whose stored
				// length differs from the one allocated.
				try {
					String json = Utils.decompress(compressedBytes);
					Log.d(TAG, " MEASURE_TIME Received bytes "+compressedBytesLength + " json size:"+json.length());
					ReceiptOption option = Utils.getGsonObject().fromJson(json, ReceiptOption.class);
					Log.d(TAG, " Gson Json string size:"+json.length());
					Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis()-startTime));
					return option;
				}
				catch(Exception ex) {
					Log.e(TAG, "Exception occurred while unparceling ReceiptOption object", ex);
					return null;
				}
			}
			catch (RuntimeException e)
			{
				Log.e(TAG, "Error while un-parceling ReceiptOption object", e);
			}
			return null;
		}
	};

	@Override
	public String toString() {
		// String fields are shown in single quotes and the type by its constant name, so a null
		// string prints as 'null'.
		return "ReceiptOption{" +
				"data='" + data + '\'' +
				", type=" + type +
				", title='" + title + '\'' +
				", id='" + id + '\'' +
				", label='" + label + '\'' +
				'}';
	}
}
