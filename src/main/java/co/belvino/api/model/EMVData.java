/*
 * Wraps a map of EMV tag strings and parcels it as compressed JSON, writing the compressed length
 * then the bytes and reading them back in that order. The tag values are hidden from toString but
 * travel in full inside the JSON, and the debug log lines record only sizes and timings.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

/**
 * EMVData
 */
@SuppressWarnings("serial")
public class EMVData implements Parcelable {
    private static final String TAG = "EMVData";
    /**
     * Held by reference; the constructor and setter store the given map without copying.
     */
    protected Map<String, String> emvTags;

    public EMVData(Map<String, String> emvTags) {
        this();
        this.emvTags = emvTags;
    }

    public EMVData() {
        // for GSON
    }

    public Map<String, String> getEmvTags() {
        return this.emvTags;
    }

    public void setEmvTags(Map<String, String> emvTags) {
        this.emvTags = emvTags;
    }

    @Override
    public String toString() {
        // Only reports whether the map is null; neither keys nor values appear in the output, and
        // even an empty map prints as masked.
        return "EMVData [emvTags=" + ((this.emvTags == null) ? "null" : "***masked***") + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // If compression throws IOException, nothing is written and only the stack trace is
        // printed.
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);

            byte[] gzipped = Utils.compress(json);

            dest.writeInt(gzipped.length);
            dest.writeByteArray(gzipped);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length()+ " compressedSize:" + gzipped.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<EMVData> CREATOR = new Parcelable.Creator<EMVData>() {

        @Override
        public EMVData[] newArray(int size) {
            return new EMVData[size];
        }

        @Override
        public EMVData createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Must equal the length writeByteArray recorded, or readByteArray throws before the
            // try.
            int size = source.readInt();
            byte[] obj = new byte[size];
            source.readByteArray(obj);
            EMVData entity = null;

            String json;

            // Any decompression or parse error is printed and null is returned.
            try {
                json= Utils.decompress(obj);
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
                entity = Utils.getGsonObject().fromJson(json, EMVData.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return entity;

        }


    };
}
