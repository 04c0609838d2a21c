/*
 * Carries one attribute name and its value as a Parcelable. Parcel transport goes through JSON:
 * writeToParcel serializes the object with Utils.getGsonObject, compresses the text with
 * Utils.compress, and writes its length and then its bytes. CREATOR.createFromParcel undoes those
 * steps in that order and returns null when decompressing or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class ProductVariation implements Parcelable {

    protected String attribute;
    protected String value;

    private final static String TAG = "ProductVariation";

    public ProductVariation(String attribute, String value) {
        this();

        this.attribute = attribute;
        this.value = value;
    }

    /**
     * The no-argument constructor lets the JSON parser create an instance before it fills the
     * fields; any field missing from the JSON stays null.
     */
    public ProductVariation() {
    }


    public String getAttribute() {
        return attribute;
    }
    
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getValue() {
        return value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }

    
    @Override
    public String toString() {
        return "ProductVariation [attribute=" + attribute + ", value=" + value + "]";
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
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
            byte[] data = Utils.compress(json);
            // writeByteArray records its own length as well; the extra int lets the reader
            // allocate the exact-size array that readByteArray requires.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static final Parcelable.Creator<ProductVariation> CREATOR = new Parcelable.Creator<ProductVariation>() {

        @Override
        public ProductVariation[] newArray(int size) {

            return new ProductVariation[size];

        }


        @Override
        public ProductVariation createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            ProductVariation ds = null;
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                // Decompressing and parsing happen inside the try. On any exception the trace is
                // printed and ds stays null, and that null is returned.
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());

                ds = Utils.getGsonObject().fromJson(json, ProductVariation.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return ds;

        }

    };

}
