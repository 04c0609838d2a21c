/*
 * Holds a list of links and a list of products and carries them across an Android Parcel as
 * compressed JSON. It uses the same Utils helpers and the same wire order as the other model
 * classes: a byte count, then the bytes.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class ProductList implements Parcelable {

    private static final String TAG = "ProductList";
    protected List<Link> links;
    protected List<Product> products;

    /**
     * Keeps the caller's lists themselves, not copies, so later edits to them show up here.
     */
    public ProductList(List<Link> links, List<Product> products) {
        this();
        this.links = links;
        this.products = products;
    }

    public ProductList() {
        super();
    }

    /**
     * @return the links
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * @param links the links to set
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * @return the products
     */
    public List<Product> getProducts() {
        return products;
    }

    /**
     * @param products the products to set
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        // Relies on each List's toString, so every Link and Product prints through its own
        // toString; a null list prints as null.
        return "ProductList [links=" + links + ", products=" + products + "]";
    }

    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {

        @Override
        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }

        @Override
        public ProductList createFromParcel(Parcel in) {
            final long startTime = System.currentTimeMillis();
            ProductList object = null;
            // The leading int must match the length that readByteArray finds in the parcel, which
            // it checks before filling the buffer; a mismatch throws outside the try.
            final int length = in.readInt();
            final byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            try {
                final String jsonStr = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + length + " json size:" + jsonStr.length());
                object = Utils.getGsonObject().fromJson(jsonStr, ProductList.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                // Decompression or JSON errors are printed and leave object null, so
                // createFromParcel returns null rather than an empty holder.
                e.printStackTrace();
            }
            return object;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long startTime = System.currentTimeMillis();
        try {
            // Turns this object, both lists included, into one JSON string before compressing it.
            final String jsonStr = Utils.getGsonObject().toJson(this);
            final byte[] compressed = Utils.compress(jsonStr);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + jsonStr.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
