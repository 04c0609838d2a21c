/*
 * Holds nine string attributes of a client device and its agent, and carries them across Android
 * Parcel boundaries as compressed JSON instead of field-by-field writes. writeToParcel turns the
 * whole object into JSON with the Gson object from Utils, compresses it with Utils.compress, and
 * writes the compressed length followed by the bytes. CREATOR.createFromParcel reads them in that
 * same order, then decompresses and parses them into a new instance. Since the fields travel
 * through JSON, adding or renaming a field changes the parcel without touching these two methods.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * DiscoveryClient
 */
@SuppressWarnings("serial")
public class DiscoveryClient implements Parcelable {
    private static final String TAG = "DiscoveryClient";
    protected String serial;
    protected String deviceId;
    protected String build;
    protected String agent;
    protected String agentVersion;
    protected String gpsLocation;
    protected String buildType;
    protected String keyState;
    protected String tamperState;

    /**
     * Assigns every field as given; nothing is validated, so any of them may be null.
     */
    public DiscoveryClient(String serial, String deviceId, String build, String agent, String agentVersion,
            String gpsLocation, String buildType, String keyState, String tamperState) {
        this();
        this.serial = serial;
        this.deviceId = deviceId;
        this.build = build;
        this.agent = agent;
        this.agentVersion = agentVersion;
        this.gpsLocation = gpsLocation;
        this.buildType = buildType;
        this.keyState = keyState;
        this.tamperState = tamperState;
    }

    public DiscoveryClient() {
        // for GSON
    }

    public String getSerial() {
        return this.serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBuild() {
        return this.build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getAgent() {
        return this.agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAgentVersion() {
        return this.agentVersion;
    }

    public void setAgentVersion(String agentVersion) {
        this.agentVersion = agentVersion;
    }

    public String getGpsLocation() {
        return this.gpsLocation;
    }

    public void setGpsLocation(String gpsLocation) {
        this.gpsLocation = gpsLocation;
    }

    public String getBuildType() {
        return this.buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public String getKeyState() {
        return this.keyState;
    }

    public void setKeyState(String keyState) {
        this.keyState = keyState;
    }

    public String getTamperState() {
        return this.tamperState;
    }

    public void setTamperState(String tamperState) {
        this.tamperState = tamperState;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order; a null field prints as null.
        return "DiscoveryClient [serial=" + this.serial + ", deviceId=" + this.deviceId + ", build=" + this.build
                + ", agent=" + this.agent + ", agentVersion=" + this.agentVersion + ", gpsLocation=" + this.gpsLocation
                + ", buildType=" + this.buildType + ", keyState=" + this.keyState + ", tamperState=" + this.tamperState
                + "]";
    }


    @Override
    public int describeContents() {
        // Zero flags: the parcel holds only an int and a byte array, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // The flags argument is unused. If Utils.compress throws IOException, the trace is printed
        // and nothing at all is written for this object.
        long startTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);

            byte[] gzipped = Utils.compress(json);

            // The length goes first so createFromParcel can size its array before reading the
            // bytes.
            dest.writeInt(gzipped.length);
            dest.writeByteArray(gzipped);

            // json.length() counts characters of the JSON text, while gzipped.length counts
            // compressed bytes.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length()+ " compressedSize:" + gzipped.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<DiscoveryClient> CREATOR = new Parcelable.Creator<DiscoveryClient>() {

        @Override
        public DiscoveryClient[] newArray(int size) {
            return new DiscoveryClient[size];
        }

        @Override
        public DiscoveryClient createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Parcel.readByteArray throws when the stored array length differs from obj.length, so
            // this int must be the one writeToParcel wrote.
            int size = source.readInt();
            byte[] obj = new byte[size];
            source.readByteArray(obj);
            DiscoveryClient entity = null;

            String json;

            // Only decompression and parsing are guarded: any exception there is printed and null
            // is returned, so callers must handle a null instance.
            try {
                json= Utils.decompress(obj);
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
                entity = Utils.getGsonObject().fromJson(json, DiscoveryClient.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return entity;

        }


    };
}
