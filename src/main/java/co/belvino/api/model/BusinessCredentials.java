/*
 * Carries three string maps of credentials, one each at business, store and store-device level,
 * together with a business UUID. It is filled through the constructor or the setters, and each map
 * is passed around by reference. To cross Android Parcels it is turned into JSON with the shared
 * Utils mapper and compressed, and a length followed by the bytes is written. CREATOR reads the
 * two items back in that order and parses them.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

public class BusinessCredentials implements Parcelable {

    private static final String TAG = BusinessCredentials.class.getSimpleName();

    /**
     * Getters return these maps themselves rather than copies, so edits through them change this
     * object.
     */
    protected Map<String, String> businessCredentials;

    protected Map<String, String> storeCredentials;

    protected Map<String, String> storeDeviceCredentials;

    /**
     * Stored separately from the three maps; it is set and read like any other field.
     */
    protected UUID businessId;

    /**
     * Parameters follow field order. this() only calls super, so these four assignments are the
     * full state, and any of them may be null.
     */
    public BusinessCredentials(Map<String, String> businessCredentials, Map<String, String> storeCredentials, Map<String, String> storeDeviceCredentials, UUID businessId) {
        this();
        this.businessCredentials = businessCredentials;
        this.storeCredentials = storeCredentials;
        this.storeDeviceCredentials = storeDeviceCredentials;
        this.businessId = businessId;
    }

    public BusinessCredentials() {
        super();

    }

    /**
     * @return the businessCredentials
     */
    public Map<String, String> getBusinessCredentials() {
        return businessCredentials;
    }

    /**
     * @param businessCredentials the businessCredentials to set
     */
    public void setBusinessCredentials(Map<String, String> businessCredentials) {
        this.businessCredentials = businessCredentials;
    }

    /**
     * @return the storeCredentials
     */
    public Map<String, String> getStoreCredentials() {
        return storeCredentials;
    }

    /**
     * @param storeCredentials the storeCredentials to set
     */
    public void setStoreCredentials(Map<String, String> storeCredentials) {
        this.storeCredentials = storeCredentials;
    }

    /**
     * @return the storeDeviceCredentials
     */
    public Map<String, String> getStoreDeviceCredentials() {
        return storeDeviceCredentials;
    }

    /**
     * @param storeDeviceCredentials the storeDeviceCredentials to set
     */
    public void setStoreDeviceCredentials(Map<String, String> storeDeviceCredentials) {
        this.storeDeviceCredentials = storeDeviceCredentials;
    }

    /**
     * @return the businessId
     */
    public UUID getBusinessId() {
        return businessId;
    }

    /**
     * @param businessId the businessId to set
     */
    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each map prints every one of its entries through its own toString. A null map prints as
        // null.
        builder.append("BusinessCredentials [businessCredentials=").append(businessCredentials).append(", storeCredentials=").append(storeCredentials).append(", storeDeviceCredentials=")
                .append(storeDeviceCredentials).append(", businessId=").append(businessId).append("]");
        return builder.toString();
    }

    public static final Creator<BusinessCredentials> CREATOR = new Creator<BusinessCredentials>() {

        @Override
        public BusinessCredentials[] newArray(int size) {
            return new BusinessCredentials[size];
        }

        @Override
        public BusinessCredentials createFromParcel(Parcel in) {
            final long startTimeMillis = System.currentTimeMillis();
            // The int prefix sizes the buffer to the array length readByteArray expects.
            // Decompress or parse failures inside the try are printed and produce a null result,
            // while errors in these reads propagate.
            final int byteCount = in.readInt();
            final byte[] interBytes = new byte[byteCount];
            in.readByteArray(interBytes);
            try {
                final String decompressString = Utils.decompress(interBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteCount + " json size:" + decompressString.length());
                BusinessCredentials object = Utils.getGsonObject().fromJson(decompressString, BusinessCredentials.class);
                Log.d(TAG, " Gson Json string size:" + decompressString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTimeMillis));
                return object;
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
        final long startTimeMillis = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            // compress runs before both writes and is the only call here that declares
            // IOException, so on failure dest gets nothing from this object. Otherwise the length
            // is written and then the bytes, in the order CREATOR reads them.
            byte[] interBytes = Utils.compress(jsonString);
            dest.writeInt(interBytes.length);
            dest.writeByteArray(interBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTimeMillis) + " size:"
                    + jsonString.length() + " compressedSize:" + interBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
