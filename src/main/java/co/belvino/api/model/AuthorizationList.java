/*
 * Pairs an AuthorizationListType with a list of UUIDs and sends the pair through a Parcel as
 * compressed JSON. writeToParcel serializes the object with the Gson instance from Utils,
 * compresses the text, and writes the byte count followed by the bytes. CREATOR mirrors those
 * steps in the same order. It returns null when decompression or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class AuthorizationList implements Parcelable {
    private static final String TAG = "AuthorizationList";

    protected AuthorizationListType type;
    /**
     * The list reference passed in is kept without copying, and a null list is accepted.
     */
    protected List<UUID> ids;

    public AuthorizationList(AuthorizationListType type, List<UUID> ids) {
        this();
        this.type = type;
        this.ids = ids;
    }

    public AuthorizationList() {
    }

    public AuthorizationListType getType() {
        return type;
    }

    public void setType(AuthorizationListType type) {
        this.type = type;
    }

    public List<UUID> getIds() {
        return ids;
    }

    public void setIds(List<UUID> ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        // The type prints through the enum's default toString, which is its constant name, not its
        // one-letter code.
        return "AuthorizationList [type=" + type + ", ids=" + ids + "]";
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
            String jsonString = gson.toJson(this);

            byte[] bytes = Utils.compress(jsonString);
            // The count is written before the array so the reader can size its buffer to match
            // readByteArray's length check.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)
                    + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<AuthorizationList> CREATOR
            = new Parcelable.Creator<AuthorizationList>() {

        public AuthorizationList createFromParcel(Parcel in) {

            long start = System.currentTimeMillis();
            // This reads the compressed byte count that writeToParcel placed ahead of the array.
            int uncompressedLen = in.readInt();
            byte[] unCompressedBytes = new byte[uncompressedLen];
            in.readByteArray(unCompressedBytes);

            String jsonString;
            try {
                 jsonString = Utils.decompress(unCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + uncompressedLen + " json size:" + jsonString.length());
                Gson gson = Utils.getGsonObject();
                // Gson rebuilds the enum field and the UUID list from the JSON produced on the
                // writing side.
                AuthorizationList me = gson.fromJson(jsonString, AuthorizationList.class);

                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return me;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public AuthorizationList[] newArray(int size) {
            return new AuthorizationList[size];
        }
    };
}
