/*
 * Describes a set of installment plans with a creation time, minimum and maximum installment
 * counts and an id, and carries it across an Android Parcel as compressed JSON. writeToParcel
 * serializes the object with the serializer from Utils, compresses the text, and writes its byte
 * length and then the bytes. CREATOR reads the length, sizes an array, reads the bytes, and
 * decompresses and parses them back into an Installment. The reader must consume the parcel in
 * that same order.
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
import java.util.UUID;

public class Installment implements Parcelable {

	private static final String TAG = Installment.class.getSimpleName();

	protected Calendar createdAt;
	protected Integer minInstallments;
	protected Integer maxInstallments;
	protected List<InstallmentPlan> installmentPlans;
	protected UUID id;

	public Installment(Calendar createdAt, Integer minInstallments, Integer maxInstallments,
			List<InstallmentPlan> installmentPlans, UUID id) {
		this();
		this.createdAt = createdAt;
		this.minInstallments = minInstallments;
		this.maxInstallments = maxInstallments;
		this.installmentPlans = installmentPlans;
		this.id = id;
	}

	/**
	 * The empty constructor gives the JSON parser in CREATOR a way to create an instance before it
	 * fills the fields from the text.
	 */
	public Installment() {
	}

	public Calendar getCreatedAt() {
		return this.createdAt;
	}

	public void setCreatedAt(Calendar createdAt) {
		this.createdAt = createdAt;
	}

	public Integer getMinInstallments() {
		return this.minInstallments;
	}

	public void setMinInstallments(Integer minInstallments) {
		this.minInstallments = minInstallments;
	}

	public Integer getMaxInstallments() {
		return this.maxInstallments;
	}

	public void setMaxInstallments(Integer maxInstallments) {
		this.maxInstallments = maxInstallments;
	}

	public List<InstallmentPlan> getInstallmentPlans() {
		return this.installmentPlans;
	}

	public void setInstallmentPlans(List<InstallmentPlan> installmentPlans) {
		this.installmentPlans = installmentPlans;
	}

	public UUID getId() {
		return this.id;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	public String toString() {
		// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. The
		// pattern uses a 12-hour clock with an AM/PM marker, so 14:05 prints as 02:05 PM, in the
		// device's default time zone rather than the Calendar's own.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		return "Installment [createdAt=" + (this.createdAt == null ? "null" : sdf.format(this.createdAt.getTime()))
				+ ", minInstallments=" + this.minInstallments + ", maxInstallments=" + this.maxInstallments
				+ ", installmentPlans=" + this.installmentPlans + ", id=" + this.id + "]";
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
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
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - totalTime) + " size:" + json.length()
                    + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
	}

    public final static Parcelable.Creator<Installment> CREATOR = new Creator<Installment>() {
        public Installment createFromParcel(Parcel source) {
            long totalTimeRead = System.currentTimeMillis();
            // Must match the int written by writeToParcel. readByteArray below checks the array
            // length against the stored one and throws if they differ, and that call sits outside
            // the try.
            int actualSize = source.readInt();
            byte[] compressedByte = new byte[actualSize];
            source.readByteArray(compressedByte);
            try {
                String json = Utils.decompress(compressedByte);
                Log.d(TAG, " MEASURE_TIME Received bytes " + actualSize + " json size:" +  json.length());
                Installment installment = Utils.getGsonObject().fromJson(json, Installment.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - totalTimeRead));

                return installment;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any failure in decompressing or parsing ends here with a null Installment; the stack
            // trace is only printed.
            return null;
        }

        public Installment[] newArray(int size) {
            return new Installment[size];
        }
    };

}
