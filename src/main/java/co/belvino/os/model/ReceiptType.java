/*
 * Lists the receipt delivery kinds and parcels each one as its ordinal int, which createFromParcel
 * uses to index values(), so the constant order is the wire format.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ReceiptType implements Parcelable {
	NONE,
	PAPER,
	EMAIL,
	SMS,
	CUSTOM;

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(ordinal());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static Parcelable.Creator<ReceiptType> CREATOR = new Creator<ReceiptType>()
	{
		@Override
		public ReceiptType createFromParcel(Parcel source)
		{
			return ReceiptType.values()[source.readInt()];
		}

		@Override
		public ReceiptType[] newArray(int size)
		{
			return new ReceiptType[size];
		}
	};
}
