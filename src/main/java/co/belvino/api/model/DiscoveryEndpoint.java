/*
 * Describes an endpoint by address, version and a map of string parameters, and parcels itself the
 * same way as DiscoveryClient. The whole object becomes JSON through the Gson object from Utils,
 * is compressed, and is written as a length then the bytes, which createFromParcel reads back in
 * that order. The parameters map travels inside the JSON, so the receiving side gets a map rebuilt
 * from the JSON rather than the sender's instance.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

/**
 * DiscoveryEndpoint
 */
@SuppressWarnings("serial")
public class DiscoveryEndpoint implements Parcelable {
    private static final String TAG = "DiscoveryEndpoint";
    protected Map<String, String> parameters;
    protected String address;
    protected String version;

    /**
     * Keeps the caller's map reference, not a copy, so later changes to that map show through
     * getParameters.
     */
    public DiscoveryEndpoint(Map<String, String> parameters, String address, String version) {
        this();
        this.parameters = parameters;
        this.address = address;
        this.version = version;
    }

    public DiscoveryEndpoint() {
        // for GSON
    }

    public Map<String, String> getParameters() {
        return this.parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the map with its own toString, so every parameter key and value appears in the
        // output.
        return "DiscoveryEndpoint [parameters=" + this.parameters + ", address=" + this.address + ", version="
                + this.version + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // On IOException from compression, nothing is written and the trace is printed; the flags
        // argument is unused.
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);

            byte[] gzipped = Utils.compress(json);

            dest.writeInt(gzipped.length);
            dest.writeByteArray(gzipped);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length()+ " compressedSize:" + gzipped.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<DiscoveryEndpoint> CREATOR = new Parcelable.Creator<DiscoveryEndpoint>() {

        @Override
        public DiscoveryEndpoint[] newArray(int size) {
            return new DiscoveryEndpoint[size];
        }

        @Override
        public DiscoveryEndpoint createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Read order mirrors writeToParcel: the int length, then an array of exactly that
            // size.
            int size = source.readInt();
            byte[] obj = new byte[size];
            source.readByteArray(obj);
            DiscoveryEndpoint entity = null;

            String json;

            // Failures while decompressing or parsing print the trace and make this return null.
            try {
                json= Utils.decompress(obj);
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
                entity = Utils.getGsonObject().fromJson(json, DiscoveryEndpoint.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return entity;

        }


    };
}
