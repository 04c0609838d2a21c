/*
 * Describes one accessory provider service and moves it between processes as a Parcel.
 * writeToParcel writes the six fields in declaration order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 * equals and hashCode use the same five fields, so a provider keeps its identity when its
 * connected flag changes.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * An app service that drives an accessory (printer, cash drawer) for the terminal, as listed by the
 * accessory manager. It is bound by package and class name.
 */
public class AccessoryProvider implements Parcelable {

    private int id;
    private String appId;
    private String providerName;
    private String packageName;
    private String className;
    /**
     * Whether the provider's service is currently connected. It appears in toString and in the
     * parcel but not in equals or hashCode.
     */
    private boolean connected;

    public AccessoryProvider() {
    }

    public int getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Providers are cache keys in AccessoryProviderServiceHelper; the connection state is left out so
     * a provider keeps its cached connection when its state changes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccessoryProvider that = (AccessoryProvider) o;
        return id == that.id && Objects.equals(appId, that.appId) && Objects.equals(providerName, that.providerName)
                && Objects.equals(packageName, that.packageName) && Objects.equals(className, that.className);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so two providers that differ only in
        // connected hash alike and are equal.
        return Objects.hash(id, appId, providerName, packageName, className);
    }

    @Override
    public String toString() {
        return "id:" + id + " appId:" + appId + " providerName:" + providerName + " packageName:" + packageName
                + " className:" + className + " connected:" + connected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.appId);
        dest.writeString(this.providerName);
        dest.writeString(this.packageName);
        dest.writeString(this.className);
        // The flag travels as an int, with true as 1 and false as 0, and the Parcel constructor
        // reads it back.
        dest.writeInt(this.connected ? 1 : 0);
    }

    protected AccessoryProvider(Parcel in) {
        this.id = in.readInt();
        this.appId = in.readString();
        this.providerName = in.readString();
        this.packageName = in.readString();
        this.className = in.readString();
        // Any nonzero int reads as true, so only a written 0 gives false.
        this.connected = in.readInt() != 0;
    }

    /**
     * Parcel readers such as readParcelable or createTypedArrayList use this creator to rebuild
     * providers.
     */
    public static final Parcelable.Creator<AccessoryProvider> CREATOR = new Parcelable.Creator<AccessoryProvider>() {
        @Override
        public AccessoryProvider createFromParcel(Parcel source) {
            return new AccessoryProvider(source);
        }

        @Override
        public AccessoryProvider[] newArray(int size) {
            return new AccessoryProvider[size];
        }
    };
}
