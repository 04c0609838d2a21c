/*
 * Holds one store device record as plain mutable fields: timestamps, key data, business
 * agreements, processor values, status, type and identifiers, with a full-argument constructor, an
 * empty constructor and get/set pairs. To cross an Android Parcel, writeToParcel turns the whole
 * object into JSON through Utils.getGsonObject() and compresses it with Utils.compress. It then
 * writes the byte count followed by the bytes. CREATOR.createFromParcel reads them back in that
 * same order, decompresses them and parses a new instance. toString gives a one-line summary with
 * formatted dates and the public key hidden.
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
import java.util.Map;
import java.util.UUID;

/**
 * The parcel holds one compressed JSON blob rather than separate field values, so instances can be
 * rebuilt from a parcel only through CREATOR.
 */
public class StoreDevice implements Parcelable {
    /**
     * Log tag for the timing and size lines written while parceling; it comes from the simple
     * class name.
     */
    private static final String TAG = StoreDevice.class.getSimpleName();

    /**
     * The three Calendar fields are the only values toString formats as dates; a null one prints
     * as the word null.
     */
    protected Calendar lastSeenAt;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected List<DeviceKekData> kekDetails;
    protected Long _id;
    protected Map<BusinessAgreementType, BusinessAgreement> businessAgreements;
    protected Map<String, String> processorData;
    protected PublicKeyVerificationData publicKeyVerification;
    /**
     * Enum-typed; a one-letter code maps to a value through StoreDeviceStatus.findByStatus or
     * StoreDeviceType.findByType, and both return null for an unknown code.
     */
    protected StoreDeviceStatus status;
    protected StoreDeviceType type;
    protected String externalTerminalId;
    protected String deviceId;
    protected String serialNumber;
    protected String name;
    /**
     * toString never prints this value, only whether it is present.
     */
    protected String publicKey;
    protected String catalogId;
    protected UUID storeId;

    /**
     * Assigns every field straight from its argument with no checks or copies, so any argument may
     * be null and the list and maps stay shared with the caller.
     */
    public StoreDevice(Calendar lastSeenAt,
                       Calendar createdAt,
                       Calendar updatedAt,
                       List<DeviceKekData> kekDetails,
                       Long _id,
                       Map<BusinessAgreementType, BusinessAgreement> businessAgreements,
                       Map<String, String> processorData,
                       PublicKeyVerificationData publicKeyVerification,
                       StoreDeviceStatus status,
                       StoreDeviceType type,
                       String externalTerminalId,
                       String deviceId,
                       String serialNumber,
                       String name,
                       String publicKey,
                       String catalogId,
                       UUID storeId) {
        // Chains to the no-argument constructor so both construction paths share its setup; its
        // body is empty.
        this();
        this.lastSeenAt = lastSeenAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.kekDetails = kekDetails;
        this._id = _id;
        this.businessAgreements = businessAgreements;
        this.processorData = processorData;
        this.publicKeyVerification = publicKeyVerification;
        this.status = status;
        this.type = type;
        this.externalTerminalId = externalTerminalId;
        this.deviceId = deviceId;
        this.serialNumber = serialNumber;
        this.name = name;
        this.publicKey = publicKey;
        this.catalogId = catalogId;
        this.storeId = storeId;
    }

    /**
     * Leaves every field null, so an object built this way needs its setters called before its
     * getters return anything.
     */
    public StoreDevice() {
    }

    public Calendar getLastSeenAt() {
        return lastSeenAt;
    }

