/*
 * Holds a name, a price change as a CurrencyAmount, and whether it is the default, and parcels
 * itself as compressed JSON. writeToParcel writes the compressed length and then the bytes, and
 * CREATOR reads them in that order, decompresses them and parses the JSON back. A decompression or
 * parsing failure yields null rather than an object.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class SelectableValue implements Parcelable {

    private static final String TAG = "SelectableValue";

    /**
     * Boxed Boolean: null when unset, and isDefaultValue() hands that null back, so unboxing it in
     * a condition throws NullPointerException.
     */
    protected Boolean defaultValue;

    /**
     * Serialized as a nested JSON object within the same string, not parcelled separately.
     */
    protected CurrencyAmount priceDelta;

    protected String name;

    public SelectableValue(Boolean defaultValue, CurrencyAmount priceDelta,
                           String name) {
        super();
        this.defaultValue = defaultValue;
        this.priceDelta = priceDelta;
        this.name = name;
    }

    public SelectableValue() {
        super();
    }

    public Boolean isDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public CurrencyAmount getPriceDelta() {
        return priceDelta;
    }

    public void setPriceDelta(CurrencyAmount priceDelta) {
        this.priceDelta = priceDelta;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Relies on CurrencyAmount's toString for the price delta and prints null for any unset
        // field.
        return "SelectableValue [defaultValue=" + defaultValue + ", priceDelta="
                + priceDelta + ", name=" + name + "]";
    }

    public static final Creator<SelectableValue> CREATOR = new Creator<SelectableValue>() {
        @Override
        public SelectableValue[] newArray(int size) {
            return new SelectableValue[size];
        }

        @Override
        public SelectableValue createFromParcel(Parcel source) {
            long st = System.currentTimeMillis();
            int len = source.readInt();
            // The buffer length must equal the length stored by writeByteArray, or Parcel throws
            // before the try block.
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());
                SelectableValue res = Utils.getGsonObject().fromJson(json, SelectableValue.class);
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
        long st = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedJson = Utils.compress(json);
            // The length goes first so the reader can size its array before readByteArray.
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
