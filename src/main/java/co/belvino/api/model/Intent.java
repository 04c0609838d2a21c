/*
 * Describes a launch target as a package name, a class name and an action string plus named
 * extras, each an IntentExtra, and moves it through an Android Parcel as compressed JSON. It is a
 * model of its own, not android.content.Intent. writeToParcel serializes the whole object
 * including the extras map, compresses the text, and writes the compressed length and then the
 * bytes. CREATOR reads both in that order and parses the decompressed JSON back.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

public class Intent implements Parcelable {
    private static final String TAG = Intent.class.getSimpleName();

    /**
     * Keys are extra names; the values are serialized inline as JSON objects inside this Intent's
     * text, not through IntentExtra's own Parcelable code.
     */
    protected Map<String, IntentExtra> extras;

    protected String packageName;

    protected String className;

    protected String action;

    public Intent(Map<String, IntentExtra> extras, String packageName, String className, String action) {
        this();
        this.extras = extras;
        this.packageName = packageName;
        this.className = className;
        this.action = action;
    }

    public Intent() {
    }

    public Map<String, IntentExtra> getExtras() {
        return this.extras;
    }

    public void setExtras(Map<String, IntentExtra> extras) {
        this.extras = extras;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String toString() {
        // The extras map prints through its own toString, which calls IntentExtra.toString for
        // each value.
        return "Intent [extras=" + this.extras + ", packageName=" + this.packageName + ", className=" + this.className
                + ", action=" + this.action + "]";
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
            // On a compression failure the exception is only printed, and nothing is written for
            // this object.
            e.printStackTrace();
        }
    }

    public final static Parcelable.Creator<Intent> CREATOR = new Creator<Intent>() {
        public Intent createFromParcel(Parcel source) {
            long totalTimeRead = System.currentTimeMillis();
            int actualSize = source.readInt();
            byte[] compressedByte = new byte[actualSize];
            source.readByteArray(compressedByte);
            try {
                String json = Utils.decompress(compressedByte);
                Log.d(TAG, " MEASURE_TIME Received bytes " + actualSize + " json size:" +  json.length());
                // Parsing targets this Intent class, so the extras come back as IntentExtra values
                // through the declared generic type of the map field.
                Intent intent = Utils.getGsonObject().fromJson(json, Intent.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - totalTimeRead));

                return intent;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        public Intent[] newArray(int size) {
            return new Intent[size];
        }
    };
}
