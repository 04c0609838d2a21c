/*
 * Carries a printer state code and an optional message across a Parcel, writing the code as its
 * enum ordinal and the message as a string, and reading them back in the same order in the private
 * Parcel constructor.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterStatus implements Parcelable {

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

    /**
     * Parcels store the ordinal, so the order of these constants is part of the wire format;
     * reordering or inserting one changes what a stored number means.
     */
    public enum Code {
        PRINTER_CONNECTED,
        PRINTER_DISCONNECTED,
        PRINTER_UNAVAILABLE,
        PRINTER_JOB_PRINTED,
        PRINTER_JOB_FAILED,
        PRINTER_JOB_QUEUED,
        PRINTER_ERROR_OUT_OF_PAPER,
        PRINTER_ERROR_OTHER,
        PRINTER_ERROR_IMAGE_OFFDOCK
    }

    Code code;
    String message;

    public PrinterStatus(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null code is written as -1 and read back as null.
        dest.writeInt(this.code == null ? -1 : this.code.ordinal());
        dest.writeString(this.message);
    }

    public static final Creator<PrinterStatus> CREATOR = new Creator<PrinterStatus>() {
        @Override
        public PrinterStatus createFromParcel(Parcel source) {
            return new PrinterStatus(source);
        }

        @Override
        public PrinterStatus[] newArray(int size) {
            return new PrinterStatus[size];
        }
    };

    private PrinterStatus(Parcel in) {
        int tmpCode = in.readInt();
        this.code = tmpCode == -1 ? null : Code.values()[tmpCode];
        this.message = in.readString();
    }

}
