/*
 * Names a service and pairs it with a DiscoveryEndpoint and a map of string parameters. Parceling
 * writes the whole object, endpoint included, as one compressed JSON payload preceded by its
 * length. CREATOR reads the length and the bytes, then decompresses and parses them into a new
 * instance; the endpoint's own Parcelable code is not involved.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

/**
 * DiscoveryService
 */
@SuppressWarnings("serial")
public class DiscoveryService implements Parcelable {
    private static final String TAG = "DiscoveryService";
    protected DiscoveryEndpoint endPoint;
    protected Map<String, String> parameters;
    protected String name;

    /**
     * Keeps references to the given endpoint and map without copying them, so later changes made
     * through them show in this object.
     */
    public DiscoveryService(DiscoveryEndpoint endPoint, Map<String, String> parameters, String name) {
        this();
        this.endPoint = endPoint;
        this.parameters = parameters;
        this.name = name;
    }

    public DiscoveryService() {
        // for GSON
    }

    public DiscoveryEndpoint getEndPoint() {
        return this.endPoint;
    }

    public void setEndPoint(DiscoveryEndpoint endPoint) {
        this.endPoint = endPoint;
    }

    public Map<String, String> getParameters() {
        return this.parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Calls the endpoint's toString, so the endpoint's address, version and parameters appear
        // nested in this output.
        return "DiscoveryService [endPoint=" + this.endPoint + ", parameters=" + this.parameters + ", name=" + this.name
                + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // Nothing is written if compression throws IOException; the stack trace is the only sign.
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);

            byte[] gzipped = Utils.compress(json);

            dest.writeInt(gzipped.length);
            dest.writeByteArray(gzipped);

            // Only sizes and elapsed time are logged, not the JSON text.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length()+ " compressedSize:" + gzipped.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<DiscoveryService> CREATOR = new Parcelable.Creator<DiscoveryService>() {

        @Override
        public DiscoveryService[] newArray(int size) {
            return new DiscoveryService[size];
        }

        @Override
        public DiscoveryService createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // The stored int must equal the array length recorded by writeByteArray, or
            // readByteArray throws before the try below is reached.
            int size = source.readInt();
            byte[] obj = new byte[size];
            source.readByteArray(obj);
            DiscoveryService entity = null;

            String json;

            try {
                json= Utils.decompress(obj);
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
                entity = Utils.getGsonObject().fromJson(json, DiscoveryService.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null when decompressing or parsing failed.
            return entity;

        }


    };
}
