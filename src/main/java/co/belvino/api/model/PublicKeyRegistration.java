/*
 * Bundles a public key string, a serial number and a nested PublicKeyVerificationData, and sends
 * them through Android Parcels. writeToParcel serializes the whole object, nested data included,
 * into one JSON text via Utils.getGsonObject, compresses it, and writes the length and then the
 * bytes. CREATOR.createFromParcel reads them in that order and rebuilds the object, returning null
 * if decompressing or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class PublicKeyRegistration implements Parcelable {

    /**
     * Serialized inside this object's JSON by the parser from Utils.getGsonObject, so the nested
     * object's own writeToParcel and CREATOR are not involved here.
     */
    protected PublicKeyVerificationData verificationData;
    protected String publicKey;
    protected String serialNumber;

    private final static String TAG = "PublicKeyRegistration";

    /**
     * Accepts null for any argument; the values are stored without checks.
     */
    public PublicKeyRegistration(
            PublicKeyVerificationData verificationData,
            String publicKey, String serialNumber) {
        this();

        this.verificationData = verificationData;
        this.publicKey = publicKey;
        this.serialNumber = serialNumber;
    }

    public PublicKeyRegistration() {
    }


    public PublicKeyVerificationData getVerificationData() {
        return verificationData;
    }
    
    public void setVerificationData(PublicKeyVerificationData verificationData) {
        this.verificationData = verificationData;
    }

    public String getPublicKey() {
        return publicKey;
    }
    
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
    
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    
    /**
     * verificationData is printed through its own toString, which hides its mac value.
     */
    @Override
    public String toString() {
        return "PublicKeyRegistration [verificationData=" + verificationData + ", publicKey=" + publicKey + ", serialNumber=" + serialNumber
                + "]";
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
            // Only IOException is caught here; other runtime exceptions from serialization
            // propagate to the caller of writeToParcel.
            json = Utils.getGsonObject().toJson(this);
            byte[] data = Utils.compress(json);
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static final Parcelable.Creator<PublicKeyRegistration> CREATOR = new Parcelable.Creator<PublicKeyRegistration>() {

        @Override
        public PublicKeyRegistration[] newArray(int size) {

            return new PublicKeyRegistration[size];

        }


        @Override
        public PublicKeyRegistration createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            PublicKeyRegistration ds = null;
            // The int read first must be the compressed length that writeToParcel wrote; it sizes
            // the buffer that readByteArray fills.
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());

                // Parsing restores verificationData as a nested object from the same JSON text.
                ds = Utils.getGsonObject().fromJson(json, PublicKeyRegistration.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return ds;

        }

    };

}
