/*
 * Carries one error message across processes: writeToParcel writes the message string, and the
 * Parcel constructor, reached through CREATOR, reads it back.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error reported by the terminal's services through their listeners.
 */
public class BelvinoError implements Parcelable {

    /**
     * Null when built with the no-arg constructor. Parcel writes and reads a null string as null,
     * and toString prints it as null.
     */
    private String message;

    public BelvinoError() {
    }

    public BelvinoError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BelvinoError [message=" + message + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so the constructor reads exactly one string.
        dest.writeString(message);
    }

    protected BelvinoError(Parcel in) {
        message = in.readString();
    }

    public static final Creator<BelvinoError> CREATOR = new Creator<BelvinoError>() {
        @Override
        public BelvinoError createFromParcel(Parcel source) {
            return new BelvinoError(source);
        }

        @Override
        public BelvinoError[] newArray(int size) {
            return new BelvinoError[size];
        }
    };
}
