/*
 * Passes an accessory provider filter across processes. It has no fields, so its parcel form is
 * empty and CREATOR rebuilds it from no data.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter for the accessory manager's getAccessoryProviders, the twin of CapabilityProviderFilter.
 */
public class AccessoryProviderFilter implements Parcelable {

    public AccessoryProviderFilter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AccessoryProviderFilter(Parcel in) {
    }

    public static final Parcelable.Creator<AccessoryProviderFilter> CREATOR = new Parcelable.Creator<AccessoryProviderFilter>() {
        @Override
        public AccessoryProviderFilter createFromParcel(Parcel source) {
            return new AccessoryProviderFilter(source);
        }

        @Override
        public AccessoryProviderFilter[] newArray(int size) {
            return new AccessoryProviderFilter[size];
        }
    };
}
