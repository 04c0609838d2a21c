/*
 * A catalog entry that holds a full Product object where an id would otherwise be, alongside a
 * display order, a color, discounts and taxes; it is an Android Parcelable whose parcel form is
 * compressed JSON. writeToParcel converts the object to JSON with Utils.getGsonObject, passes it
 * to Utils.compress, and writes the array length and then the array. CREATOR.createFromParcel
 * reads both back in that order, calls Utils.decompress and lets Gson rebuild the object. When
 * CatalogWithProduct is parceled, its list of these entries is serialized by Gson directly as part
 * of its JSON, not through this writeToParcel.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class CatalogItemWithProduct implements Parcelable {


    private static final String TAG = "CatalogItemWithProduct";
    protected Integer displayOrder;
    protected List<AvailableDiscount> availableDiscounts;
    protected List<Tax> taxes;
    /**
     * Gson serializes the nested Product as part of this object's JSON, so the product's fields
     * end up inside this single parcel entry.
     */
    protected Product product;
    protected String color;

    /**
     * Assigns every field directly; the product and the lists are kept by reference, not copied.
     */
    public CatalogItemWithProduct(Integer displayOrder, List<AvailableDiscount> availableDiscounts,
                                  List<Tax> taxes, Product product, String color) {
        this();
        this.displayOrder = displayOrder;
        this.availableDiscounts = availableDiscounts;
        this.taxes = taxes;
        this.product = product;
        this.color = color;
    }

    public CatalogItemWithProduct() {

    }

    public Integer getDisplayOrder() {
        return this.displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<AvailableDiscount> getAvailableDiscounts() {
        return this.availableDiscounts;
    }

    public void setAvailableDiscounts(List<AvailableDiscount> availableDiscounts) {
        this.availableDiscounts = availableDiscounts;
    }

    public List<Tax> getTaxes() {
        return this.taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public Product getProduct() {
        return this.product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // Relies on the toString of Product and of the list elements, so the output grows with the
        // nested content.
        return "CatalogItemWithProduct [displayOrder=" + displayOrder + ", availableDiscounts=" + availableDiscounts
                + ", taxes=" + taxes + ", product=" + product + ", color=" + color + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();

        try {
            // The JSON is built fresh on each call, so the cost of parceling scales with the size
            // of the nested product and lists; the timing log below measures that cost.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // For example, if compression yields 512 bytes, the parcel receives the int 512 and
            // then the 512-byte array, and the reader allocates new byte[512] from that int.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            long end = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + compressed.length);

        } catch (IOException e) {
            // The exception is printed and swallowed, and the parcel gets no data for this object.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CatalogItemWithProduct> CREATOR = new Creator<CatalogItemWithProduct>() {
        @Override
        public CatalogItemWithProduct[] newArray(int size) {
            return new CatalogItemWithProduct[size];
        }

        @Override
        public CatalogItemWithProduct createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            int byteSize = source.readInt();
            byte[] compressed = new byte[byteSize];
            // Fills the preallocated buffer, and throws if the array stored in the parcel does not
            // have exactly byteSize elements.
            source.readByteArray(compressed);
            try {
                String decompressed = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes "+byteSize+" json size:" + decompressed.length());
                CatalogItemWithProduct catalogItem = Utils.getGsonObject().fromJson(decompressed, CatalogItemWithProduct.class);
                long end = System.currentTimeMillis();
                Log.d(TAG, " Gson Json string size:" + decompressed.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (end - start));

                return catalogItem;
            } catch (Exception e) {

                e.printStackTrace();
            }
            return null;
        }
    };
}
