/*
 * Describes one card BIN range, from minBin to maxBin, with its brand, product, priority, a
 * generic flag, creation time and UUID, and moves it across Android Parcels. writeToParcel writes
 * the compressed Gson JSON as a length followed by the bytes, and CREATOR reads them back in that
 * order. toString formats createdAt as a readable local date and time.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

public class CardBinInfo
    implements Parcelable    {
    private static final String TAG = "CardBinInfo";

    public static final Parcelable.Creator<CardBinInfo> CREATOR = new Parcelable.Creator<CardBinInfo>() {
        @Override
        public CardBinInfo[] newArray(int size) {
            return new CardBinInfo[size];
        }

        @Override
        public CardBinInfo createFromParcel(Parcel in) {
            long millis = System.currentTimeMillis();

            // Matches the length writeToParcel writes first; it sizes the buffer that
            // readByteArray fills.
            int length = in.readInt();
            byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            try {
                String inputStr = Utils.decompress(compressed);

                Log.d(TAG, " MEASURE_TIME Received bytes " + compressed.length + " json size:" + inputStr.length());
                CardBinInfo cardBinInfo = Utils.getGsonObject().fromJson(inputStr, CardBinInfo.class);
                Log.d(TAG, " Gson Json string size:" + inputStr.length());

                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - millis));

                return cardBinInfo;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Returned after any decompression or parsing exception, so callers can receive null.
            return null;
        }
    };

	protected Boolean generic;
	protected Calendar createdAt;
	protected CardBrand cardBrand;
	protected CardProduct cardProduct;
	protected Integer priority;
	protected Long minBin;
	protected Long maxBin;
	protected UUID id;

	public Boolean isGeneric()	{
		return this.generic;
	}

	public void setGeneric(Boolean generic)	{
		this.generic = generic;
	}

	/**
	 * Returns the stored Calendar itself, so changing it through this reference changes this
	 * object's createdAt.
	 */
	public Calendar getCreatedAt()	{
		return this.createdAt;
	}

	public void setCreatedAt(Calendar createdAt)	{
		this.createdAt = createdAt;
	}

	public CardBrand getCardBrand()	{
		return this.cardBrand;
	}

	public void setCardBrand(CardBrand cardBrand)	{
		this.cardBrand = cardBrand;
	}

	public CardProduct getCardProduct()	{
		return this.cardProduct;
	}

	public void setCardProduct(CardProduct cardProduct)	{
		this.cardProduct = cardProduct;
	}

	public Integer getPriority()	{
		return this.priority;
	}

	public void setPriority(Integer priority)	{
		this.priority = priority;
	}

	public Long getMinBin()	{
		return this.minBin;
	}

	/**
	 * No check keeps minBin at or below maxBin; both setters accept any value, including null.
	 */
	public void setMinBin(Long minBin)	{
		this.minBin = minBin;
	}

	public Long getMaxBin()	{
		return this.maxBin;
	}

	public void setMaxBin(Long maxBin)	{
		this.maxBin = maxBin;
	}

	public UUID getId()	{
		return this.id;
	}

	public void setId(UUID id)	{
		this.id = id;
	}

	public CardBinInfo(Boolean generic,
                       Calendar createdAt,
                       CardBrand cardBrand,
                       CardProduct cardProduct,
                       Integer priority,
                       Long minBin,
                       Long maxBin,
                       UUID id)	{
		this();
		this.generic = generic;
		this.createdAt = createdAt;
		this.cardBrand = cardBrand;
		this.cardProduct = cardProduct;
		this.priority = priority;
		this.minBin = minBin;
		this.maxBin = maxBin;
		this.id = id;
	}

	public CardBinInfo()	{}

	@Override
	public String toString()	{
        // Creates a new formatter on every call, using the device's default time zone and locale,
        // with a month/day/year date part, 12-hour hours and an AM/PM marker. A createdAt of 14:05
        // prints as 02:05 PM after the date, and a null createdAt prints null without calling
        // getTime.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		return "CardBinInfo ["
                + "generic=" + generic
                + ", createdAt=" + (createdAt == null ? "null": sdf.format(createdAt.getTime()))
                + ", cardBrand=" + cardBrand
                + ", cardProduct=" + cardProduct
                + ", priority=" + priority
                + ", minBin=" + minBin
                + ", maxBin=" + maxBin
                + ", id=" + id
                + "]";
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        long millis = System.currentTimeMillis();
        try {
            // Gson serializes every instance field, createdAt included, through the shared object
            // from Utils.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            out.writeInt(compressed.length);
            out.writeByteArray(compressed);

            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - millis)
                    + " size:" + json.length()
                    + " compressedSize:" + compressed.length
            );
        } catch (IOException e) {
            // On IOException the trace is printed and nothing is written to the parcel.
            e.printStackTrace();
        }
    }
}
