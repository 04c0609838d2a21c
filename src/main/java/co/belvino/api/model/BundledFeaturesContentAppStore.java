/*
 * Holds one catalog entry as plain text fields (identifiers, name, company, description, pricing,
 * colours, image and icon) plus two nested lists of add-on and bullet-point objects, and moves the
 * whole object across an Android Parcel as compressed JSON. writeToParcel turns the object, both
 * lists included, into one JSON string with the shared Gson instance from Utils, compresses it,
 * and writes a length int followed by the bytes. CREATOR reads those two items back in the same
 * order, decompresses and parses them. Setters and constructors store values with no checks, so
 * every field may be null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class BundledFeaturesContentAppStore implements Parcelable {

    private static final String TAG = "BundledFeaturesContentAppStore";

    /**
     * The list references passed to the constructor or setter are stored as they are, so later
     * changes the caller makes to that list show up here and in the JSON written by writeToParcel.
     */
    protected List<BundledFeaturesContentAppStoreAddon> addOns;
    protected List<BundledFeaturesContentBulletPoint> otherFeatures;
    protected String bundledFeaturesId;
    protected String key;
    protected String name;
    protected String company;
    protected String description;
    /**
     * Price and its unit are kept as text; nothing in this class parses or validates them.
     */
    protected String price;
    protected String priceUnit;
    protected String pricingSubtitle;
    /**
     * Colours and the image URL are raw strings; no format is enforced here.
     */
    protected String textColor;
    protected String backgroundColor;
    protected String backgroundImageUrl;
    protected String basicBundledFeaturesId;
    protected String icon;

    /**
     * Assigns each argument unchanged, with no null or format checks, so an instance can be built
     * with any mix of missing values.
     */
    public BundledFeaturesContentAppStore(List<BundledFeaturesContentAppStoreAddon> addOns, List<BundledFeaturesContentBulletPoint> otherFeatures, String bundledFeaturesId, String key, String name, String company, String description, String price, String priceUnit, String pricingSubtitle, String textColor, String backgroundColor, String backgroundImageUrl, String basicBundledFeaturesId, String icon) {
        super();
        this.addOns = addOns;
        this.otherFeatures = otherFeatures;
        this.bundledFeaturesId = bundledFeaturesId;
        this.key = key;
        this.name = name;
        this.company = company;
        this.description = description;
        this.price = price;
        this.priceUnit = priceUnit;
        this.pricingSubtitle = pricingSubtitle;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.backgroundImageUrl = backgroundImageUrl;
        this.basicBundledFeaturesId = basicBundledFeaturesId;
        this.icon = icon;
    }

    /**
     * Leaves every field null. createFromParcel has Gson build the instance, and Gson uses a
     * no-argument constructor like this one when one exists.
     */
    public BundledFeaturesContentAppStore() {
        super();
    }

    public List<BundledFeaturesContentAppStoreAddon> getAddOns() {
        return addOns;
    }

    public void setAddOns(List<BundledFeaturesContentAppStoreAddon> addOns) {
        this.addOns = addOns;
    }

    public List<BundledFeaturesContentBulletPoint> getOtherFeatures() {
        return otherFeatures;
    }

    public void setOtherFeatures(List<BundledFeaturesContentBulletPoint> otherFeatures) {
        this.otherFeatures = otherFeatures;
    }

    public String getBundledFeaturesId() {
        return bundledFeaturesId;
    }

    public void setBundledFeaturesId(String bundledFeaturesId) {
        this.bundledFeaturesId = bundledFeaturesId;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBasicBundledFeaturesId() {
        return basicBundledFeaturesId;
    }

    public void setBasicBundledFeaturesId(String basicBundledFeaturesId) {
        this.basicBundledFeaturesId = basicBundledFeaturesId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    /**
     * The two lists are rendered through their elements' own toString, so add-ons and bullet
     * points appear as nested bracketed text.
     */
    @Override
    public String toString() {
        return "BundledFeaturesContentAppStore [addOns=" + addOns + ", otherFeatures=" + otherFeatures + ", bundledFeaturesId=" + bundledFeaturesId + ", key=" + key + ", name=" + name
                + ", company=" + company + ", description=" + description + ", price=" + price + ", priceUnit=" + priceUnit + ", pricingSubtitle=" + pricingSubtitle + ", textColor="
                + textColor + ", backgroundColor=" + backgroundColor + ", backgroundImageUrl=" + backgroundImageUrl + ", basicBundledFeaturesId=" + basicBundledFeaturesId + ", icon=" + icon
                + "]";
    }

    /**
     * Zero tells the Parcel framework that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start time in milliseconds, used only to report the elapsed write time in the log line
        // below.
        final long writeTime = System.currentTimeMillis();
        try {
            // The whole object graph, both nested lists included, becomes one JSON string here;
            // the element classes' own writeToParcel is not called on this path.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // The length goes first so the reader can allocate an array of exactly this size
            // before readByteArray, which requires an array matching the written length. For
            // example, 1200 characters of JSON compressed to 300 bytes are written as the int 300
            // followed by those 300 bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - writeTime) + " size:" + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses writeToParcel step by step: length, bytes, decompress, then parse with the same
     * Gson instance.
     */
    public static final Parcelable.Creator<BundledFeaturesContentAppStore> CREATOR = new Parcelable.Creator<BundledFeaturesContentAppStore>() {
        public BundledFeaturesContentAppStore[] newArray(int size) {
            return new BundledFeaturesContentAppStore[size];
        }

        @Override
        public BundledFeaturesContentAppStore createFromParcel(Parcel in) {
            final long readTime = System.currentTimeMillis();
            // This read sits outside the try, so a bad or negative length makes the array
            // allocation or readByteArray throw to the caller instead of returning null.
            int byteSize = in.readInt();
            byte[] compressed = new byte[byteSize];
            in.readByteArray(compressed);
            try {
                String json = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteSize + " json size:" + json.length());
                BundledFeaturesContentAppStore result = Utils.getGsonObject().fromJson(json, BundledFeaturesContentAppStore.class);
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
