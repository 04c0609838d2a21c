/*
 * Holds an identification record with creation and update times, a type string and an id string,
 * and moves it across an Android Parcel as compressed JSON. writeToParcel serializes the object
 * with the shared Gson from Utils, compresses it, and writes the compressed length followed by the
 * bytes. CREATOR.createFromParcel reads them in the same order, decompresses them and rebuilds a
 * new GovernmentId. toString formats the two Calendar fields as readable times.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GovernmentId implements Parcelable {

    private static final String TAG = "GovernmentId";

    /**
     * The constructor and setters keep the caller's Calendar by reference, so changing that
     * Calendar afterwards changes this record.
     */
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected String type;
    protected String governmentId;

    public GovernmentId(Calendar createdAt, Calendar updatedAt, String type, String governmentId) {
        this();

        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.type = type;
        this.governmentId = governmentId;
    }

    public GovernmentId() {
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGovernmentId() {
        return governmentId;
    }

    public void setGovernmentId(String governmentId) {
        this.governmentId = governmentId;
    }

    @Override
    public String toString() {
        // A new formatter is built on each call. The pattern gives month/day/year and a 12-hour
        // clock with an AM/PM marker, in the default locale and time zone, so 14:05 prints as
        // 02:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Each Calendar is turned into a Date before formatting; a null Calendar prints as the
        // text null instead of throwing.
        return "GovernmentId [createdAt=" + (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt="
                + (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) + ", type=" + type + ", governmentId=" + governmentId
                + "]";
    }

    public static final Parcelable.Creator<GovernmentId> CREATOR = new Parcelable.Creator<GovernmentId>() {

        @Override
        public GovernmentId[] newArray(int size) {
            return new GovernmentId[size];
        }

        @Override
        public GovernmentId createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            int read = source.readInt();
            byte[] readBytes = new byte[read];
            source.readByteArray(readBytes);

            try {
                String jsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + read + " json size:" + jsonString.length());
                GovernmentId fromJson = Utils.getGsonObject().fromJson(jsonString, GovernmentId.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return fromJson;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // Writes the length first and then the bytes, matching the order in which
            // createFromParcel reads them.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + jsonString.length()
                    + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
