/*
 * Carries a set of display strings, a status, an id and a type, along with an Intent and a Link
 * value, and crosses Android component boundaries as a Parcelable. It serializes itself to JSON
 * through Utils.getGsonObject(), compresses that string with Utils.compress, and writes the byte
 * count ahead of the bytes. CREATOR reads the count, fills an array of that size, then
 * decompresses and parses it back into a new instance, so the write and read order must stay in
 * step.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class SearchSubHit implements Parcelable {

    private static final String TAG = "SearchSubHit";

    /**
     * Intent here is the type from this package, not android.content.Intent, since no import
     * brings that one in.
     */
    protected Intent intentedFor;

    protected Link link;

    protected String displayTitle;

    protected String displaySubTitle;

    protected String displayType;

    protected String displayAttribute1;

    protected String status;

    protected String id;

    protected String type;

    /**
     * Keeps every argument exactly as passed, with no null checks, so any field may be null.
     */
    public SearchSubHit(Intent intentedFor, Link link, String displayTitle,
                        String displaySubTitle, String displayType, String displayAttribute1,
                        String status, String id, String type) {
        super();
        this.intentedFor = intentedFor;
        this.link = link;
        this.displayTitle = displayTitle;
        this.displaySubTitle = displaySubTitle;
        this.displayType = displayType;
        this.displayAttribute1 = displayAttribute1;
        this.status = status;
        this.id = id;
        this.type = type;
    }

    public SearchSubHit() {
        super();
    }

    public Intent getIntentedFor() {
        return intentedFor;
    }

    public void setIntentedFor(Intent intentedFor) {
        this.intentedFor = intentedFor;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplaySubTitle() {
        return displaySubTitle;
    }

    public void setDisplaySubTitle(String displaySubTitle) {
        this.displaySubTitle = displaySubTitle;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDisplayAttribute1() {
        return displayAttribute1;
    }

    public void setDisplayAttribute1(String displayAttribute1) {
        this.displayAttribute1 = displayAttribute1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Concatenation prints null for unset fields and relies on the own toString of Intent and
        // Link for those two.
        return "SearchSubHit [intentedFor=" + intentedFor + ", link=" + link
                + ", displayTitle=" + displayTitle + ", displaySubTitle="
                + displaySubTitle + ", displayType=" + displayType
                + ", displayAttribute1=" + displayAttribute1 + ", status="
                + status + ", id=" + id + ", type=" + type + "]";
    }

    public static final Creator<SearchSubHit> CREATOR = new Creator<SearchSubHit>() {
        @Override
        public SearchSubHit[] newArray(int size) {
            return new SearchSubHit[size];
        }

        @Override
        public SearchSubHit createFromParcel(Parcel source) {
            long st = System.currentTimeMillis();
            // Length prefix from writeToParcel; a negative value makes the array allocation throw
            // NegativeArraySizeException before the try block is reached.
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());
                SearchSubHit res = Utils.getGsonObject().fromJson(json, SearchSubHit.class);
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
        // Zero: nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long st = System.currentTimeMillis();
        try {
            // The Intent and Link fields are serialized inside this same JSON rather than through
            // any Parcelable code of their own.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedJson = Utils.compress(json);
            // Written before the bytes because createFromParcel needs the count to size its
            // buffer.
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
