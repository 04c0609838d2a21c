/*
 * Describes which capability providers a lookup should match, and carries that description across
 * process boundaries as a Parcelable. A capability type is required at construction; entry method
 * and attribute pairs are optional, while provider, a first-six number and a match string are set
 * afterwards through setters. writeToParcel and the private Parcel constructor must stay in step:
 * type ordinal, provider, entry method ordinal or -1, the long, the match string, then a pair
 * count followed by each key and value.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.util.ArrayList;

public class CapabilityProviderFilter implements Parcelable {
    /**
     * Used by the platform to rebuild instances from a parcel; it delegates to the private Parcel
     * constructor.
     */
    public static Creator<CapabilityProviderFilter> CREATOR = new Creator<CapabilityProviderFilter>() {
        @Override
        public CapabilityProviderFilter createFromParcel(Parcel source) {
            return new CapabilityProviderFilter(source);
        }

        @Override
        public CapabilityProviderFilter[] newArray(int size) {
            return new CapabilityProviderFilter[size];
        }
    };
    private CapabilityType type;
    private String provider;
    private EntryMethod entryMethod;
    private long matchFirst6;
    private String matchString;
    private ArrayList<Pair<String, String>> attributes;

    /**
     * Only the capability type is checked; a null entry method or attribute list is stored as
     * given, and the shorter overloads pass null for whatever they omit.
     */
    public CapabilityProviderFilter(CapabilityType capabilityType, EntryMethod entryMethod, ArrayList<Pair<String, String>> attributes) {
        if (capabilityType == null) {
            throw new IllegalArgumentException(" entry method cannot be null");
        }
        this.type = capabilityType; // the only non nullable parameter
        this.entryMethod = entryMethod;
        this.attributes = attributes;
    }

    public CapabilityProviderFilter(CapabilityType capabilityType, EntryMethod entryMethod) {
        this(capabilityType, entryMethod, null);
    }

    public CapabilityProviderFilter(CapabilityType capabilityType) {
        this(capabilityType, null, null);
    }

    public CapabilityProviderFilter(CapabilityType capabilityType, ArrayList<Pair<String, String>> attributes) {
        this(capabilityType, null, attributes);
    }

    public CapabilityType getType() {
        return type;
    }

    public long getMatchFirst6() {
        return matchFirst6;
    }

    public void setMatchFirst6(long matchFirst6) {
        this.matchFirst6 = matchFirst6;
    }

    public String getMatchString() {
        return matchString;
    }

    public void setMatchString(String matchString) {
        this.matchString = matchString;
    }

    public EntryMethod getEntryMethod() {
        return entryMethod;
    }

    public ArrayList<Pair<String, String>> getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is never null after the public constructors, so its ordinal is written directly;
        // reordering CapabilityType constants changes what a written int decodes to.
        dest.writeInt(type.ordinal());
        dest.writeString(provider);
        // -1 marks a missing entry method so the reader can restore null.
        dest.writeInt(this.entryMethod == null ? -1 : this.entryMethod.ordinal());
        dest.writeLong(matchFirst6);
        dest.writeString(matchString);
        // A null list and an empty list are both written as a count of 0, and both read back as
        // null.
        if (attributes != null && attributes.size() > 0) {
            dest.writeInt(attributes.size());
            for (Pair<String, String> pair : attributes) {
                dest.writeString(pair.first);
                dest.writeString(pair.second);
            }
        } else {
            dest.writeInt(0);
        }
    }

    private CapabilityProviderFilter(Parcel in) {
        int tmpCapabilityType = in.readInt();
        // The writer never emits -1 for type, but the reader still accepts it and yields a null
        // type.
        this.type = tmpCapabilityType == -1 ? null : CapabilityType.values()[tmpCapabilityType];
        this.provider = in.readString();
        int tmpEntryMethod = in.readInt();
        this.entryMethod = tmpEntryMethod == -1 ? null : EntryMethod.values()[tmpEntryMethod];
        this.matchFirst6 = in.readLong();
        this.matchString = in.readString();
        // number of key/value pairs written by writeToParcel
        int attrSize = in.readInt();
        if (attrSize > 0) {
            attributes = new ArrayList<>();
            for (int i = 0; i < attrSize; i++) {
                // Java evaluates constructor arguments left to right, so the first string read
                // becomes the key and the second the value, matching the writer's order.
                Pair<String, String> pair = new Pair<>(in.readString(), in.readString());
                attributes.add(pair);
            }
        }
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String packageName) {
        this.provider = packageName;
    }


    @Override
    public String toString() {
        return "CapabilityProviderFilter{" +
                "attributes=" + attributes +
                ", type=" + type +
                ", provider='" + provider + '\'' +
                ", entryMethod=" + entryMethod +
                ", matchFirst6=" + matchFirst6 +
                ", matchString='" + matchString + '\'' +
                '}';
    }
}
