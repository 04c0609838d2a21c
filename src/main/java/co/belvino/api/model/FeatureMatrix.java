/*
 * Pairs a processor feature with a Boolean enabled flag, exposes both through getters and setters,
 * and passes the pair between Android components as a Parcelable. writeToParcel serializes the
 * object to JSON with the Gson object from Utils, compresses it, and writes the length followed by
 * the bytes. CREATOR reads them in that order and rebuilds the object. Both directions log timing
 * at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class FeatureMatrix implements Parcelable {

    private static final String TAG = FeatureMatrix.class.getSimpleName();

    /**
     * Boxed Boolean with three states: true, false or null when never set.
     */
    protected Boolean enabled;
    protected ProcessorFeature processorFeature;

    /**
     * All argument <code>FeatureMatrix</code> constructor
     * 
     */
    public FeatureMatrix(Boolean enabled, ProcessorFeature processorFeature) {
        // Calls the empty no-argument constructor before storing the two values.
        this();

        this.enabled = enabled;
        this.processorFeature = processorFeature;
    }

    /**
     * No argument <code>FeatureMatrix</code> constructor
     * 
     */
    public FeatureMatrix() {
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>enabled</code>
     */
    public Boolean isEnabled() {
        // Returns the boxed value, so if (isEnabled()) throws NullPointerException when the flag
        // is unset; Boolean.TRUE.equals(isEnabled()) treats null as false.
        return this.enabled;
    }

    /**
     * 
     * 
     * 
     * @param enabled
     *        <code>enabled</code>
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>processorFeature</code>
     */
    public ProcessorFeature getProcessorFeature() {
        return this.processorFeature;
    }

    /**
     * 
     * 
     * 
     * @param processorFeature
     *        <code>processorFeature</code>
     */
    public void setProcessorFeature(ProcessorFeature processorFeature) {
        this.processorFeature = processorFeature;
    }

    /**
     * A null field appears as "null" in the output through StringBuilder.append(Object).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeatureMatrix [");

        sb.append("enabled=").append(this.enabled);

        sb.append(", processorFeature=").append(this.processorFeature);

        sb.append("]");
        return sb.toString();
    }

    /**
     * Zero: no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // The length has to be written before the array because the reader sizes its buffer
            // from it; 40 compressed bytes produce the int 40 followed by those bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The field name CREATOR and its public static final modifiers are what Android looks up to
     * unparcel this class.
     */
    public static final Parcelable.Creator<FeatureMatrix> CREATOR = new Parcelable.Creator<FeatureMatrix>() {
        @Override
        public FeatureMatrix[] newArray(int size) {
            return new FeatureMatrix[size];
        }

        @Override
        public FeatureMatrix createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Consumes the int that writeToParcel wrote first; a buffer of this exact size is then
            // filled by readByteArray.
            int compressedLength = source.readInt();
            byte[] compressed = new byte[compressedLength];
            source.readByteArray(compressed);
            try {
                String jsonString = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLength + " json size:" + jsonString.length());
                // Gson maps the JSON fields "enabled" and "processorFeature" back onto the new
                // instance by name.
                FeatureMatrix temp = Utils.getGsonObject().fromJson(jsonString, FeatureMatrix.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return temp;
            } catch (Exception e) {
                e.printStackTrace();
                // A decompression or parse failure gives null rather than an exception, so callers
                // receiving this object must handle null.
                return null;
            }
        }
    };
}
