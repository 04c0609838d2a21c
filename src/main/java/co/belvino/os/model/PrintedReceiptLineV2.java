/*
 * A receipt line with text and an invert-color flag, parceled as compressed JSON of the whole
 * object. writeToParcel prefixes the compressed bytes with their count, and CREATOR checks that
 * count against the unread parcel data, decompresses the bytes and rebuilds the object with Gson,
 * giving null on any failure.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.belvino.model.Utils;

import java.io.IOException;

public class PrintedReceiptLineV2 implements Parcelable {

    private String text;
    /**
     * Starts false, so the one-argument constructor leaves the flag off.
     */
    private Boolean invert_color = false;

    public PrintedReceiptLineV2(String text) {
        this.text = text;
    }

    public PrintedReceiptLineV2(String text, boolean invert_color) {
        this.text = text;
        this.invert_color = invert_color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(json);
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
        } catch (IOException e) {
            // On IOException the error is printed and nothing is written to the parcel.
            e.printStackTrace();
        }
    }

    public static final Creator<PrintedReceiptLineV2> CREATOR = new Creator<PrintedReceiptLineV2>() {
        @Override
        public PrintedReceiptLineV2 createFromParcel(Parcel in) {
            int compressedBytesLength = in.readInt();
            if (compressedBytesLength < 0 || compressedBytesLength > in.dataAvail()) {
                return null;
            }

            byte[] compressedBytes = new byte[compressedBytesLength];
            in.readByteArray(compressedBytes);
            try {
                String json = Utils.decompress(compressedBytes);
                return Utils.getGsonObject().fromJson(json,
                        PrintedReceiptLineV2.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public PrintedReceiptLineV2[] newArray(int size) {
            return new PrintedReceiptLineV2[size];
        }
    };

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setInvertColor(boolean invert_color) {
        this.invert_color = invert_color;
    }

    public boolean invertColor() {
        return invert_color;
    }
}
