/*
 * Holds a store terminal's timestamps, its list of TerminalId entries, serial, device id, name,
 * public key, catalog id and store id as mutable fields with constructors and get/set pairs. To
 * cross an Android Parcel, writeToParcel converts the whole object to JSON with
 * Utils.getGsonObject(), compresses it with Utils.compress and writes the byte count and then the
 * bytes. CREATOR.createFromParcel reads them back in that order, decompresses them and parses a
 * fresh instance. toString gives a one-line summary with the two timestamps formatted as dates.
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

public class StoreTerminal implements Parcelable {
    /**
     * Log tag for the timing and size lines written while parceling.
     */
    private static final String TAG = StoreTerminal.class.getSimpleName();

    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected List<TerminalId> terminalIds;
    protected String serial;
    protected String deviceId;
    protected String name;
    protected String publicKey;
    protected String catalogId;
    protected UUID storeId;

    /**
     * Assigns each field straight from its argument with no checks or copies, so nulls are
     * accepted and the list stays shared with the caller.
     */
    public StoreTerminal(Calendar createdAt, Calendar updatedAt, List<TerminalId> terminalIds, String serial, String deviceId, String name, String publicKey, String catalogId, UUID storeId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.terminalIds = terminalIds;
        this.serial = serial;
        this.deviceId = deviceId;
        this.name = name;
        this.publicKey = publicKey;
        this.catalogId = catalogId;
        this.storeId = storeId;
    }

    /**
     * Leaves every field null until the setters fill it in.
     */
    public StoreTerminal() {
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
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<TerminalId> getTerminalIds() {
        return terminalIds;
    }

    public void setTerminalIds(List<TerminalId> terminalIds) {
        this.terminalIds = terminalIds;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
        // Builds a bracketed name=value summary in field declaration order; a null value prints as
        // null.
        StringBuilder builder = new StringBuilder();
        // A new formatter on each call, using the default locale and time zone and a 12-hour clock
        // with an AM/PM marker, so a time of 15:05 shows as 03:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        builder.append("StoreTerminal [createdAt=");
        // The null check keeps a missing timestamp from throwing inside getTime.
        builder.append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append(updatedAt == null ? "null" : sdf.format(updatedAt.getTime()));
        builder.append(", terminalIds=");
        builder.append(terminalIds);
        builder.append(", serial=");
        builder.append(serial);
        builder.append(", deviceId=");
        builder.append(deviceId);
        builder.append(", name=");
        builder.append(name);
        builder.append(", publicKey=");
        builder.append(publicKey);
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
        long measureTime = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] bytes = Utils.compress(jsonString);
            // The separate length lets the reader size its array before calling readByteArray,
            // which needs the sizes to match.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - measureTime) + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            // Compression is the only step that can throw the IOException, and it runs before both
            // writes, so on failure nothing reaches dest.
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this public static final CREATOR field to rebuild StoreTerminal objects and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<StoreTerminal> CREATOR = new Parcelable.Creator<StoreTerminal>() {

        @Override
        public StoreTerminal[] newArray(int size) {
            return new StoreTerminal[size];
        }

        @Override
        public StoreTerminal createFromParcel(Parcel dest) {
            StoreTerminal object = null;
            long measureTime = System.currentTimeMillis();

            // These reads sit outside the try, so their exceptions reach the caller rather than
            // producing null.
            int bytesLength = dest.readInt();
            byte[] bytes = new byte[bytesLength];
            dest.readByteArray(bytes);

            try {
                String jsonStr = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytesLength + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, StoreTerminal.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - measureTime));
            } catch (Exception e) {
                // Any exception from decompression or parsing is printed and leaves object null.
                e.printStackTrace();
            }
            return object;
        }
    };
}
