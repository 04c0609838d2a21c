/*
 * Wraps a list of Stay records together with links and a Long count, and moves the whole wrapper
 * across an Android Parcel as one JSON payload. writeToParcel serializes it, nested stays
 * included, with the Gson instance from Utils, passes the JSON through Utils.compress, and writes
 * the length and then the bytes. CREATOR.createFromParcel reverses those steps in the same order.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class StayList implements Parcelable {
	private static final String TAG = StayList.class.getSimpleName();
	protected List<Link> links;
	protected List<Stay> stays;
	protected Long count;

	/**
	 * Keeps the given lists by reference, and nothing checks count against the size of stays.
	 */
	public StayList(List<Link> links, List<Stay> stays, Long count) {
		this();
		this.links = links;
		this.stays = stays;
		this.count = count;
	}

	public StayList() {
	}

	public List<Link> getLinks() {
		return links;
	}

	public void setLinks(List<Link> links) {
		this.links = links;
	}

	public List<Stay> getStays() {
		return stays;
	}

	public void setStays(List<Stay> stays) {
		this.stays = stays;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("StayList [links=");
		sb.append(links);
		sb.append(", stays=");
		sb.append(stays);
		sb.append(", count=");
		sb.append(count);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Create a {@link StayList} instance from its parcel representation. If an
	 * error occurs, return null.
	 */
	public static final Parcelable.Creator<StayList> CREATOR = new Parcelable.Creator<StayList>() {
		public StayList[] newArray(int size) {
			return new StayList[size];
		}

		public StayList createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			// The count written first sizes the buffer that readByteArray then fills, so reader
			// and writer must agree on this int-then-bytes order.
			int size = source.readInt();
			byte[] compressed = new byte[size];
			source.readByteArray(compressed);
			StayList inst = null;
			// Failures in Utils.decompress or in Gson parsing return null. A failure while reading
			// the parcel itself happens before the try and propagates to the caller.
			try {
				String json = Utils.decompress(compressed);
				Log.d(TAG, " MEASURE_TIME Received bytes " + size
						+ " json size:" + json.length());
				inst = Utils.getGsonObject().fromJson(json, StayList.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time "
						+ (System.currentTimeMillis() - startTime));

				return inst;
			} catch (Exception e) {
				e.printStackTrace();

			}
			return null;
		}
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		long startTime = System.currentTimeMillis();
		try {
			// Gson serializes the nested Stay objects as part of this one JSON string; their own
			// writeToParcel is not used.
			String json = Utils.getGsonObject().toJson(this);
			byte[] compressed = Utils.compress(json);
			dest.writeInt(compressed.length);
			dest.writeByteArray(compressed);
			Log.d(TAG, " MEASURE_TIME Total write time "
					+ (System.currentTimeMillis() - startTime) + " size:"
					+ json.length() + " compressedSize:" + compressed.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}
