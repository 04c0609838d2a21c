/*
 * Holds one line of text with a boxed bold flag, and moves it across an Android Parcel as Gson
 * JSON, compressed and written as a length followed by the bytes. CREATOR reads the two items back
 * in the same order and parses them.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class BundledFeaturesContentBulletPoint implements Parcelable {

    private static final String TAG = "BundledFeaturesContentBulletPoint";

    /**
     * Boxed, so it can be null when the source data leaves it out.
     */
    protected Boolean bold;
    protected String text;

    public BundledFeaturesContentBulletPoint(Boolean bold, String text) {
        super();
        this.bold = bold;
        this.text = text;
    }

    public BundledFeaturesContentBulletPoint() {
        super();
    }

    /**
     * Returns the Boolean itself. Auto-unboxing a null value throws NullPointerException.
     */
    public Boolean isBold() {
        return bold;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public String toString() {
        return "BundledFeaturesContentBulletPoint [bold=" + bold + ", text=" + text + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long writeTime = System.currentTimeMillis();
        try {
            // Used only when a bullet point is parcelled on its own; inside a parent's list it
            // goes out as part of the parent's JSON.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // Length first, then bytes, so the reader can size its array before readByteArray.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - writeTime) + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<BundledFeaturesContentBulletPoint> CREATOR = new Parcelable.Creator<BundledFeaturesContentBulletPoint>() {
        public BundledFeaturesContentBulletPoint[] newArray(int size) {
            return new BundledFeaturesContentBulletPoint[size];
        }

        @Override
        public BundledFeaturesContentBulletPoint createFromParcel(Parcel in) {
            final long readTime = System.currentTimeMillis();
            int byteSize = in.readInt();
            byte[] compressed = new byte[byteSize];
            in.readByteArray(compressed);
            try {
                String json = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + json.length());
                BundledFeaturesContentBulletPoint result = Utils.getGsonObject().fromJson(json, BundledFeaturesContentBulletPoint.class);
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
