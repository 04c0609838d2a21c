/*
 * Holds one value for a named extra in one of four boxed forms (boolean, float, long or string),
 * any of which may be null, and carries it through an Android Parcel as compressed JSON.
 * writeToParcel turns the object into JSON, compresses it, and writes the compressed length before
 * the bytes. CREATOR reads the length, sizes a byte array to match, and reads, decompresses and
 * parses the result back. The same length-then-bytes order must hold on both sides.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class IntentExtra implements Parcelable {
    private static final String TAG = IntentExtra.class.getSimpleName();

    /**
     * The four value fields are independent; the constructor and setters accept any combination,
     * including all null.
     */
    protected Boolean booleanExtra;

    protected Float floatExtra;

    protected Long longExtra;

    protected String stringExtra;

    public IntentExtra(Boolean booleanExtra, Float floatExtra, Long longExtra, String stringExtra) {
        this();
        this.booleanExtra = booleanExtra;
        this.floatExtra = floatExtra;
        this.longExtra = longExtra;
        this.stringExtra = stringExtra;
    }

    public IntentExtra() {
    }

    /**
     * Returns the boxed Boolean, so the result can be null; unboxing it into a boolean when it is
     * unset throws NullPointerException.
     */
    public Boolean isBooleanExtra() {
        return this.booleanExtra;
    }

    public void setBooleanExtra(Boolean booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public Float getFloatExtra() {
        return this.floatExtra;
    }

    public void setFloatExtra(Float floatExtra) {
        this.floatExtra = floatExtra;
    }

    public Long getLongExtra() {
        return this.longExtra;
    }

    public void setLongExtra(Long longExtra) {
        this.longExtra = longExtra;
    }

    public String getStringExtra() {
        return this.stringExtra;
    }

    public void setStringExtra(String stringExtra) {
        this.stringExtra = stringExtra;
    }

    public String toString() {
        return "IntentExtra [booleanExtra=" + this.booleanExtra + ", floatExtra=" + this.floatExtra + ", longExtra="
                + this.longExtra + ", stringExtra=" + this.stringExtra + "]";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long totalTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - totalTime) + " size:" + json.length()
                    + " compressedSize:" + compressedBytes.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final static Parcelable.Creator<IntentExtra> CREATOR = new Creator<IntentExtra>() {
        public IntentExtra createFromParcel(Parcel source) {
            long totalTimeRead = System.currentTimeMillis();
            int actualSize = source.readInt();
            // Sized from the int that precedes the bytes, because readByteArray copies into a
            // caller-supplied array and requires its length to equal the stored length.
            byte[] compressedByte = new byte[actualSize];
            source.readByteArray(compressedByte);
            try {
                String json = Utils.decompress(compressedByte);
                Log.d(TAG, " MEASURE_TIME Received bytes " + actualSize + " json size:" +  json.length());
                IntentExtra intentExtra = Utils.getGsonObject().fromJson(json, IntentExtra.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - totalTimeRead));

                return intentExtra;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Decompression or parse failures are printed and turn into a null result.
            return null;
        }

        public IntentExtra[] newArray(int size) {
            return new IntentExtra[size];
        }
    };
}
