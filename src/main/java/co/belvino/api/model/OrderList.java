/*
 * Wraps a list of orders, a list of links and a count, and parcels all of it as one compressed
 * Gson JSON blob. It uses the same length-prefixed write and read order as the other model
 * classes, and CREATOR returns null if decoding fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class OrderList implements Parcelable {

    private static final String TAG = "OrderList";

    protected List<Link> links;

    protected List<Order> orders;

    /**
     * count is set independently of orders; nothing here keeps it equal to orders.size(), and
     * either can be null.
     */
    protected Long count;

    /**
     * Stores both lists by reference, so later changes to them show through this object.
     */
    public OrderList(List<Link> links, List<Order> orders, Long count) {
        this();
        this.links = links;
        this.orders = orders;
        this.count = count;
    }

    public OrderList() {

    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "OrderList [links=" + links + ", orders=" + orders + ", count="
                + count + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long time = System.currentTimeMillis();
        try {
            // All orders and links are written inline into this one JSON string, so parcel size
            // grows with the lists; Order and Link are not parceled separately here.
            String objectJsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(objectJsonString);
            // The int length goes first, then the bytes, which is the order createFromParcel reads
            // them.
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            long totalTime = System.currentTimeMillis() - time;
            Log.d(TAG, " MEASURE_TIME Total write time " + totalTime + " size:" + objectJsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<OrderList> CREATOR = new Creator<OrderList>() {
        @Override
        public OrderList[] newArray(int size) {
            return new OrderList[size];
        }

        @Override
        public OrderList createFromParcel(Parcel source) {
            long time = System.currentTimeMillis();
            int receivedBytes = source.readInt();
            byte[] readBytes = new byte[receivedBytes];
            source.readByteArray(readBytes);
            // Any decompression or parsing exception is printed, and null is returned instead of
            // an OrderList.
            try {
                String objectJsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + receivedBytes + " json size:" + objectJsonString.length());
                OrderList orderList = Utils.getGsonObject().fromJson(objectJsonString, OrderList.class);
                Log.d(TAG, " Gson Json string size:" + objectJsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - time));
                return orderList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };

}
