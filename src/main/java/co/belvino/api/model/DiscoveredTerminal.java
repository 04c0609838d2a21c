/*
 * Bundles the activations and potential businesses found for a terminal and passes them across
 * components as a Parcelable. Both lists, with their elements, are serialized into one JSON
 * string. That string is compressed through Utils and written behind an int giving the compressed
 * byte count. CREATOR.createFromParcel reads the count, reads exactly that many bytes,
 * decompresses them and parses a fresh instance. The element types therefore travel as JSON inside
 * this payload, not through any parcel code of their own.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class DiscoveredTerminal implements Parcelable {

    private static final String TAG = "DiscoveredTerminal";

    /**
     * Either list may be null. The constructor and setters store whatever reference they get.
     */
    protected List<DiscoveredActivation> activations;
    /**
     * The getter hands back this same list, so changes made by callers show up in this object and
     * in the next parcel write.
     */
    protected List<DiscoveredBusiness> potentialBusinesses;

    public DiscoveredTerminal() {

    }

    /**
     * Keeps both list references as given, with no copying or null checks.
     */
    public DiscoveredTerminal( List<DiscoveredActivation> activations,
            List<DiscoveredBusiness> potentialBusinesses ) {
        this();
        this.activations = activations;
        this.potentialBusinesses = potentialBusinesses;
    }

    public List<DiscoveredActivation> getActivations() {
        return activations;
    }

    public void setActivations( List<DiscoveredActivation> activations ) {
        this.activations = activations;
    }

    public List<DiscoveredBusiness> getPotentialBusinesses() {
        return potentialBusinesses;
    }

    public void setPotentialBusinesses( List<DiscoveredBusiness> potentialBusinesses ) {
        this.potentialBusinesses = potentialBusinesses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
       long startTimeMillis = System.currentTimeMillis();
        try {
            // Every element of both lists goes into this string, so the payload grows with the
            // number of activations and businesses.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedJsonStringBytes = Utils.compress(jsonString);
            // The reader needs the count to allocate an array that matches the stored length,
            // since readByteArray needs equal lengths. For example, 500 compressed bytes are
            // written as the int 500 followed by those 500 bytes.
            dest.writeInt(compressedJsonStringBytes.length);
            dest.writeByteArray(compressedJsonStringBytes);
            long endTimeMillis = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (endTimeMillis - startTimeMillis) + " size:" + jsonString.length() +
                    " compressedSize:" + compressedJsonStringBytes.length);

        } catch (IOException e) {
            // If compression throws, only the trace is printed, and nothing is written for this
            // terminal.
            e.printStackTrace();
        }
    }


    public static final Parcelable.Creator<DiscoveredTerminal> CREATOR = new Parcelable.Creator<DiscoveredTerminal>() {
        public DiscoveredTerminal[] newArray(int size) {
            return new DiscoveredTerminal[size];
        }


        public DiscoveredTerminal createFromParcel(Parcel source) {
            long startTimeMillis = System.currentTimeMillis();
            int compressedJsonStringBytesLength = source.readInt();
            // The array is sized from the leading int before the try block. A negative value
            // throws NegativeArraySizeException to the caller.
            byte[] compressedJsonStringBytes = new byte[compressedJsonStringBytesLength];
            source.readByteArray(compressedJsonStringBytes);
            // Any exception raised while decompressing or parsing is caught below, and null is
            // returned.
            try {
                String jsonString = Utils.decompress(compressedJsonStringBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedJsonStringBytesLength + " json size:" + jsonString.length());
                // Parsing rebuilds both lists and all of their elements from the JSON in a single
                // step.
                DiscoveredTerminal s = Utils.getGsonObject().fromJson(jsonString,
                        DiscoveredTerminal.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                long endTimeMillis = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total read time " + (endTimeMillis - startTimeMillis));
                return s;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public String toString() {
        // Lists are printed through their own toString, which includes each element's toString. A
        // null list prints as "null".
        return "DiscoveredTerminal [activations=" + activations + ", potentialBusinesses="
                + potentialBusinesses + "]";
    }

}
