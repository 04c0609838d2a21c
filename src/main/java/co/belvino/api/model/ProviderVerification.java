/*
 * Pairs a signature string with a public key hash string and passes them across Android Parcels as
 * compressed JSON. writeToParcel writes the compressed length and then the bytes.
 * CREATOR.createFromParcel must read them in that same order before it decompresses and parses
 * them. A failure while decompressing or parsing yields null rather than an exception.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class ProviderVerification implements Parcelable {

    protected String signature;
    protected String publicKeyHash;

    private final static String TAG = "ProviderVerification";

    /**
     * Stores both strings as given after the empty constructor runs; neither is checked for null
     * or format.
     */
    public ProviderVerification(String signature, String publicKeyHash) {
        this();

        this.signature = signature;
        this.publicKeyHash = publicKeyHash;
    }

    public ProviderVerification() {
    }


    public String getSignature() {
        return signature;
    }
    
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPublicKeyHash() {
        return publicKeyHash;
    }
    
    public void setPublicKeyHash(String publicKeyHash) {
        this.publicKeyHash = publicKeyHash;
    }

    
    /**
     * Prints both values in full, unlike PublicKeyVerificationData, which masks its mac.
     */
    @Override
    public String toString() {
        return "ProviderVerification [signature=" + signature + ", publicKeyHash=" + publicKeyHash + "]";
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
            json = Utils.getGsonObject().toJson(this);
            // In the log below, json.length() counts characters of the uncompressed text, while
            // data.length counts compressed bytes.
            byte[] data = Utils.compress(json);
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static final Parcelable.Creator<ProviderVerification> CREATOR = new Parcelable.Creator<ProviderVerification>() {

        // Parcelable.Creator requires newArray; the array it returns holds only nulls.
        @Override
        public ProviderVerification[] newArray(int size) {

            return new ProviderVerification[size];

        }


        @Override
        public ProviderVerification createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            ProviderVerification ds = null;
            // Reads the length that writeToParcel wrote, allocates exactly that many bytes, then
            // fills them. If the length does not match the stored array, readByteArray throws, and
            // this happens outside the try.
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());

                ds = Utils.getGsonObject().fromJson(json, ProviderVerification.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return ds;

        }

    };

}
