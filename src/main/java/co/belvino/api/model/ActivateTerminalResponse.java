/*
 * Holds two Boolean flags, usingExistingCredentials and alreadyActivated, plus a nested
 * TokenResponse. For Parcel transport, Utils turns the object into Gson JSON and compresses it,
 * then the length and the bytes are written. CREATOR reads the length, fills a buffer of that
 * size, decompresses it and parses it back with the same Gson instance.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class ActivateTerminalResponse implements Parcelable {

	private static final String TAG = "ActivateTerminalResponse";
	protected Boolean usingExistingCredentials;
	protected Boolean alreadyActivated;
	/**
	 * The TokenResponse is serialized inside this object's JSON, so Gson rebuilds it during
	 * parsing rather than through a separate parcel read.
	 */
	protected TokenResponse tokenResponse;
	
	public ActivateTerminalResponse(Boolean usingExistingCredentials, Boolean alreadyActivated, TokenResponse tokenResponse) {
		this();
		this.usingExistingCredentials = usingExistingCredentials;
		this.alreadyActivated = alreadyActivated;
		this.tokenResponse = tokenResponse;
	}
	
	public ActivateTerminalResponse() {

	}
	
	/**
	 * Both flags are wrapper Booleans and can be null if unset or missing from the JSON. Callers
	 * must check before unboxing.
	 */
	public Boolean isUsingExistingCredentials() {
		return usingExistingCredentials;
	}
	
	public void setUsingExistingCredentials(Boolean usingExistingCredentials) {
		this.usingExistingCredentials = usingExistingCredentials;
	}
	
	public Boolean isAlreadyActivated() {
		return alreadyActivated;
	}
	
	public void setAlreadyActivated(Boolean alreadyActivated) {
		this.alreadyActivated = alreadyActivated;
	}
	
	public TokenResponse getTokenResponse() {
		return tokenResponse;
	}
	
	public void setTokenResponse(TokenResponse tokenResponse) {
		this.tokenResponse = tokenResponse;
	}
	
	@Override
	public String toString() {
		return "ActivateTerminalResponse [usingExistingCredentials="
				+ usingExistingCredentials + ", alreadyActivated="
				+ alreadyActivated + ", tokenResponse=" + tokenResponse + "]";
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
			// The compressed bytes, not the JSON text, go into the parcel. The log below reports
			// both sizes, the first in chars and the second in bytes.
			byte[] zip = Utils.compress(json);
			// The length is stored ahead of the array so createFromParcel can allocate an exact
			// buffer, for instance 80 bytes for a length of 80.
			dest.writeInt(zip.length);
			dest.writeByteArray(zip);
			Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" +zip.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static final Parcelable.Creator<ActivateTerminalResponse> CREATOR = new Parcelable.Creator<ActivateTerminalResponse>() {
		@Override
		public ActivateTerminalResponse[] newArray(int size) {
			return new ActivateTerminalResponse[size];
		}

		@Override
		public ActivateTerminalResponse createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			int length = source.readInt();
			byte[] buffer = new byte[length];
			// Throws a RuntimeException if the array stored in the parcel is not exactly length
			// long. Because this is outside the try, the exception propagates.
			source.readByteArray(buffer);
			try {
				String json = Utils.decompress(buffer);
				Log.d(TAG, " MEASURE_TIME Received bytes " + length +" json size:" + json.length());
				ActivateTerminalResponse response = Utils.getGsonObject().fromJson(json, ActivateTerminalResponse.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
				return response;
			} catch (Exception e) {
				// Failures in decompressing or parsing are printed and turn into a null return.
				e.printStackTrace();
			}
			return null;
		}
	};


}
