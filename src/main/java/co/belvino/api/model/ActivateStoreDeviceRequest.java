/*
 * Bundles a Business, a BusinessUser, a map of challenge answers, a Processor held as acquirer, a
 * StoreDevice, an external store id and an activation token, each with a getter and setter.
 * Parceling goes through Utils: the whole object becomes Gson JSON, which is compressed and
 * written as a length plus bytes, and CREATOR reads it back in that order. Nested objects travel
 * inside that JSON, so writeToParcel never calls their own parcel code.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.Map;

public class ActivateStoreDeviceRequest implements Parcelable {

	private static final String TAG = "ActivateStoreDeviceRequest";
	protected Business business;
	protected BusinessUser businessUser;
	/**
	 * The map is kept by reference, as passed. Changes the caller later makes to it show up in
	 * this request and in any parcel written afterwards.
	 */
	protected Map<String, String> challengeAnswers;
	protected Processor acquirer;
	protected StoreDevice device;
	protected String externalStoreId;
	protected String activationToken;
	
	public ActivateStoreDeviceRequest(Business business,
									  BusinessUser businessUser,
									  Map<String,String> challengeAnswers,
									  Processor acquirer,
									  StoreDevice device,
									  String externalStoreId,
									  String activationToken) {
		// The delegate is empty, so all seven fields come from the assignments that follow.
		this();
		this.business = business;
		this.businessUser = businessUser;
		this.challengeAnswers = challengeAnswers;
		this.acquirer = acquirer;
		this.device = device;
		this.externalStoreId = externalStoreId;
		this.activationToken = activationToken;
	}
	
	/**
	 * Fields stay null until set. Gson can instantiate through this constructor when
	 * createFromParcel parses JSON.
	 */
	public ActivateStoreDeviceRequest() {

	}
	
	public Business getBusiness() {
		return business;
	}
	
	public void setBusiness(Business business) {
		this.business = business;
	}
	
	public BusinessUser getBusinessUser() {
		return businessUser;
	}
	
	public void setBusinessUser(BusinessUser businessUser) {
		this.businessUser = businessUser;
	}
	
	public Map<String, String> getChallengeAnswers() {
		return challengeAnswers;
	}
	
	public void setChallengeAnswers(Map<String, String> challengeAnswers) {
		this.challengeAnswers = challengeAnswers;
	}
	
	public Processor getAcquirer() {
		return acquirer;
	}
	
	public void setAcquirer(Processor acquirer) {
		this.acquirer = acquirer;
	}
	
	public StoreDevice getDevice() {
		return device;
	}
	
	public void setDevice(StoreDevice device) {
		this.device = device;
	}
	
	public String getExternalStoreId() {
		return externalStoreId;
	}
	
	public void setExternalStoreId(String externalStoreId) {
		this.externalStoreId = externalStoreId;
	}
	
	public String getActivationToken() {
		return activationToken;
	}
	
	public void setActivationToken(String activationToken) {
		this.activationToken = activationToken;
	}
	
	@Override
	public String toString() {
		return "ActivateStoreDeviceRequest [business=" + business
				+ ", businessUser=" + businessUser + ", challengeAnswers="
				+ challengeAnswers + ", acquirer=" + acquirer + ", device="
				+ device + ", externalStoreId=" + externalStoreId
				+ ", activationToken=" + activationToken + "]";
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
			// Length first, bytes second, because createFromParcel reads them in that order. For
			// example, the parcel holds the int 300 and then 300 bytes.
			dest.writeInt(zip.length);
			dest.writeByteArray(zip);
			// The logged size is json.length(), a count of UTF-16 chars, while compressedSize
			// counts bytes, so the two are in different units.
			Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + json.length() + " compressedSize:" +zip.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static final Parcelable.Creator<ActivateStoreDeviceRequest> CREATOR = new Parcelable.Creator<ActivateStoreDeviceRequest>() {
		@Override
		public ActivateStoreDeviceRequest[] newArray(int size) {
			return new ActivateStoreDeviceRequest[size];
		}

		@Override
		public ActivateStoreDeviceRequest createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			int length = source.readInt();
			byte[] buffer = new byte[length];
			// This read throws a RuntimeException if the stored array length is not equal to
			// length. It sits outside the try, so it is not turned into null.
			source.readByteArray(buffer);
			try {
				String json = Utils.decompress(buffer);
				Log.d(TAG, " MEASURE_TIME Received bytes " + length +" json size:" + json.length());
				ActivateStoreDeviceRequest request = Utils.getGsonObject().fromJson(json, ActivateStoreDeviceRequest.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
				return request;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	};
}
