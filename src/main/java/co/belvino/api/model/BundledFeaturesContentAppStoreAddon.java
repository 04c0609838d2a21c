/*
 * Holds one add-on entry: a boxed flag, two image URLs, a title, a description and three pricing
 * texts. It moves across an Android Parcel by being serialised to JSON with the shared Gson
 * instance from Utils, compressed, and written as a length followed by bytes. CREATOR reads the
 * same two items back in order. When an add-on sits inside the app-store entry's list, it travels
 * inside that entry's JSON instead.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class BundledFeaturesContentAppStoreAddon implements Parcelable {

    private static final String TAG = "BundledFeaturesContentAppStoreAddon";

    /**
     * Boxed so a missing value stays null instead of defaulting to false.
     */
    protected Boolean alacarte;
    protected String imgUrl;
    protected String imgUrlPng;
    protected String title;
    protected String description;
    protected String price;
    protected String priceUnit;
    protected String pricingSubtitle;

    public BundledFeaturesContentAppStoreAddon(Boolean alacarte, String imgUrl, String imgUrlPng, String title, String description, String price, String priceUnit, String pricingSubtitle) {
        super();
        this.alacarte = alacarte;
        this.imgUrl = imgUrl;
        this.imgUrlPng = imgUrlPng;
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceUnit = priceUnit;
        this.pricingSubtitle = pricingSubtitle;
    }

    public BundledFeaturesContentAppStoreAddon() {
        super();
    }

    /**
     * Returns the boxed value as is. Unboxing a null result into a boolean throws
     * NullPointerException, so callers must check it first.
     */
    public Boolean isAlacarte() {
        return alacarte;
    }

    public void setAlacarte(Boolean alacarte) {
        this.alacarte = alacarte;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlPng() {
        return imgUrlPng;
    }

    public void setImgUrlPng(String imgUrlPng) {
        this.imgUrlPng = imgUrlPng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPricingSubtitle() {
        return pricingSubtitle;
    }

    public void setPricingSubtitle(String pricingSubtitle) {
        this.pricingSubtitle = pricingSubtitle;
    }


    @Override
    public String toString() {
        return "BundledFeaturesContentAppStoreAddon [alacarte=" + alacarte + ", imgUrl=" + imgUrl + ", imgUrlPng=" + imgUrlPng + ", title=" + title + ", description=" + description + ", price="
                + price + ", priceUnit=" + priceUnit + ", pricingSubtitle=" + pricingSubtitle + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long writeTime = System.currentTimeMillis();
        try {
            // Serialises this add-on alone. It is not called when the add-on travels inside a
            // parent's JSON list.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // The size is written before the bytes so createFromParcel can allocate a matching
            // array. Compressing 400 characters to 150 bytes, for example, writes the int 150 and
            // then 150 bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - writeTime) + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // Only printed. A compression failure leaves nothing written for this object.
            e.printStackTrace();
        }
    }

    /**
     * Must read in the same order writeToParcel writes: the int length, then the byte array.
     */
    public static final Parcelable.Creator<BundledFeaturesContentAppStoreAddon> CREATOR = new Parcelable.Creator<BundledFeaturesContentAppStoreAddon>() {
        public BundledFeaturesContentAppStoreAddon[] newArray(int size) {
            return new BundledFeaturesContentAppStoreAddon[size];
        }

        @Override
        public BundledFeaturesContentAppStoreAddon createFromParcel(Parcel in) {
            final long readTime = System.currentTimeMillis();
            // Read outside the try, so a corrupted length throws to the caller rather than giving
            // null.
            int byteSize = in.readInt();
            byte[] compressed = new byte[byteSize];
            in.readByteArray(compressed);
            try {
                String json = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + json.length());
                BundledFeaturesContentAppStoreAddon result = Utils.getGsonObject().fromJson(json, BundledFeaturesContentAppStoreAddon.class);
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
