/*
 * Records stock figures for one store ID (stock and available counts, reorder point and reorder
 * level, all as Floats) with creation and update times, and carries them through an Android Parcel
 * as compressed JSON. writeToParcel serializes the object with the Utils serializer, compresses
 * the text, and writes the compressed length and then the bytes. CREATOR reads in that order,
 * decompresses, and parses the result back into an Inventory. toString formats both timestamps for
 * logs.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

public class Inventory implements Parcelable {

	private static final String TAG = Inventory.class.getSimpleName();

	protected Calendar createdAt;
	protected Calendar updatedAt;
	/**
	 * The counts are boxed Floats, so any of them may be null, and unboxing an unset one throws;
	 * arithmetic on them also carries float rounding.
	 */
	protected Float stockCount;
	protected Float availableCount;
	protected Float reOrderPoint;
	protected Float reOrderLevel;
	protected UUID storeId;

	public Inventory(Calendar createdAt, Calendar updatedAt, Float stockCount, Float availableCount,
			Float reOrderPoint, Float reOrderLevel, UUID storeId) {
		this();
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.stockCount = stockCount;
		this.availableCount = availableCount;
		this.reOrderPoint = reOrderPoint;
		this.reOrderLevel = reOrderLevel;
		this.storeId = storeId;
	}

	/**
	 * Left empty so the JSON parser can create an instance and then fill every field from the
	 * text.
	 */
	public Inventory() {
	}

	public Calendar getCreatedAt() {
		return this.createdAt;
	}

	public void setCreatedAt(Calendar createdAt) {
		this.createdAt = createdAt;
	}

	public Calendar getUpdatedAt() {
		return this.updatedAt;
	}

	public void setUpdatedAt(Calendar updatedAt) {
		this.updatedAt = updatedAt;
	}

	public Float getStockCount() {
		return this.stockCount;
	}

	public void setStockCount(Float stockCount) {
		this.stockCount = stockCount;
	}

	public Float getAvailableCount() {
		return this.availableCount;
	}

	public void setAvailableCount(Float availableCount) {
		this.availableCount = availableCount;
	}

	public Float getReOrderPoint() {
		return this.reOrderPoint;
	}

	public void setReOrderPoint(Float reOrderPoint) {
		this.reOrderPoint = reOrderPoint;
	}

	public Float getReOrderLevel() {
		return this.reOrderLevel;
	}

	public void setReOrderLevel(Float reOrderLevel) {
		this.reOrderLevel = reOrderLevel;
	}

	public UUID getStoreId() {
		return this.storeId;
	}

	public void setStoreId(UUID storeId) {
		this.storeId = storeId;
	}

	public String toString() {
		// A fresh formatter is made on each call. Dates render in the device's default time zone
		// and locale, so the same Calendar may print differently on another device, and 09:30
		// shows as 09:30 AM.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		return "Inventory [createdAt=" + (this.createdAt == null ? "null" : sdf.format(this.createdAt.getTime()))
				+ ", updatedAt=" + (this.updatedAt == null ? "null" : sdf.format(this.updatedAt.getTime())) + ", stockCount="
				+ this.stockCount + ", availableCount=" + this.availableCount + ", reOrderPoint=" + this.reOrderPoint
				+ ", reOrderLevel=" + this.reOrderLevel + ", storeId=" + this.storeId + "]";
	}

	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // Start time for the write measurement; the log reports the difference in milliseconds
        // alongside the JSON length and the compressed size.
        long totalTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - totalTime) + " size:" + json.length()
                    + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
	}

    public final static Parcelable.Creator<Inventory> CREATOR = new Creator<Inventory>() {
        public Inventory createFromParcel(Parcel source) {
            long totalTimeRead = System.currentTimeMillis();
            // Read first because the byte array must be allocated at exactly the written length
            // before readByteArray fills it.
            int actualSize = source.readInt();
            byte[] compressedByte = new byte[actualSize];
            source.readByteArray(compressedByte);
            try {
                String json = Utils.decompress(compressedByte);
                Log.d(TAG, " MEASURE_TIME Received bytes " + actualSize + " json size:" +  json.length());
                Inventory inventory = Utils.getGsonObject().fromJson(json, Inventory.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - totalTimeRead));

                return inventory;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any Exception from decompressing or parsing leads here; a length mismatch in
            // readByteArray above is outside the try and still propagates.
            return null;
        }

        public Inventory[] newArray(int size) {
            return new Inventory[size];
        }
    };

}
