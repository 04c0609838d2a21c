/*
 * Lets an APN setting cross process boundaries as a Parcelable. With no fields, writing and
 * reading both use no parcel data.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One access point (APN) setting of the terminal's mobile data connection.
 */
public class ApnInfo implements Parcelable {

    public ApnInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ApnInfo(Parcel in) {
    }

    public static final Parcelable.Creator<ApnInfo> CREATOR = new Parcelable.Creator<ApnInfo>() {
        @Override
        public ApnInfo createFromParcel(Parcel source) {
            return new ApnInfo(source);
        }

        @Override
        public ApnInfo[] newArray(int size) {
            return new ApnInfo[size];
        }
    };
}
