/*
 * Models a statistics node: scope ids for a business, store and terminal, a date, a time unit,
 * facet and layout, a list of StatsItem entries, and a list of nested Stats breakdowns, so one
 * object can hold a whole tree. Parceling turns the entire tree into a single Gson JSON string,
 * compresses it through Utils, and writes the byte count before the bytes. CREATOR reads them back
 * in that order and rebuilds the tree through Gson, so nested nodes never pass through their own
 * writeToParcel.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class Stats implements Parcelable {
    /**
     * Each breakdown is itself a Stats with its own items and breakdowns, so nesting can go to any
     * depth.
     */
    protected List<Stats> breakDowns;
    protected List<StatsItem> items;
    protected Long businessId;
    protected Long storeId;
    protected Long terminalId;
    /**
     * Stored as a Long; the class neither states nor converts the unit it counts in.
     */
    protected Long date;
    protected StatTimeUnit timeUnit;
    protected StatsFacet facet;
    protected StatsLayout layout;
    protected String breakDownId;
    protected String type;
    protected String label;
    protected String heading;

    /**
     * Runs the empty constructor, then stores every argument as given, including the list
     * references themselves.
     */
    public Stats(List<Stats> breakDowns, List<StatsItem> items,
                 Long businessId, Long storeId, Long terminalId, Long date,
                 StatTimeUnit timeUnit, StatsFacet facet, StatsLayout layout,
                 String breakDownId, String type, String label, String heading) {
        this();

        this.breakDowns = breakDowns;
        this.items = items;
        this.businessId = businessId;
        this.storeId = storeId;
        this.terminalId = terminalId;
        this.date = date;
        this.timeUnit = timeUnit;
        this.facet = facet;
        this.layout = layout;
        this.breakDownId = breakDownId;
        this.type = type;
        this.label = label;
        this.heading = heading;
    }

    public Stats() {
    }

    public List<Stats> getBreakDowns() {
        return breakDowns;
    }

    public void setBreakDowns(List<Stats> breakDowns) {
        this.breakDowns = breakDowns;
    }

    public List<StatsItem> getItems() {
        return items;
    }

    public void setItems(List<StatsItem> items) {
        this.items = items;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public StatTimeUnit getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(StatTimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public StatsFacet getFacet() {
        return facet;
    }

    public void setFacet(StatsFacet facet) {
        this.facet = facet;
    }

    public StatsLayout getLayout() {
        return layout;
    }

    public void setLayout(StatsLayout layout) {
        this.layout = layout;
    }

    public String getBreakDownId() {
        return breakDownId;
    }

    public void setBreakDownId(String breakDownId) {
        this.breakDownId = breakDownId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    @Override
    public String toString() {
        // The lists print through List.toString, which calls toString on each nested Stats, so the
        // text for a deep tree grows with every level.
        return "Stats [breakDowns=" + breakDowns + ", items=" + items
                + ", businessId=" + businessId + ", storeId=" + storeId
                + ", terminalId=" + terminalId + ", date=" + date
                + ", timeUnit=" + timeUnit + ", facet=" + facet + ", layout="
                + layout + ", breakDownId=" + breakDownId + ", type=" + type
                + ", label=" + label + ", heading=" + heading + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        long startTime = System.currentTimeMillis();
        try {
            // The whole tree, breakdowns included, becomes one JSON string, so the payload size
            // grows with the tree; the log line below reports both sizes.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            // The length goes first, then the bytes, and createFromParcel relies on this order to
            // size its buffer.
            out.writeInt(compressedBytes.length);
            out.writeByteArray(compressedBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // An IOException from compression is only printed, and nothing is written for this
            // node.
            e.printStackTrace();
        }
    }

    private static final String TAG = "Stats";

    public static final Parcelable.Creator<Stats> CREATOR = new Parcelable.Creator<Stats>()
    {
        public Stats[] newArray(int size)
        {
            return new Stats[size];
        }

        public Stats createFromParcel(Parcel in)
        {
            long startTime = System.currentTimeMillis();
            int compressedLen = in.readInt();
            // A large tree means a large compressed array here, allocated in one piece from the
            // length read above.
            byte[] readCompressedBytes = new byte[compressedLen];
            in.readByteArray(readCompressedBytes);
            try {
                String readJson = Utils.decompress(readCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLen + " json size:" + readJson.length());
                // Gson rebuilds the nested lists with Stats and StatsItem elements from the
                // fields' declared generic types.
                Stats rsp = Utils.getGsonObject().fromJson(readJson, Stats.class);
                Log.d(TAG, " Gson Json string size:" + readJson.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return rsp;
            } catch (Exception e) {
                // Decompression or parse errors are printed, and null is returned instead.
                e.printStackTrace();
            }
            return null;
        }
    };

}
