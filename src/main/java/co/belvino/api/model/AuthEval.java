/*
 * Holds a result that pairs a resource string with a status string and a list of operation
 * strings, and moves it through a Parcel as compressed JSON. writeToParcel serializes the object
 * with the Gson instance from Utils, compresses the text with Utils.compress, and writes the byte
 * count followed by the bytes. CREATOR reads those two items back in order, decompresses, and
 * parses the JSON into a new object, returning null if that fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class AuthEval implements Parcelable {
    private static final String TAG = "AuthEval";

    /**
     * The list reference is stored as given by the constructor and setter, with no copy.
     */
    protected List<String> ops;
    protected String resource;
    protected String status;

    public AuthEval(List<String> ops, String resource, String status) {
        this();
        this.ops = ops;
        this.resource = resource;
        this.status = status;
    }

    public AuthEval() {
    }

    public List<String> getOps() {
        return ops;
    }

    public void setOps(List<String> ops) {
        this.ops = ops;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // All three fields print as they are; a null field prints as "null".
        return "AuthEval [ops=" + ops + ", resource=" + resource + ", status="
                + status + "]";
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
            // Gson produces the JSON that Utils.compress then turns into the written bytes.
            String jsonString = gson.toJson(this);

            byte[] bytes = Utils.compress(jsonString);
            // The count precedes the array because readByteArray on the reading side needs a
            // destination array of exactly that length.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)
                    + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<AuthEval> CREATOR
            = new Parcelable.Creator<AuthEval>() {

        public AuthEval createFromParcel(Parcel in) {

            long start = System.currentTimeMillis();
            // This is the compressed byte count written ahead of the array.
            int uncompressedLen = in.readInt();
            byte[] unCompressedBytes = new byte[uncompressedLen];
            in.readByteArray(unCompressedBytes);

            String jsonString;
            try {
                 // Decompression and parsing are the only steps covered by the catch below.
                 jsonString = Utils.decompress(unCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + uncompressedLen + " json size:" + jsonString.length());
                Gson gson = Utils.getGsonObject();
                AuthEval me = gson.fromJson(jsonString, AuthEval.class);

                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return me;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public AuthEval[] newArray(int size) {
            return new AuthEval[size];
        }
    };
}
