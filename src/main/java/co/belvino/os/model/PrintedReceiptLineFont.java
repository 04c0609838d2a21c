/*
 * A parcelable font setting, one of four fixed sizes plus a spacing value, sent across a Parcel as
 * compressed JSON: writeToParcel writes the byte count and then the bytes, and CREATOR reads the
 * count first to size the array it fills.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.belvino.model.Utils;

import java.io.IOException;

public class PrintedReceiptLineFont implements Parcelable
{
	public enum FONT_SIZE
	{
		FONT15(15),
		FONT17(17),
		FONT24(24),
		FONT30(30);

		private final int value;

		FONT_SIZE (int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return this.value;
		}

		/**
		 * Maps a raw size back to its constant; any value other than 15, 17, 24 or 30 yields null,
		 * so 16 gives null.
		 */
		public static FONT_SIZE fromInteger(int value)
		{
			switch(value)
			{
				case 15: return FONT15;
				case 17: return FONT17;
				case 24: return FONT24;
				case 30: return FONT30;
			}
			return null;
		}
	}

	private FONT_SIZE font_size;
	private int font_spacing;

	public PrintedReceiptLineFont(FONT_SIZE font_size, int font_spacing) {
		this.font_size = font_size;
		this.font_spacing = font_spacing;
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
			e.printStackTrace();
		}
	}

	public static final Creator<PrintedReceiptLineFont> CREATOR = new Creator<PrintedReceiptLineFont>() {
		@Override
		public PrintedReceiptLineFont createFromParcel(Parcel in) {
			int compressedBytesLength = in.readInt();
			// A negative count, or one larger than the unread bytes, means the data is not what
			// writeToParcel produced, so null is returned before any array is allocated.
			if (compressedBytesLength < 0 || compressedBytesLength > in.dataAvail()) {
				return null;
			}

			byte[] compressedBytes = new byte[compressedBytesLength];
			// readByteArray needs an array whose length matches the stored one, which is why the
			// count was written separately.
			in.readByteArray(compressedBytes);
			try {
				String json = Utils.decompress(compressedBytes);
				return Utils.getGsonObject().fromJson(json, PrintedReceiptLineFont.class);
			}
			catch(Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}

		@Override
		public PrintedReceiptLineFont[] newArray(int size) {
			return new PrintedReceiptLineFont[size];
		}
	};

	public FONT_SIZE getFontSize() {
		return font_size;
	}

	public void setFontSize(FONT_SIZE font_size) {
		this.font_size = font_size;
	}

	public int getFontSpacing() {
		return font_spacing;
	}

	public void setFontSpacing(int font_spacing) {
		this.font_spacing = font_spacing;
	}
}
