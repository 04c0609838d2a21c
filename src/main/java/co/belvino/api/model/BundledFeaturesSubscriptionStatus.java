/*
 * Holds a string attribute map and a BelvinoSubscription, and moves both across Android Parcels as
 * one compressed JSON blob. writeToParcel turns the whole object into JSON with the shared Utils
 * mapper, compresses it, then writes a length followed by the bytes. CREATOR.createFromParcel
 * reads those two items in the same order, then decompresses and parses them back into a new
 * instance. Both directions log elapsed milliseconds and sizes under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

public class BundledFeaturesSubscriptionStatus implements Parcelable {

    private static final String TAG = BundledFeaturesSubscriptionStatus.class
            .getSimpleName();

    /**
     * Free-form key/value pairs. The getter returns this same map, so changes made through it show
     * up in this object.
     */
    protected Map<String, String> attributes;

    protected BelvinoSubscription subscription;

    /**
     * Runs the no-arg constructor first, which only calls super, then stores both references as
     * given; either may be null.
     */
    public BundledFeaturesSubscriptionStatus(Map<String, String> attributes,
                                             BelvinoSubscription subscription) {
        this();
        this.attributes = attributes;
        this.subscription = subscription;
    }

    public BundledFeaturesSubscriptionStatus() {
        super();

    }

    /**
     * @return the attributes
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * @param attributes the attributes to set
     */
    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /**
     * @return the subscription
     */
    public BelvinoSubscription getSubscription() {
        return subscription;
    }

    /**
     * @param subscription the subscription to set
     */
    public void setSubscription(BelvinoSubscription subscription) {
        this.subscription = subscription;
    }


    @Override
    public String toString() {
        return "BundledFeaturesSubscriptionStatus [attributes=" + attributes
                + ", subscription=" + subscription + "]";
    }


    public static final Creator<BundledFeaturesSubscriptionStatus> CREATOR = new Creator<BundledFeaturesSubscriptionStatus>() {

        @Override
        public BundledFeaturesSubscriptionStatus[] newArray(int size) {
            return new BundledFeaturesSubscriptionStatus[size];
        }

        @Override
        public BundledFeaturesSubscriptionStatus createFromParcel(Parcel in) {
            // The int is read first because it sizes the buffer, and readByteArray expects an
            // array of exactly the length writeToParcel wrote. Decompress and parse failures
            // inside the try are printed and turn into a null result. An error while reading the
            // int or the byte array happens outside the try and propagates to the caller.
            final long startTimeMillis = System.currentTimeMillis();
            final int byteCount = in.readInt();
            final byte[] interBytes = new byte[byteCount];
            in.readByteArray(interBytes);
            try {
                final String decompressString = Utils.decompress(interBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteCount + " json size:" + decompressString.length());
                BundledFeaturesSubscriptionStatus object = Utils.getGsonObject().fromJson(decompressString,
                        BundledFeaturesSubscriptionStatus.class);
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
            // The length must go in before the bytes to match the read order in CREATOR. compress
            // is the only call here that declares IOException, and it runs before both writes, so
            // when it fails dest receives nothing for this object.
            String jsonString = Utils.getGsonObject().toJson(this);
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
