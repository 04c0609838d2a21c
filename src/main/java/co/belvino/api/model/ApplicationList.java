/*
 * Wraps a list of Application records with a list of Link objects and a Long count, and lets the
 * whole wrapper cross component boundaries as a Parcel. The object is turned into JSON with the
 * Gson instance from Utils, passed through Utils.compress, and written as an int count followed by
 * the bytes. CREATOR reverses these steps in the same order. Each contained Application is written
 * inside this single JSON, not through Application.writeToParcel.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class ApplicationList implements Parcelable {
    private static final String TAG = "ApplicationList";

    protected List<Application> applications;
    protected List<Link> links;
    /**
     * Being a Long rather than a long, the count can be null. Nothing here checks it against the
     * size of applications.
     */
    protected Long count;

    public ApplicationList(List<Application> applications, List<Link> links,
                           Long count) {
        this();
        this.applications = applications;
        this.links = links;
        this.count = count;
    }

    public ApplicationList() {
    }

    public List<Application> getApplications() {
        return applications;
    }

    public void setApplications(List<Application> applications) {
        this.applications = applications;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Each Application in the list prints through its own toString, so its masked fields stay
        // masked here too.
        return "ApplicationList [applications=" + applications + ", links="
                + links + ", count=" + count + "]";
    }

    /* Parcelable methods */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();

        try {
            Gson gson = Utils.getGsonObject();
            // Gson walks the nested Application objects and their permissions, so the whole tree
            // becomes one JSON string.
            String jsonString = gson.toJson(this);

            byte[] bytes = Utils.compress(jsonString);
            // The count is written first so the reader can allocate an array of the size that
            // readByteArray demands.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start)
                    + " size:" + jsonString.length() + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ApplicationList> CREATOR
            = new Parcelable.Creator<ApplicationList>() {

        public ApplicationList createFromParcel(Parcel in) {

            long start = System.currentTimeMillis();
            // This is the count of compressed bytes written ahead of the array.
            int uncompressedLen = in.readInt();
            byte[] unCompressedBytes = new byte[uncompressedLen];
            in.readByteArray(unCompressedBytes);

            String jsonString;
            try {
                 jsonString = Utils.decompress(unCompressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + uncompressedLen + " json size:" + jsonString.length());
                Gson gson = Utils.getGsonObject();
                // Gson rebuilds the nested Application and Link objects from the JSON rather than
                // through their own CREATOR fields.
                ApplicationList me = gson.fromJson(jsonString, ApplicationList.class);

                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return me;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public ApplicationList[] newArray(int size) {
            return new ApplicationList[size];
        }
    };
}
