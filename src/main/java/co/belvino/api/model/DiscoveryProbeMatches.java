/*
 * Bundles a discovery result: a mock-processor flag, the DiscoveryClient, a map of feature flags,
 * a map of named DiscoveryService entries, and acquirer and processor values of type Processor. It
 * parcels as one compressed JSON document, with the nested client and services serialized inside
 * this object's JSON. Their own writeToParcel and CREATOR are therefore not used on this path.
 * createFromParcel reads the length and bytes in the order writeToParcel writes them, then
 * decompresses and parses.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

/**
 * DiscoveryProbeMatches
 */
@SuppressWarnings("serial")
public class DiscoveryProbeMatches implements Parcelable {
    private static final String TAG = "DiscoveryProbeMatches";
    /**
     * Boxed, so it can be absent from the JSON and read back as null.
     */
    protected Boolean mockProcessor;
    protected DiscoveryClient client;
    /**
     * Values are Boolean objects, so a key may map to null as well as true or false.
     */
    protected Map<String, Boolean> processorFeatureMap;
    protected Map<String, DiscoveryService> services;
    protected Processor acquirer;
    protected Processor processor;

    /**
     * Stores both maps by reference, without copying.
     */
    public DiscoveryProbeMatches(Boolean mockProcessor, DiscoveryClient client,
            Map<String, Boolean> processorFeatureMap, Map<String, DiscoveryService> services, Processor acquirer,
            Processor processor) {
        this();
        this.mockProcessor = mockProcessor;
        this.client = client;
        this.processorFeatureMap = processorFeatureMap;
        this.services = services;
        this.acquirer = acquirer;
        this.processor = processor;
    }

    public DiscoveryProbeMatches() {
        // for GSON
    }

    /**
     * Returns the boxed Boolean, which is null when unset; callers that unbox it directly get a
     * NullPointerException in that case.
     */
    public Boolean isMockProcessor() {
        return this.mockProcessor;
    }

    public void setMockProcessor(Boolean mockProcessor) {
        this.mockProcessor = mockProcessor;
    }

    public DiscoveryClient getClient() {
        return this.client;
    }

    public void setClient(DiscoveryClient client) {
        this.client = client;
    }

    public Map<String, Boolean> getProcessorFeatureMap() {
        return this.processorFeatureMap;
    }

    public void setProcessorFeatureMap(Map<String, Boolean> processorFeatureMap) {
        this.processorFeatureMap = processorFeatureMap;
    }

    public Map<String, DiscoveryService> getServices() {
        return this.services;
    }

    public void setServices(Map<String, DiscoveryService> services) {
        this.services = services;
    }

    public Processor getAcquirer() {
        return this.acquirer;
    }

    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    public Processor getProcessor() {
        return this.processor;
    }

    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    @Override
    public String toString() {
        // Embeds the toString of the client, the services map and both processors, so the output
        // grows with their contents.
        return "DiscoveryProbeMatches [mockProcessor=" + this.mockProcessor + ", client=" + this.client
                + ", processorFeatureMap=" + this.processorFeatureMap + ", services=" + this.services + ", acquirer="
                + this.acquirer + ", processor=" + this.processor + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // A compression failure leaves nothing written for this object; only the trace is printed.
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);

            byte[] gzipped = Utils.compress(json);

            // The size is written before the bytes because createFromParcel allocates its array
            // from it.
            dest.writeInt(gzipped.length);
            dest.writeByteArray(gzipped);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length()+ " compressedSize:" + gzipped.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<DiscoveryProbeMatches> CREATOR = new Parcelable.Creator<DiscoveryProbeMatches>() {

        @Override
        public DiscoveryProbeMatches[] newArray(int size) {
            return new DiscoveryProbeMatches[size];
        }

        @Override
        public DiscoveryProbeMatches createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int size = source.readInt();
            byte[] obj = new byte[size];
            source.readByteArray(obj);
            DiscoveryProbeMatches entity = null;

            String json;

            // Any exception from decompressing or parsing results in a null return rather than a
            // thrown error.
            try {
                json= Utils.decompress(obj);
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
                entity = Utils.getGsonObject().fromJson(json, DiscoveryProbeMatches.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return entity;

        }


    };
}
