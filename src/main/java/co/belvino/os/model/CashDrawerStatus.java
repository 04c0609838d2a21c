/*
 * Pairs a cash drawer state code with an optional message and parcels both, writing the code as
 * its ordinal with -1 for null.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents various connection status with a Cash Drawer connected to the device.
 *
 */
public class CashDrawerStatus implements Parcelable {

    public enum Code {
        /**
         * The ordinal of each constant is what goes into the parcel, so adding or reordering
         * constants changes how written ints are read back.
         */
        CONNECTED, DISCONNECTED, UNAVAILABLE, OPENEND, CLOSED, ERROR
    }

    Code code;

    String message;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code == null ? -1 : this.code.ordinal());
        // The message may be null; Parcel's writeString and readString carry null through
        // unchanged.
        dest.writeString(this.message);
    }

    public CashDrawerStatus(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    private CashDrawerStatus(Parcel in) {
        int tmpCode = in.readInt();
        // -1 restores a null code; any other value indexes Code.values() directly.
        this.code = tmpCode == -1 ? null : Code.values()[tmpCode];
        this.message = in.readString();
    }

    public static final Creator<CashDrawerStatus> CREATOR =
            new Creator<CashDrawerStatus>() {
                @Override public CashDrawerStatus createFromParcel(Parcel source) {
                    return new CashDrawerStatus(source);
                }

                @Override public CashDrawerStatus[] newArray(int size) {
                    return new CashDrawerStatus[size];
                }
            };
}
