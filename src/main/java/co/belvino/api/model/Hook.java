/*
 * Holds a subscription record: an active flag, creation and update times, a list of event type
 * strings, string ids for the hook and the application, a secret, a delivery URL and a UUID
 * business id. It is a mutable bean that crosses an Android Parcel as compressed JSON.
 * writeToParcel turns it into JSON with the shared Gson from Utils, compresses the string, and
 * writes the byte count followed by the bytes. CREATOR.createFromParcel reads them in that order
 * and rebuilds a new Hook. toString renders the two Calendar fields as formatted times.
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

public class Hook implements Parcelable {

    private static final String TAG = "Hook";

    /**
     * Boxed, so isActive can return null; unboxing that null into a boolean throws
     * NullPointerException.
     */
    protected Boolean active; // indicates whether or not the subscription is active
    protected Calendar createdAt;
    protected Calendar updatedAt;
    /**
     * The constructor, getter and setter all keep this list by reference, so a change made through
     * any holder is seen by all of them.
     */
    protected List<String> eventTypes;
    protected String id; // hook id
    protected String applicationId; // application id
    protected String secret;
    protected String deliveryUrl;
    protected UUID businessId;

    /**
     * Runs the empty constructor, then stores all nine arguments unchecked, keeping the list and
     * the Calendar objects by reference.
     */
    public Hook(Boolean active, Calendar createdAt, Calendar updatedAt, List<String> eventTypes, String id, String applicationId,
            String secret, String deliveryUrl, UUID businessId) {
        this();

        this.active = active;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.eventTypes = eventTypes;
        this.id = id;
        this.applicationId = applicationId;
        this.secret = secret;
        this.deliveryUrl = deliveryUrl;
        this.businessId = businessId;
    }

    public Hook() {
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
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

    public List<String> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<String> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    public UUID getBusinessId() {
        return businessId;
    }

    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    @Override
    public String toString() {
        // Built on each call. With this pattern, an hour of 14 prints as 02 followed by PM, in the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // A null Calendar prints as null instead of being formatted. eventTypes prints through
        // List.toString, for example [a, b], or as null.
        return "Hook [active=" + active + ", createdAt=" + (createdAt == null ? "null" : sdf.format(createdAt.getTime()))
                + ", updatedAt=" + (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) + ", eventTypes=" + eventTypes
                + ", id=" + id + ", applicationId=" + applicationId + ", secret=" + secret + ", deliveryUrl=" + deliveryUrl
                + ", businessId=" + businessId + "]";
    }

    public static final Parcelable.Creator<Hook> CREATOR = new Parcelable.Creator<Hook>() {

        @Override
        public Hook[] newArray(int size) {
            return new Hook[size];
        }

        @Override
        public Hook createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            int read = source.readInt();
            byte[] readBytes = new byte[read];
            source.readByteArray(readBytes);

            try {
                String jsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + read + " json size:" + jsonString.length());
                Hook fromJson = Utils.getGsonObject().fromJson(jsonString, Hook.class);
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
            // If compress throws IOException, the exception is printed and nothing is written to
            // dest for this Hook.
            byte[] compressed = Utils.compress(jsonString);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + jsonString.length()
                    + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