    public void setLastSeenAt(Calendar lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * the map getters below behave the same way.
     */
    public List<DeviceKekData> getKekDetails() {
        return kekDetails;
    }

    public void setKekDetails(List<DeviceKekData> kekDetails) {
        this.kekDetails = kekDetails;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Map<BusinessAgreementType, BusinessAgreement> getBusinessAgreements() {
        return businessAgreements;
    }

    public void setBusinessAgreements(Map<BusinessAgreementType, BusinessAgreement> businessAgreements) {
        this.businessAgreements = businessAgreements;
    }

    public Map<String, String> getProcessorData() {
        return processorData;
    }

    public void setProcessorData(Map<String, String> processorData) {
        this.processorData = processorData;
    }

    public PublicKeyVerificationData getPublicKeyVerification() {
        return publicKeyVerification;
    }

    public void setPublicKeyVerification(PublicKeyVerificationData publicKeyVerification) {
        this.publicKeyVerification = publicKeyVerification;
    }

    public StoreDeviceStatus getStatus() {
        return status;
    }

    public void setStatus(StoreDeviceStatus status) {
        this.status = status;
    }

    public StoreDeviceType getType() {
        return type;
    }

    public void setType(StoreDeviceType type) {
        this.type = type;
    }

    public String getExternalTerminalId() {
        return externalTerminalId;
    }

    public void setExternalTerminalId(String externalTerminalId) {
        this.externalTerminalId = externalTerminalId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public UUID getStoreId() {
        return storeId;
    }

    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Builds a bracketed name=value summary in field declaration order; values other than the
        // dates and the key use their own toString or print null.
        StringBuilder builder = new StringBuilder();
        // A new formatter on each call, using the default locale and time zone and a 12-hour clock
        // with an AM/PM marker, so a time of 15:05 shows as 03:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        builder.append("StoreDevice [lastSeenAt=");
        // getTime turns the Calendar into the Date the formatter needs; the null check keeps a
        // missing timestamp from throwing.
        builder.append(lastSeenAt == null ? "null" : sdf.format(lastSeenAt.getTime()));
        builder.append(", createdAt=");
        builder.append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append(updatedAt == null ? "null" : sdf.format(updatedAt.getTime()));
        builder.append(", kekDetails=");
        builder.append(kekDetails);
        builder.append(", _id=");
        builder.append(_id);
        builder.append(", businessAgreements=");
        builder.append(businessAgreements);
        builder.append(", processorData=");
        builder.append(processorData);
        builder.append(", publicKeyVerification=");
        builder.append(publicKeyVerification);
        builder.append(", status=");
        builder.append(status);
        builder.append(", type=");
        builder.append(type);
        builder.append(", externalTerminalId=");
        builder.append(externalTerminalId);
        builder.append(", deviceId=");
        builder.append(deviceId);
        builder.append(", serialNumber=");
        builder.append(serialNumber);
        builder.append(", name=");
        builder.append(name);
        builder.append(", publicKey=");
        // A present key prints as ***masked*** and a missing one as null, so logging this object
        // never shows the key text.
        builder.append(publicKey == null ? "null" : "***masked***");
        builder.append(", catalogId=");
        builder.append(catalogId);
        builder.append(", storeId=");
        builder.append(storeId);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start time for the debug line that reports the elapsed milliseconds together with the
        // JSON length and the compressed size.
        long measureTime = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] bytes = Utils.compress(jsonString);
            // The separate length lets the reader allocate an array of exactly this size before
            // calling readByteArray, which needs the sizes to match.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - measureTime) + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            // An IOException can only come from compression, which runs before both writes, so in
            // that case the stack trace is printed and nothing is written to dest.
            e.printStackTrace();
        }
    }

    /**
     * Android finds this public static final field by the name CREATOR and uses it to rebuild
     * StoreDevice objects and arrays from a parcel.
     */
    public static final Parcelable.Creator<StoreDevice> CREATOR = new Parcelable.Creator<StoreDevice>() {

        @Override
        public StoreDevice[] newArray(int size) {
            // Allocates an array of the given size with every slot null.
            return new StoreDevice[size];
        }

        @Override
        public StoreDevice createFromParcel(Parcel dest) {
            StoreDevice object = null;
            long measureTime = System.currentTimeMillis();

            // These reads sit outside the try, so an exception raised by them reaches the caller
            // instead of turning into a null result.
            int bytesLength = dest.readInt();
            byte[] bytes = new byte[bytesLength];
            dest.readByteArray(bytes);

            try {
                String jsonStr = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytesLength + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, StoreDevice.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - measureTime));
            } catch (Exception e) {
                // Any exception from decompression or parsing is printed here and leaves object
                // null, which the method then returns.
                e.printStackTrace();
            }
            return object;
        }
    };
}
