/*
 * Carries seven AVSResultType outcomes (address, postal code, state, country, phone, card holder
 * name and city) and a free-form actualResult string, with a getter and setter for each. To cross
 * an Android Parcel, the whole object becomes JSON through the shared Gson instance from Utils.
 * That JSON is compressed and written as a length followed by the bytes, and CREATOR reverses
 * those steps in the same order. No constructor or setter checks its argument, so any field may be
 * null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class AVSResult implements Parcelable {

	private static final String TAG = "AVSResult";
	protected AVSResultType addressResult;
	protected AVSResultType postalCodeResult;
	protected AVSResultType stateResult;
	protected AVSResultType countryResult;
	protected AVSResultType phoneResult;
	protected AVSResultType cardHolderNameResult;
	protected AVSResultType cityResult;
	protected String actualResult;
	
	public AVSResult(AVSResultType addressResult,
					 AVSResultType postalCodeResult,
					 AVSResultType stateResult,
					 AVSResultType countryResult,
					 AVSResultType phoneResult,
					 AVSResultType cardHolderNameResult,
					 AVSResultType cityResult,
					 String actualResult) {
		// The no-argument constructor is empty, so this call sets nothing. Every field comes from
		// the assignments below and is stored as passed, nulls included.
		this();
		this.addressResult = addressResult;
		this.postalCodeResult = postalCodeResult;
		this.stateResult = stateResult;
		this.countryResult = countryResult;
		this.phoneResult = phoneResult;
		this.cardHolderNameResult = cardHolderNameResult;
		this.cityResult = cityResult;
		this.actualResult = actualResult;
	}
	
	/**
	 * Leaves every field null. Gson can build instances through this constructor when
	 * createFromParcel parses the JSON, and fields missing from that JSON stay null.
	 */
	public AVSResult() {

	}
	
	public AVSResultType getAddressResult() {
		return addressResult;
	}
	
	public void setAddressResult(AVSResultType addressResult) {
		this.addressResult = addressResult;
	}
	
	public AVSResultType getPostalCodeResult() {
		return postalCodeResult;
	}
	
	public void setPostalCodeResult(AVSResultType postalCodeResult) {
		this.postalCodeResult = postalCodeResult;
	}
	
	public AVSResultType getStateResult() {
		return stateResult;
	}
	
	public void setStateResult(AVSResultType stateResult) {
		this.stateResult = stateResult;
	}
	
	public AVSResultType getCountryResult() {
		return countryResult;
	}
	
	public void setCountryResult(AVSResultType countryResult) {
		this.countryResult = countryResult;
	}
	
	public AVSResultType getPhoneResult() {
		return phoneResult;
	}
	
	public void setPhoneResult(AVSResultType phoneResult) {
		this.phoneResult = phoneResult;
	}
	
	public AVSResultType getCardHolderNameResult() {
		return cardHolderNameResult;
	}
	
	public void setCardHolderNameResult(AVSResultType cardHolderNameResult) {
		this.cardHolderNameResult = cardHolderNameResult;
	}
	
	public AVSResultType getCityResult() {
		return cityResult;
	}
	
	public void setCityResult(AVSResultType cityResult) {
		this.cityResult = cityResult;
	}
	
	public String getActualResult() {
		return actualResult;
	}
	
	public void setActualResult(String actualResult) {
		this.actualResult = actualResult;
	}
	
	@Override
	public String toString() {
		return "AVSResult [addressResult=" + addressResult
				+ ", postalCodeResult=" + postalCodeResult + ", stateResult="
				+ stateResult + ", countryResult=" + countryResult
				+ ", phoneResult=" + phoneResult + ", cardHolderNameResult="
				+ cardHolderNameResult + ", cityResult=" + cityResult
				+ ", actualResult=" + actualResult + "]";
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only an int and a byte array, with no file
		// descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		long startTime = System.currentTimeMillis();
		try {
			// The payload is the JSON of the whole object, not field-by-field writes. A new field
			// therefore needs no change here, as long as Gson can serialize its type.
			String json = Utils.getGsonObject().toJson(this);
			byte[] zip = Utils.compress(json);
			// The compressed length goes before the array so the reader can size its buffer. For
			// 120 compressed bytes, the parcel gets the int 120 and then those 120 bytes.
			dest.writeInt(zip.length);
			dest.writeByteArray(zip);
			Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" +zip.length);
		} catch (IOException e) {
			// If compression throws, the trace is printed and nothing is written to the parcel for
			// this object.
			e.printStackTrace();
		}
	}

	public static final Parcelable.Creator<AVSResult> CREATOR = new Parcelable.Creator<AVSResult>() {
		@Override
		public AVSResult[] newArray(int size) {
			return new AVSResult[size];
		}

		@Override
		public AVSResult createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			// Reads must mirror writeToParcel: first the int length, then an array of that size.
			int length = source.readInt();
			byte[] buffer = new byte[length];
			// Parcel.readByteArray throws a RuntimeException when the stored array length differs
			// from buffer.length. This call sits outside the try, so that exception reaches the
			// caller.
			source.readByteArray(buffer);
			try {
				String json = Utils.decompress(buffer);
				Log.d(TAG, " MEASURE_TIME Received bytes " + length +" json size:" + json.length());
				AVSResult result = Utils.getGsonObject().fromJson(json, AVSResult.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
				return  result;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	};
}
