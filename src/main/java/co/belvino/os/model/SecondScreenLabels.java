/*
 * Makes second-screen labels passable between processes. The class holds no fields, so its parcel
 * form is empty.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Labels the customer-facing second screen shows around an entry field.
 */
public class SecondScreenLabels implements Parcelable {

    public SecondScreenLabels() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected SecondScreenLabels(Parcel in) {
    }

    public static final Parcelable.Creator<SecondScreenLabels> CREATOR = new Parcelable.Creator<SecondScreenLabels>() {
        @Override
        public SecondScreenLabels createFromParcel(Parcel source) {
            return new SecondScreenLabels(source);
        }

        @Override
        public SecondScreenLabels[] newArray(int size) {
            return new SecondScreenLabels[size];
        }
    };
}
