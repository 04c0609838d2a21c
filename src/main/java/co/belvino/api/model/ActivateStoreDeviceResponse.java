/*
 * Holds a Boolean alreadyActivated flag and an emailSignupCode string. It is parceled like the
 * other models here: the object becomes Gson JSON, is compressed through Utils, and is written as
 * a length followed by the bytes. CREATOR rebuilds it by reading the length, filling a buffer of
 * that size, decompressing and parsing.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class ActivateStoreDeviceResponse implements Parcelable {

	private static final String TAG = "ActivateStoreDeviceResponse";
	protected Boolean alreadyActivated;
	protected String emailSignupCode;
	
	public ActivateStoreDeviceResponse(Boolean alreadyActivated, String emailSignupCode) {
		this();
		this.alreadyActivated = alreadyActivated;
		this.emailSignupCode = emailSignupCode;
	}
	
	public ActivateStoreDeviceResponse() {

	}
	
	/**
	 * Returns the wrapper Boolean, which is null when never set or absent from the parsed JSON.
	 * Unboxing that null, as in a plain if test, throws NullPointerException.
	 */
	public Boolean isAlreadyActivated() {
		return alreadyActivated;
	}
	
	public void setAlreadyActivated(Boolean alreadyActivated) {
		this.alreadyActivated = alreadyActivated;
	}
	
	public String getEmailSignupCode() {
		return emailSignupCode;
	}
	
	public void setEmailSignupCode(String emailSignupCode) {
		this.emailSignupCode = emailSignupCode;
	}
	
	@Override
	public String toString() {
		return "ActivateStoreDeviceResponse [alreadyActivated="
				+ alreadyActivated + ", emailSignupCode=" + emailSignupCode
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		long startTime = System.currentTimeMillis();
		try {
			String json = Utils.getGsonObject().toJson(this);
			byte[] zip = Utils.compress(json);
			// The int written here tells the reader how large a buffer to allocate for the array
			// that follows.
			dest.writeInt(zip.length);
			dest.writeByteArray(zip);
			Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" +zip.length);
		} catch (IOException e) {
			// When compression fails, only the stack trace is printed and the parcel receives
			// nothing for this object.
			e.printStackTrace();
		}
	}

	public static final Parcelable.Creator<ActivateStoreDeviceResponse> CREATOR = new Parcelable.Creator<ActivateStoreDeviceResponse>() {
		@Override
		public ActivateStoreDeviceResponse[] newArray(int size) {
			return new ActivateStoreDeviceResponse[size];
		}

		@Override
		public ActivateStoreDeviceResponse createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			// The length must be read before the array, matching the write order.
			int length = source.readInt();
			byte[] buffer = new byte[length];
			source.readByteArray(buffer);
			try {
				String json = Utils.decompress(buffer);
				Log.d(TAG, " MEASURE_TIME Received bytes " + length +" json size:" + json.length());
				ActivateStoreDeviceResponse response = Utils.getGsonObject().fromJson(json, ActivateStoreDeviceResponse.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
				return response;
			} catch (Exception e) {
				// Any decompression or Gson error is printed and CREATOR hands back null.
				e.printStackTrace();
			}
			return null;
		}
	};

}
