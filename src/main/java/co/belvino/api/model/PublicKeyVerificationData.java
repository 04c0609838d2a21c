/*
 * Holds a key serial number and a mac string, moves them through Android Parcels as compressed
 * JSON, and keeps the mac out of its text form. writeToParcel writes the compressed length and
 * then the bytes. CREATOR.createFromParcel reads them back in the same order before decompressing
 * and parsing. A failure in decompressing or parsing gives null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class PublicKeyVerificationData implements Parcelable {

    protected String keySerialNumber;
    protected String mac;

    private final static String TAG = "PublicKeyVerificationData";

    public PublicKeyVerificationData(String keySerialNumber, String mac) {
        this();

        this.keySerialNumber = keySerialNumber;
        this.mac = mac;
    }

    public PublicKeyVerificationData() {
    }


    public String getKeySerialNumber() {
        return keySerialNumber;
    }
    
    public void setKeySerialNumber(String keySerialNumber) {
        this.keySerialNumber = keySerialNumber;
    }

    public String getMac() {
        return mac;
    }
    
    public void setMac(String mac) {
        this.mac = mac;
    }

    
    /**
     * Shows the serial number as it is, but for mac writes only whether it is set: a null mac
     * prints as null, and any non-null value prints the fixed mask text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PublicKeyVerificationData [keySerialNumber=");
        builder.append(keySerialNumber);
        builder.append(", mac=");
        builder.append((mac == null) ? "null" : "***masked***");
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();

        String json = null;
        try {
            // The JSON built here comes from the fields, not from toString, so the masking above
            // does not apply to it.
            json = Utils.getGsonObject().toJson(this);
            byte[] data = Utils.compress(json);
            // Length first, then bytes: the reader needs the count before it can allocate the
            // array.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static final Parcelable.Creator<PublicKeyVerificationData> CREATOR = new Parcelable.Creator<PublicKeyVerificationData>() {

        @Override
        public PublicKeyVerificationData[] newArray(int size) {

            return new PublicKeyVerificationData[size];

        }


        @Override
        public PublicKeyVerificationData createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            PublicKeyVerificationData ds = null;
            // len is not range-checked. A negative value makes the array allocation throw
            // NegativeArraySizeException, and this happens outside the try.
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());

                // Any exception from decompressing or parsing leaves ds null, so callers of
                // createFromParcel must handle a null result.
                ds = Utils.getGsonObject().fromJson(json, PublicKeyVerificationData.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return ds;

        }

    };

}
