/*
 * Holds a form with a list of reason strings, a free-text body, and two bundled-features
 * identifiers, one new and one old. It moves across an Android Parcel as Gson JSON from Utils,
 * compressed and written as a length followed by the bytes; CREATOR reads the same two items back
 * in order. The class stores values without checking them, so it does not compare the two
 * identifiers or validate the reasons.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class BundledFeaturesDowngradeForm implements Parcelable {

    private static final String TAG = "BundledFeaturesDowngradeForm";

    /**
     * The caller's list reference is stored directly, so later changes to that list appear in this
     * form and in its JSON.
     */
    protected List<String> downgradeReasons;
    protected String body;
    protected String newBundledFeaturesId;
    protected String oldBundledFeaturesId;

    /**
     * Assigns each argument unchanged. Null or duplicate reasons and equal old and new identifiers
     * are all accepted.
     */
    public BundledFeaturesDowngradeForm(List<String> downgradeReasons, String body, String newBundledFeaturesId, String oldBundledFeaturesId) {
        super();
        this.downgradeReasons = downgradeReasons;
        this.body = body;
        this.newBundledFeaturesId = newBundledFeaturesId;
        this.oldBundledFeaturesId = oldBundledFeaturesId;
    }

    public BundledFeaturesDowngradeForm() {
        super();
    }

    public List<String> getDowngradeReasons() {
        return downgradeReasons;
    }

    public void setDowngradeReasons(List<String> downgradeReasons) {
        this.downgradeReasons = downgradeReasons;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNewBundledFeaturesId() {
        return newBundledFeaturesId;
    }

    public void setNewBundledFeaturesId(String newBundledFeaturesId) {
        this.newBundledFeaturesId = newBundledFeaturesId;
    }

    public String getOldBundledFeaturesId() {
        return oldBundledFeaturesId;
    }

    public void setOldBundledFeaturesId(String oldBundledFeaturesId) {
        this.oldBundledFeaturesId = oldBundledFeaturesId;
    }


    @Override
    public String toString() {
        return "BundledFeaturesDowngradeForm [downgradeReasons=" + downgradeReasons + ", body=" + body + ", newBundledFeaturesId=" + newBundledFeaturesId + ", oldBundledFeaturesId="
                + oldBundledFeaturesId + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long writeTime = System.currentTimeMillis();
        try {
            // The reason list is written as part of this one JSON string.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // The size is written first so createFromParcel can allocate a matching array before
            // readByteArray.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - writeTime) + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // Only printed; if compression throws, nothing is written for this form.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<BundledFeaturesDowngradeForm> CREATOR = new Parcelable.Creator<BundledFeaturesDowngradeForm>() {
        public BundledFeaturesDowngradeForm[] newArray(int size) {
            return new BundledFeaturesDowngradeForm[size];
        }

        @Override
        public BundledFeaturesDowngradeForm createFromParcel(Parcel in) {
            final long readTime = System.currentTimeMillis();
            // Read outside the try, so a bad length throws to the caller.
            int byteSize = in.readInt();
            byte[] compressed = new byte[byteSize];
            in.readByteArray(compressed);
            try {
                String json = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + json.length());
                BundledFeaturesDowngradeForm result = Utils.getGsonObject().fromJson(json, BundledFeaturesDowngradeForm.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - readTime));
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };
}
