package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * An app service that offers a capability (custom tender, discount, receipt, ...) to the terminal.
 * It is bound by package and class name, and its public keys verify what it signs.
 */
public class CapabilityProvider implements Parcelable {

    private int id;
    private String packageName;
    private String className;
    private List<CapabilityProviderKeyInfo> keyInfo;

    public CapabilityProvider() {
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public List<CapabilityProviderKeyInfo> getKeyInfo() {
        return keyInfo;
    }

    /**
     * Changing the keys leaves equals and hashCode unchanged, so a provider may be updated while
     * it is a map key.
     */
    public void setKeyInfo(List<CapabilityProviderKeyInfo> keyInfo) {
        this.keyInfo = keyInfo;
    }

    /**
     * Providers are cache keys in CapabilityProviderServiceHelper; the key list is left out so a
     * provider keeps its cached connection when its keys are filled in.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CapabilityProvider that = (CapabilityProvider) o;
        return id == that.id && Objects.equals(packageName, that.packageName) && Objects.equals(className, that.className);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares and leaves out keyInfo.
        return Objects.hash(id, packageName, className);
    }

    @Override
    public String toString() {
        return "id:" + id + " packageName:" + packageName + " className:" + className + " keyInfo:" + keyInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.packageName);
        dest.writeString(this.className);
        // writeTypedList writes a null list as count -1, and createTypedArrayList reads that back
        // as null. A null keyInfo therefore survives the trip.
        dest.writeTypedList(this.keyInfo);
    }

    protected CapabilityProvider(Parcel in) {
        this.id = in.readInt();
        this.packageName = in.readString();
        this.className = in.readString();
        // Reads in the order writeToParcel writes: id, package, class, keys.
        this.keyInfo = in.createTypedArrayList(CapabilityProviderKeyInfo.CREATOR);
    }

    public static final Creator<CapabilityProvider> CREATOR = new Creator<CapabilityProvider>() {
        @Override
        public CapabilityProvider createFromParcel(Parcel source) {
            return new CapabilityProvider(source);
        }

        @Override
        public CapabilityProvider[] newArray(int size) {
            return new CapabilityProvider[size];
        }
    };
}
