/*
 * Groups a list of receipt lines with one font setting and parcels the whole group as a single
 * compressed JSON payload, so the nested lines and font travel inside that JSON rather than
 * through their own parceling code.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

public class PrintedReceiptSection implements Parcelable {

	/**
	 * Holds the caller's list itself, not a copy; null is allowed, and the receipt's string
	 * conversion then adds no lines for this section.
	 */
	private List<PrintedReceiptLine> lines;
	private PrintedReceiptLineFont font;

	public PrintedReceiptSection(List<PrintedReceiptLine> lines,PrintedReceiptLineFont font) {
		this.lines = lines;
		this.font = font;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		try {
			// Gson walks the nested line and font objects, so the lines' own parcel format plays
			// no part here.
			String json = Utils.getGsonObject().toJson(this);
			byte []compressedBytes = Utils.compress(json);
			dest.writeInt(compressedBytes.length);
			dest.writeByteArray(compressedBytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static final Creator<PrintedReceiptSection> CREATOR = new Creator<PrintedReceiptSection>()
	{
		@Override
		public PrintedReceiptSection createFromParcel(Parcel in)
		{
			int compressedBytesLength = in.readInt();
			// A length that is negative or runs past the unread data is rejected with null.
			if (compressedBytesLength < 0 || compressedBytesLength > in.dataAvail()) {
				return null;
			}

			byte[] compressedBytes = new byte[compressedBytesLength];
			in.readByteArray(compressedBytes);
			try {
				String json = Utils.decompress(compressedBytes);
				return Utils.getGsonObject().fromJson(json, PrintedReceiptSection.class);
			}
			catch(Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}

		@Override
		public PrintedReceiptSection[] newArray(int size)
		{
			return new PrintedReceiptSection[size];
		}
	};

	public List<PrintedReceiptLine> getLines() {
		return lines;
	}

	public void setLines(List<PrintedReceiptLine> lines) {
		this.lines = lines;
	}

	public PrintedReceiptLineFont getFont() {
		return font;
	}

	public void setFont(PrintedReceiptLineFont font) {
		this.font = font;
	}

	
}
