/*
 * A parcelable receipt line holding text and an invert-color flag, written field by field rather
 * than as JSON; the Parcel constructor reads text and then the flag, in the same order
 * writeToParcel writes them.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintedReceiptLine implements Parcelable {

	private String text;
	/**
	 * Boxed so it can go through Parcel.writeValue and readValue; every non-parcel constructor
	 * sets it, to false unless a value is given.
	 */
	private Boolean invert_color;

	public PrintedReceiptLine() {
		invert_color = false;
	}

	public PrintedReceiptLine(String text) {
		this.text = text;

		this.invert_color = false;
	}

	public PrintedReceiptLine(String text,boolean invert_color) {
		this.text = text;

		this.invert_color = invert_color;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(text);
		// writeValue stores a type tag before the Boolean, and readValue uses that tag to rebuild
		// it.
		dest.writeValue(invert_color);
	}

	public static final Creator<PrintedReceiptLine> CREATOR = new Creator<PrintedReceiptLine>()
	{
		@Override
		public PrintedReceiptLine createFromParcel(Parcel source)
		{
			return new PrintedReceiptLine(source);
		}

		@Override
		public PrintedReceiptLine[] newArray(int size)
		{
			return new PrintedReceiptLine[size];
		}
	};

	public PrintedReceiptLine(Parcel parcel)
	{
		this.text 			= parcel.readString();
		this.invert_color 		= (Boolean) parcel.readValue(Boolean.class.getClassLoader());
	}
	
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
