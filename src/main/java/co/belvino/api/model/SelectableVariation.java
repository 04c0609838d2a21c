/*
 * Groups a list of SelectableValue choices under an attribute string and a cardinality string, and
 * parcels them as one compressed JSON payload. writeToParcel serializes the whole object, the
 * values list included, with Utils.getGsonObject(), compresses it, and writes the byte count and
 * then the bytes. CREATOR reads both back in that order and rebuilds the object from the
 * decompressed JSON, returning null if that fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class SelectableVariation implements Parcelable {

    private static final String TAG = "SelectableVariation";

    protected List<SelectableValue> values;

    protected String attribute;

    protected String cardinality;

    /**
     * The values list is stored by reference, so callers that later edit it change this object
     * too.
     */
    public SelectableVariation(List<SelectableValue> values, String attribute,
                               String cardinality) {
        super();
        this.values = values;
        this.attribute = attribute;
        this.cardinality = cardinality;
    }

    public SelectableVariation() {
        super();
    }

    public List<SelectableValue> getValues() {
        return values;
    }

    public void setValues(List<SelectableValue> values) {
        this.values = values;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getCardinality() {
        return cardinality;
    }

    public void setCardinality(String cardinality) {
        this.cardinality = cardinality;
    }

    @Override
    public String toString() {
        // Prints the list through its toString, which calls SelectableValue.toString for each
        // element.
        return "SelectableVariation [values=" + values + ", attribute="
                + attribute + ", cardinality=" + cardinality + "]";
    }

    public static final Creator<SelectableVariation> CREATOR = new Creator<SelectableVariation>() {
        @Override
        public SelectableVariation[] newArray(int size) {
            return new SelectableVariation[size];
        }

        @Override
        public SelectableVariation createFromParcel(Parcel source) {
            long st = System.currentTimeMillis();
            int len = source.readInt();
            byte[] data = new byte[len];
            // The array read here must be exactly len long; a length mismatch makes Parcel throw,
            // and that exception is not caught.
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());
                // Parsing recreates the values list and each SelectableValue from the JSON, so
                // SelectableValue's own CREATOR is not used here.
                SelectableVariation res = Utils.getGsonObject().fromJson(json, SelectableVariation.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long et = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total read time " + (et - st));
                return res;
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
        // Timing starts before serialization so the logged write time includes both building the
        // JSON and compressing it.
        long st = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedJson = Utils.compress(json);
            dest.writeInt(compressedJson.length);
            dest.writeByteArray(compressedJson);
            long et = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (et - st)
                    + " size:" + json.length() + " compressedSize:" + compressedJson.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
