/*
 * Pairs a discount outcome code with an optional message and parcels both, writing the code as its
 * ordinal or -1 when null.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents various status of the Discount.
 *
 */
public class DiscountStatus implements Parcelable {

    public enum Code {
        /**
         * SUCCESS sits last with ordinal 7; inserting constants before it changes the int that a
         * parcelled SUCCESS carries.
         */
        EXPIRED, RESTRICTED, INVALID, CANCELED, DELETED, INACTIVE, CONDITIONS_NOT_MET, SUCCESS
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
        // Must match the read order in the Parcel constructor: code int first, then message.
        dest.writeInt(this.code == null ? -1 : this.code.ordinal());
        dest.writeString(this.message);
    }

    /**
     * Either argument may be null; nothing is checked.
     */
    public DiscountStatus(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    private DiscountStatus(Parcel in) {
        int tmpCode = in.readInt();
        // -1 restores null; other values index Code.values() directly, so the reading side needs
        // the same constant order.
        this.code = tmpCode == -1 ? null : Code.values()[tmpCode];
        this.message = in.readString();
    }

    public static final Creator<DiscountStatus> CREATOR =
            new Creator<DiscountStatus>() {
                @Override public DiscountStatus createFromParcel(Parcel source) {
                    return new DiscountStatus(source);
                }

                @Override public DiscountStatus[] newArray(int size) {
                    return new DiscountStatus[size];
                }
            };
}
