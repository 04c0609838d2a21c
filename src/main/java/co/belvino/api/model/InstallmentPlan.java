/*
 * Holds one installment plan, a code and a description with a creation time and an id, and carries
 * it through an Android Parcel as compressed JSON. Writing serializes the whole object to JSON
 * text, compresses it, and stores the compressed length followed by the bytes. Reading in CREATOR
 * follows the same order, decompresses, and parses the text back into a new InstallmentPlan.
 * Elapsed times and sizes are logged on both sides.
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

public class InstallmentPlan implements Parcelable {

	private static final String TAG = InstallmentPlan.class.getSimpleName();

	protected Calendar createdAt;
	protected String code;
	protected String description;
	protected UUID id;

	public InstallmentPlan(Calendar createdAt, String code, String description, UUID id) {
		this();
		this.createdAt = createdAt;
		this.code = code;
		this.description = description;
		this.id = id;
	}

	public InstallmentPlan() {
	}

	public Calendar getCreatedAt() {
		return this.createdAt;
	}

	public void setCreatedAt(Calendar createdAt) {
		this.createdAt = createdAt;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public UUID getId() {
		return this.id;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	public String toString() {
		// Built per call because SimpleDateFormat keeps mutable state; a null createdAt prints as
		// the word null instead of failing in getTime().
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		return "InstallmentPlan [createdAt=" + (this.createdAt == null ? "null" : sdf.format(this.createdAt.getTime()))
				+ ", code=" + this.code + ", description=" + this.description + ", id=" + this.id + "]";
	}

	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        long totalTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            // The size value counts characters of the JSON string while compressedSize counts
            // bytes, so the two give the ratio only approximately.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - totalTime) + " size:" + json.length()
                    + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
	}

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and stay static.
     */
    public final static Parcelable.Creator<InstallmentPlan> CREATOR = new Creator<InstallmentPlan>() {
        public InstallmentPlan createFromParcel(Parcel source) {
            long totalTimeRead = System.currentTimeMillis();
            int actualSize = source.readInt();
            byte[] compressedByte = new byte[actualSize];
            source.readByteArray(compressedByte);
            try {
                String json = Utils.decompress(compressedByte);
                Log.d(TAG, " MEASURE_TIME Received bytes " + actualSize + " json size:" +  json.length());
                InstallmentPlan installmentPlan = Utils.getGsonObject().fromJson(json, InstallmentPlan.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - totalTimeRead));

                return installmentPlan;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        // Used by Parcel to allocate a typed array when a whole array of plans is read.
        public InstallmentPlan[] newArray(int size) {
            return new InstallmentPlan[size];
        }
    };

}
