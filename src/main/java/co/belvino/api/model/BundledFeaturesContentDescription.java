/*
 * Holds one described option: a popularity flag, an ordering number, identifying and descriptive
 * text, pricing text, and two lists of bullet points, one full and one concise. It moves across an
 * Android Parcel as a single JSON string from the shared Gson instance in Utils, compressed and
 * written as a length int followed by the bytes. CREATOR reads them back in the same order.
 * Nothing here sorts by order or picks between the full and concise texts; the values are only
 * stored and carried.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class BundledFeaturesContentDescription implements Parcelable {

    private static final String TAG = "BundledFeaturesContentDescription";

    /**
     * Boxed, so it can be null when the data does not set it.
     */
    protected Boolean isPopular;
    /**
     * Full list of bullet points; the stored reference is the caller's list, not a copy.
     */
    protected List<BundledFeaturesContentBulletPoint> bullets;
    /**
     * Separate concise list, held and serialised independently of bullets; the two are not kept in
     * step.
     */
    protected List<BundledFeaturesContentBulletPoint> conciseBullets;
    /**
     * Boxed Long, so a missing value is null, and unboxing it for comparison or arithmetic throws
     * NullPointerException.
     */
    protected Long order;
    protected String key;
    protected String name;
    protected String description;
    protected String conciseDescription;
    protected String price;
    protected String priceUnit;
    protected String pricingSubtitle;

    public BundledFeaturesContentDescription(Boolean isPopular, List<BundledFeaturesContentBulletPoint> bullets, List<BundledFeaturesContentBulletPoint> conciseBullets, Long order, String key, String name, String description, String conciseDescription, String price, String priceUnit, String pricingSubtitle) {
        super();
        this.isPopular = isPopular;
        this.bullets = bullets;
        this.conciseBullets = conciseBullets;
        this.order = order;
        this.key = key;
        this.name = name;
        this.description = description;
        this.conciseDescription = conciseDescription;
        this.price = price;
        this.priceUnit = priceUnit;
        this.pricingSubtitle = pricingSubtitle;
    }

    public BundledFeaturesContentDescription() {
        super();
    }

    /**
     * The field name already begins with "is", so the getter reads isIsPopular. It returns the
     * boxed value, which may be null.
     */
    public Boolean isIsPopular() {
        return isPopular;
    }

    public void setIsPopular(Boolean isPopular) {
        this.isPopular = isPopular;
    }

    public List<BundledFeaturesContentBulletPoint> getBullets() {
        return bullets;
    }

    public void setBullets(List<BundledFeaturesContentBulletPoint> bullets) {
        this.bullets = bullets;
    }

    public List<BundledFeaturesContentBulletPoint> getConciseBullets() {
        return conciseBullets;
    }

    public void setConciseBullets(List<BundledFeaturesContentBulletPoint> conciseBullets) {
        this.conciseBullets = conciseBullets;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConciseDescription() {
        return conciseDescription;
    }

    public void setConciseDescription(String conciseDescription) {
        this.conciseDescription = conciseDescription;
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
        // Both bullet lists are rendered through their elements' toString, giving nested bracketed
        // text.
        return "BundledFeaturesContentDescription [isPopular=" + isPopular + ", bullets=" + bullets + ", conciseBullets=" + conciseBullets + ", order=" + order + ", key=" + key + ", name=" + name
                + ", description=" + description + ", conciseDescription=" + conciseDescription + ", price=" + price + ", priceUnit=" + priceUnit + ", pricingSubtitle=" + pricingSubtitle + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long writeTime = System.currentTimeMillis();
        try {
            // Both bullet lists are part of this one JSON string; their elements' writeToParcel is
            // not used here.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // The length precedes the bytes so the reader can allocate an exact-size array. A
            // 2000-character JSON compressed to 500 bytes, for example, writes the int 500 and
            // then 500 bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - writeTime) + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // A compression failure is only printed, and in that case nothing is written for this
            // object.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<BundledFeaturesContentDescription> CREATOR = new Parcelable.Creator<BundledFeaturesContentDescription>() {
        public BundledFeaturesContentDescription[] newArray(int size) {
            return new BundledFeaturesContentDescription[size];
        }

        @Override
        public BundledFeaturesContentDescription createFromParcel(Parcel in) {
            final long readTime = System.currentTimeMillis();
            // Read outside the try, so a corrupted length throws to the caller instead of
            // producing null.
            int byteSize = in.readInt();
            byte[] compressed = new byte[byteSize];
            in.readByteArray(compressed);
            try {
                String json = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + json.length());
                BundledFeaturesContentDescription result = Utils.getGsonObject().fromJson(json, BundledFeaturesContentDescription.class);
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
