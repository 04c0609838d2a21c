/*
 * Wraps a list of InventorySummary entries together with a list of Link objects and sends both
 * through Android parcels as a single compressed JSON blob. Gson serializes the nested lists
 * reflectively, so InventorySummary.writeToParcel is not invoked for the items. The reader
 * rebuilds the whole structure from that one blob.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class InventorySummaryList implements Parcelable {
    private static final String TAG = InventorySummaryList.class.getSimpleName();
    protected List<InventorySummary> items;
    protected List<Link> links;
    public InventorySummaryList(List<InventorySummary> items, List<Link> links) {
        this();
        // Keeps the caller's list references, so later changes to those lists show through this
        // object.
        this.items = items;
        this.links = links;
    }
    public InventorySummaryList() {
    }
    public List<InventorySummary> getItems() {
        return items;
    }
    public void setItems(List<InventorySummary> items) {
        this.items = items;
    }
    public List<Link> getLinks() {
        return links;
    }
    public void setLinks(List<Link> links) {
        this.links = links;
    }
    @Override
    public String toString() {
        String formatted;
        StringBuilder builder = new StringBuilder();
        builder.append("InventorySummaryList [items=");
        // List.toString calls each element's toString, giving output such as [InventorySummary
        // [...], ...], or null when the list is unset.
        builder.append(items);
        builder.append(", links=");
        builder.append(links);
        builder.append("]");
        formatted = builder.toString();
        return formatted;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        long ntime=System.currentTimeMillis();
        try {
            final String json=Utils.getGsonObject().toJson(this);
            // The compressed blob covers every item and link, so its length grows with the list.
            byte[] compress= Utils.compress(json);
            out.writeInt(compress.length);
            out.writeByteArray(compress);
            Log.d(TAG," MEASURE_TIME Total write time "+(System.currentTimeMillis()-ntime)+" size:"+json.length()+" compressedSize:"+compress.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static final Parcelable.Creator<InventorySummaryList> CREATOR = new Parcelable.Creator<InventorySummaryList>() {
        @Override
        public InventorySummaryList[] newArray(int size) {
            return new InventorySummaryList[size];
        }
        @Override
        public InventorySummaryList createFromParcel(Parcel in) {
            long ntime=System.currentTimeMillis();
            // Reads the int length, then an equally sized array, matching the writer's order.
            int len=in.readInt();
            byte[] compress=new byte[len];
            in.readByteArray(compress);
            try {
                final String json=Utils.decompress(compress);
                Log.d(TAG," MEASURE_TIME Received bytes "+len+" json size:"+json.length());
                InventorySummaryList object= Utils.getGsonObject().fromJson(json,InventorySummaryList.class);
                Log.d(TAG," Gson Json string size:"+json.length());
                Log.d(TAG," MEASURE_TIME Total read time "+(System.currentTimeMillis()-ntime));
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };
}
