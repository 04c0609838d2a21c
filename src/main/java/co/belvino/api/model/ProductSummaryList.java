/*
 * Holds a list of Link entries and a list of ProductSummary entries, and lets Android pass them
 * between components as a Parcelable. writeToParcel turns the whole object into JSON with the
 * object from Utils.getGsonObject, runs the text through Utils.compress, and writes the byte count
 * followed by the bytes. CREATOR.createFromParcel reads those two items in the same order,
 * decompresses them and parses the JSON into a new instance. The constructor and setters keep the
 * given lists by reference, so later changes made by the caller show through here.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class ProductSummaryList implements Parcelable {

    protected List<Link> links;
    protected List<ProductSummary> products;

    private final static String TAG = "ProductSummaryList";

    /**
     * Runs the empty constructor first, then stores both lists as given; either may be null.
     */
    public ProductSummaryList(List<Link> links, List<ProductSummary> products) {
        this();

        this.links = links;
        this.products = products;
    }

    public ProductSummaryList() {
    }


    public List<Link> getLinks() {
        return links;
    }
    
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<ProductSummary> getProducts() {
        return products;
    }
    
    public void setProducts(List<ProductSummary> products) {
        this.products = products;
    }

    
    @Override
    public String toString() {
        return "ProductSummaryList [links=" + links + ", products=" + products + "]";
    }

    /**
     * Returns zero because the flattened form holds only an int and a byte array, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();

        String json = null;
        try {
            json = Utils.getGsonObject().toJson(this);
            byte[] data = Utils.compress(json);
            // The count goes first because createFromParcel needs it to size the array that
            // readByteArray fills. If compress throws IOException, the catch only prints the
            // trace, and nothing for this object reaches the parcel.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static final Parcelable.Creator<ProductSummaryList> CREATOR = new Parcelable.Creator<ProductSummaryList>() {

        @Override
        public ProductSummaryList[] newArray(int size) {

            return new ProductSummaryList[size];

        }


        @Override
        public ProductSummaryList createFromParcel(Parcel source) {
            long start = System.currentTimeMillis();
            ProductSummaryList ds = null;
            // Reads in write order: the int length, then an array of exactly that size. These
            // reads sit outside the try, so their errors reach the caller.
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());

                // Any failure while decompressing or parsing is caught below, and the method then
                // returns null instead of an object.
                ds = Utils.getGsonObject().fromJson(json, ProductSummaryList.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return ds;

        }

    };

}
