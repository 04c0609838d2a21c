/*
 * Records one agreement: its kind, when it was accepted, by which user id, at what version, and
 * whether it is current or outdated. It is built through the constructor or the setters. It
 * crosses Android Parcels the same way its sibling models do: the object becomes JSON through the
 * shared Utils mapper and is compressed. The length and then the bytes are written, and CREATOR
 * reads them back in that order. toString formats acceptedAt for display.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BusinessAgreement implements Parcelable {

    private static final String TAG = BusinessAgreement.class.getSimpleName();

    /**
     * Both flags are boxed Booleans and may be null. isVersionOutdated and isCurrent return them
     * unchanged, so unboxing a null one in a condition throws.
     */
    protected Boolean versionOutdated;

    protected Boolean current;

    /**
     * The agreement kind. BusinessAgreementType pairs each constant with a one-letter code that
     * findByType resolves.
     */
    protected BusinessAgreementType type;

    protected Calendar acceptedAt;

    protected Long userId;

    protected String version;

    /**
     * Parameters follow field order. this() only reaches super, so these assignments make up the
     * whole state.
     */
    public BusinessAgreement(Boolean versionOutdated, Boolean current, BusinessAgreementType type, Calendar acceptedAt, Long userId, String version) {
        this();
        this.versionOutdated = versionOutdated;
        this.current = current;
        this.type = type;
        this.acceptedAt = acceptedAt;
        this.userId = userId;
        this.version = version;
    }

    public BusinessAgreement() {
        super();

    }

    /**
     * @return the versionOutdated
     */
    public Boolean isVersionOutdated() {
        return versionOutdated;
    }

    /**
     * @param versionOutdated the versionOutdated to set
     */
    public void setVersionOutdated(Boolean versionOutdated) {
        this.versionOutdated = versionOutdated;
    }

    /**
     * @return the current
     */
    public Boolean isCurrent() {
        return current;
    }

    /**
     * @param current the current to set
     */
    public void setCurrent(Boolean current) {
        this.current = current;
    }

    /**
     * @return the type
     */
    public BusinessAgreementType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(BusinessAgreementType type) {
        this.type = type;
    }

    /**
     * @return the acceptedAt
     */
    public Calendar getAcceptedAt() {
        return acceptedAt;
    }

    /**
     * @param acceptedAt the acceptedAt to set
     */
    public void setAcceptedAt(Calendar acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    /**
     * @return the userId
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // acceptedAt prints as month/day/year on a 12-hour clock with AM/PM, in the default time
        // zone, or as the text null when unset. No field here is masked.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder builder = new StringBuilder();
        builder.append("BusinessAgreement [versionOutdated=").append(versionOutdated).append(", current=").append(current).append(", type=").append(type).append(", acceptedAt=")
                .append(acceptedAt == null ? "null" : sdf.format(acceptedAt.getTime())).append(", userId=").append(userId).append(", version=").append(version).append("]");
        return builder.toString();
    }

    public static final Creator<BusinessAgreement> CREATOR = new Creator<BusinessAgreement>() {

        @Override
        public BusinessAgreement[] newArray(int size) {
            return new BusinessAgreement[size];
        }

        @Override
        public BusinessAgreement createFromParcel(Parcel in) {
            final long startTimeMillis = System.currentTimeMillis();
            // The length prefix is read first and then the bytes. Decompress and parse failures
            // inside the try end in a null return, while errors in these reads propagate.
            final int byteCount = in.readInt();
            final byte[] interBytes = new byte[byteCount];
            in.readByteArray(interBytes);
            try {
                final String decompressString = Utils.decompress(interBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteCount + " json size:" + decompressString.length());
                BusinessAgreement object = Utils.getGsonObject().fromJson(decompressString, BusinessAgreement.class);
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
            // compress is the only step that declares IOException, and it runs before both writes,
            // so a failure leaves dest untouched by this object. On success the int length
            // precedes the array, as CREATOR expects.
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
