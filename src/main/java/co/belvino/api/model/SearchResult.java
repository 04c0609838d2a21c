/*
 * Holds one search response together with the filters that produced it, and passes it between
 * Android components as a Parcelable. Instead of writing fields one by one, writeToParcel turns
 * the whole object into JSON with the mapper from Utils.getGsonObject(), passes that string to
 * Utils.compress, and writes the byte count followed by the bytes. CREATOR reverses those steps in
 * the same order. The nested hits and type filters travel inside that one JSON string. Every field
 * is a boxed or reference type, so any of them may be null after the no-argument constructor or
 * after parsing JSON that lacks them.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class SearchResult implements Parcelable {

    private static final String TAG = "SearchResult";

    /**
     * Boxed, so it may be null; unboxing the result of isTimedout() in a condition throws
     * NullPointerException when no value was set or parsed.
     */
    protected Boolean timedout;

    protected Calendar startAtFilter;

    protected Calendar endAtFilter;

    protected Integer total;

    protected Integer limit;

    protected List<SearchHit> hits;

    protected List<SearchResourceType> typeFilter;

    protected String q;

    protected String deviceIdFilter;

    protected UUID businessIdFilter;

    protected UUID storeIdFilter;

    /**
     * Stores each argument as given, including the list references, so later changes to a passed
     * list show through this object.
     */
    public SearchResult(Boolean timedout, Calendar startAtFilter,
                        Calendar endAtFilter, Integer total, Integer limit,
                        List<SearchHit> hits, List<SearchResourceType> typeFilter,
                        String q, String deviceIdFilter, UUID businessIdFilter,
                        UUID storeIdFilter) {
        super();
        this.timedout = timedout;
        this.startAtFilter = startAtFilter;
        this.endAtFilter = endAtFilter;
        this.total = total;
        this.limit = limit;
        this.hits = hits;
        this.typeFilter = typeFilter;
        this.q = q;
        this.deviceIdFilter = deviceIdFilter;
        this.businessIdFilter = businessIdFilter;
        this.storeIdFilter = storeIdFilter;
    }

    public SearchResult() {
        super();
    }

    public Boolean isTimedout() {
        return timedout;
    }

    public void setTimedout(Boolean timedout) {
        this.timedout = timedout;
    }

    public Calendar getStartAtFilter() {
        return startAtFilter;
    }

    public void setStartAtFilter(Calendar startAtFilter) {
        this.startAtFilter = startAtFilter;
    }

    public Calendar getEndAtFilter() {
        return endAtFilter;
    }

    public void setEndAtFilter(Calendar endAtFilter) {
        this.endAtFilter = endAtFilter;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public List<SearchHit> getHits() {
        return hits;
    }

    public void setHits(List<SearchHit> hits) {
        this.hits = hits;
    }

    public List<SearchResourceType> getTypeFilter() {
        return typeFilter;
    }

    public void setTypeFilter(List<SearchResourceType> typeFilter) {
        this.typeFilter = typeFilter;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getDeviceIdFilter() {
        return deviceIdFilter;
    }

    public void setDeviceIdFilter(String deviceIdFilter) {
        this.deviceIdFilter = deviceIdFilter;
    }

    public UUID getBusinessIdFilter() {
        return businessIdFilter;
    }

    public void setBusinessIdFilter(UUID businessIdFilter) {
        this.businessIdFilter = businessIdFilter;
    }

    public UUID getStoreIdFilter() {
        return storeIdFilter;
    }

    public void setStoreIdFilter(UUID storeIdFilter) {
        this.storeIdFilter = storeIdFilter;
    }

    @Override
    public String toString() {
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared. The pattern uses a 12-hour clock, so 14:05 prints as 02:05 PM, in the
        // formatter's default time zone rather than each Calendar's own zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder builder = new StringBuilder();
        // Null date filters print as null instead of calling getTime() on a missing Calendar; the
        // other values use their own toString.
        builder.append("SearchResult [timedout=").append(timedout).append(", startAtFilter=")
                .append(startAtFilter == null ? "null" : sdf.format(startAtFilter.getTime()))
                .append(", endAtFilter=").append(endAtFilter == null ?
                        "null" : sdf.format(endAtFilter.getTime()))
                .append(", total=")
                .append(total).append(", limit=").append(limit).append(", hits=")
                .append(hits).append(", typeFilter=").append(typeFilter)
                .append(", q=").append(q).append(", deviceIdFilter=")
                .append(deviceIdFilter).append(", businessIdFilter=").append(businessIdFilter)
                .append(", storeIdFilter=").append(storeIdFilter).append("]");
        return builder.toString();
    }

    public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }

        @Override
        public SearchResult createFromParcel(Parcel source) {
            // Taken before reading so the logged read time covers copying, decompressing and
            // parsing.
            long st = System.currentTimeMillis();
            // The int written first by writeToParcel sizes the buffer;
            // Parcel.readByteArray(byte[]) requires it to equal the length stored with the array
            // and throws otherwise, outside the try below.
            int len = source.readInt();
            byte[] data = new byte[len];
            source.readByteArray(data);
            try {
                String json = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + len + " json size:" + json.length());
                SearchResult res = Utils.getGsonObject().fromJson(json, SearchResult.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long et = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total read time " + (et - st));
                return res;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only an int and a byte array, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long st = System.currentTimeMillis();
        try {
            // Serializes the whole object, nested hits included, into one JSON string; the length
            // written next must come before the bytes because createFromParcel reads them in that
            // order.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedJson = Utils.compress(json);
            dest.writeInt(compressedJson.length);
            dest.writeByteArray(compressedJson);
            long et = System.currentTimeMillis();
            Log.d(TAG, " MEASURE_TIME Total write time " + (et - st)
                    + " size:" + json.length() + " compressedSize:" + compressedJson.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
