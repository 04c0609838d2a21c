/*
 * Carries the settings for connecting to a card: which contact interface to use and a timeout. It
 * is parcelled by mapping itself to JSON through Utils, compressing the text, and writing a length
 * followed by the bytes; CREATOR reads the length, checks it against the bytes left, and maps the
 * decompressed JSON back into a new instance. Failures on either side print a stack trace instead
 * of propagating, and a failed read returns null.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class ConnectionOptions implements Parcelable {

    private static final String TAG = "ConnectionOptions";
    public static final Parcelable.Creator<ConnectionOptions> CREATOR =
            new Parcelable.Creator<ConnectionOptions>() {
        @Override
        public ConnectionOptions[] newArray(int size) {
            return new ConnectionOptions[size];
        }

        @Override
        public ConnectionOptions createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int uncompressedSize = source.readInt();
            // Bounding the length before allocating means a negative or oversized value from a
            // damaged parcel returns null instead of throwing.
            if (uncompressedSize < 0 || uncompressedSize > source.dataAvail()) {
                Log.e(TAG, "Invalid payload size " + uncompressedSize);
                return null;
            }
            byte[] buffer = new byte[uncompressedSize];
            source.readByteArray(buffer);
            try {
                String json = Utils.decompress(buffer);
                Log.d(TAG, " MEASURE_TIME Received bytes " +
                        uncompressedSize + " json size:" + json.length());
                ConnectionOptions entity = Utils.getGsonObject().fromJson(json, ConnectionOptions.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() -
                        startTime));
                return entity;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };
    private ContactInterfaceType contactInterface;
    /**
     * Defaults to 0 when never set; no unit or range is enforced here.
     */
    private int timeout;

    public ContactInterfaceType getContactInterface() {
        return contactInterface;
    }

    public void setContactInterface(ContactInterfaceType contactInterface) {
        this.contactInterface = contactInterface;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            // The length and bytes are written only after compression succeeds, so an IOException
            // leaves dest untouched.
            byte[] compressedBytes = Utils.compress(json);
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " +
                    (System.currentTimeMillis() - startTime) + " size:" +
                    json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ConnectionOptions{" +
                "contactInterface=" + contactInterface +
                ", timeout=" + timeout +
                '}';
    }

    public enum ContactInterfaceType {
        EMV, GSM, SLE;

    }
}
