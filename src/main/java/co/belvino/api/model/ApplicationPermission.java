/*
 * Describes one permission as a resource string, a type string and a list of action strings, and
 * carries it through a Parcel in the same compressed-JSON form as the other models. writeToParcel
 * serializes the object with the Gson instance from Utils, passes the JSON through Utils.compress,
 * and writes an int count before the bytes. CREATOR reads the count, then the array, then
 * decompresses and parses. When a permission sits inside an Application, it travels in the
 * Application's JSON and this Parcelable code does not run.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class ApplicationPermission implements Parcelable {
    private static final String TAG = "ApplicationPermission";

    /**
     * The list is kept by reference, so the caller's changes after construction or setActions are
     * visible here.
     */
    protected List<String> actions;
    protected String resource;
    protected String type;

    public ApplicationPermission(List<String> actions, String resource,
                                 String type) {
        this();
        this.actions = actions;
        this.resource = resource;
        this.type = type;
    }

    public ApplicationPermission() {
    }

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The actions list prints through the list's own toString, so an empty list shows as [].
        return "ApplicationPermission [actions=" + actions + ", resource="
                + resource + ", type=" + type + "]";
    }

    /* Parcelable methods */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();

        try {
            Gson gson = Utils.getGsonObject();
            // Gson serializes the instance fields resource, type and the actions list into one
            // JSON string.
            String jsonString = gson.toJson(this);

            byte[] bytes = Utils.compress(jsonString);
            // Writing the byte count before the array lets createFromParcel allocate a buffer
            // whose length matches what readByteArray expects.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)
                    + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ApplicationPermission> CREATOR
            = new Parcelable.Creator<ApplicationPermission>() {

        public ApplicationPermission createFromParcel(Parcel in) {

            long start = System.currentTimeMillis();
            // This reads back the compressed byte count written first by writeToParcel.
            int uncompressedLen = in.readInt();
            byte[] unCompressedBytes = new byte[uncompressedLen];
            in.readByteArray(unCompressedBytes);

            String jsonString;
            try {
                 jsonString = Utils.decompress(unCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + uncompressedLen + " json size:" + jsonString.length());
                Gson gson = Utils.getGsonObject();
                // Gson fills a new instance from the JSON keys that match the field names.
                ApplicationPermission me = gson.fromJson(jsonString, ApplicationPermission.class);

                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return me;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public ApplicationPermission[] newArray(int size) {
            return new ApplicationPermission[size];
        }
    };
}
