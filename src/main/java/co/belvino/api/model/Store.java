/*
 * Holds a store's configuration as mutable fields with plain getters and setters: address,
 * coordinates, processor and acquirer, devices, terminal ids, identifiers, contact and display
 * settings. To cross an Android Parcel, writeToParcel turns the whole object into JSON with the
 * Gson instance from Utils.getGsonObject, passes it through Utils.compress, and writes the byte
 * count and then the bytes. CREATOR.createFromParcel reads them in that same order, applies
 * Utils.decompress and lets Gson rebuild the object. toString gives a one-line debug view in which
 * attributes and phone show only whether they are set.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store implements Parcelable {
	private static final String TAG = Store.class.getSimpleName();
	protected Address address;

	/**
	 * Boxed Booleans, so isFixedLocation and isMockProcessor can return null, and unboxing either
	 * one without a check throws NullPointerException.
	 */
	protected Boolean fixedLocation;
	protected Boolean mockProcessor;
	/**
	 * Declared as Float, so the coordinates are held and round-tripped at single precision.
	 */
	protected Float longitude;
	protected Float latitude;

	protected List<BundledFeatures> subscribedBundles;
	protected List<CardProduct> supportedCardProducts;
	protected List<GovernmentId> governmentIds;
	protected List<StoreDevice> storeDevices;
	protected List<StoreTerminalId> storeTerminalIds;
	/**
	 * This numeric id is kept alongside the UUID id, and Gson carries both through the parcel
	 * JSON.
	 */
	protected Long _id;
	/**
	 * Both maps hold free-form string pairs. toString masks attributes but prints processorData in
	 * full.
	 */
	protected Map<String, String> attributes;
	protected Map<String, String> processorData;
	protected Phone phone;
	protected Processor acquirer;
	protected Processor processor;
	protected StoreStatus status;
	protected String externalStoreId;
	protected String gatewayStoreId;
	protected String displayName;
	/**
	 * Currency and timezone are stored as plain strings, and nothing in this class checks their
	 * values.
	 */
	protected String currency;
	protected String emailAddress;
	protected String timezone;
	protected String catalogId;
	protected String processorAdapterId;
	protected UUID id;

	/**
	 * Assigns all twenty-six arguments as given, by reference, so the lists and maps stay shared
	 * with the caller rather than being copied.
	 */
	public Store(Address address, Boolean fixedLocation, Boolean mockProcessor,
			Float longitude, Float latitude,
			List<BundledFeatures> subscribedBundles,
			List<CardProduct> supportedCardProducts,
			List<GovernmentId> governmentIds, List<StoreDevice> storeDevices,
			List<StoreTerminalId> storeTerminalIds, Long _id,
			Map<String, String> attributes, Map<String, String> processorData,
			Phone phone, Processor acquirer, Processor processor,
			StoreStatus status, String externalStoreId, String gatewayStoreId,
			String displayName, String currency, String emailAddress,
			String timezone, String catalogId, String processorAdapterId,
			UUID id) {
		this();
		this.address = address;
		this.fixedLocation = fixedLocation;
		this.mockProcessor = mockProcessor;
		this.longitude = longitude;
		this.latitude = latitude;
		this.subscribedBundles = subscribedBundles;
		this.supportedCardProducts = supportedCardProducts;
		this.governmentIds = governmentIds;
		this.storeDevices = storeDevices;
		this.storeTerminalIds = storeTerminalIds;
		this._id = _id;
		this.attributes = attributes;
		this.processorData = processorData;
		this.phone = phone;
		this.acquirer = acquirer;
		this.processor = processor;
		this.status = status;
		this.externalStoreId = externalStoreId;
		this.gatewayStoreId = gatewayStoreId;
		this.displayName = displayName;
		this.currency = currency;
		this.emailAddress = emailAddress;
		this.timezone = timezone;
		this.catalogId = catalogId;
		this.processorAdapterId = processorAdapterId;
		this.id = id;
	}

	/**
	 * CREATOR's Gson fromJson call can create instances through this no-arg constructor before
	 * setting the fields.
	 */
	public Store() {
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Boolean isFixedLocation() {
		return fixedLocation;
	}

	public void setFixedLocation(Boolean isFixedLocation) {
		this.fixedLocation = isFixedLocation;
	}

	public Boolean isMockProcessor() {
		return mockProcessor;
	}

	public void setMockProcessor(Boolean isMockProcessor) {
		this.mockProcessor = isMockProcessor;
	}

	public Float getLongitude() {
		return longitude;
	}

	public void setLongitude(Float longitude) {
		this.longitude = longitude;
	}

	public Float getLatitude() {
		return latitude;
	}

	public void setLatitude(Float latitude) {
		this.latitude = latitude;
	}

	public List<BundledFeatures> getSubscribedBundles() {
		return subscribedBundles;
	}

	public void setSubscribedBundles(List<BundledFeatures> subscribedBundles) {
		this.subscribedBundles = subscribedBundles;
	}

	public List<CardProduct> getSupportedCardProducts() {
		return supportedCardProducts;
	}

	public void setSupportedCardProducts(
			List<CardProduct> supportedCardProducts) {
		this.supportedCardProducts = supportedCardProducts;
	}

	public List<GovernmentId> getGovernmentIds() {
		return governmentIds;
	}

	public void setGovernmentIds(List<GovernmentId> governmentIds) {
		this.governmentIds = governmentIds;
	}

	public List<StoreDevice> getStoreDevices() {
		return storeDevices;
	}

	public void setStoreDevices(List<StoreDevice> storeDevices) {
		this.storeDevices = storeDevices;
	}

	public List<StoreTerminalId> getStoreTerminalIds() {
		return storeTerminalIds;
	}

	public void setStoreTerminalIds(List<StoreTerminalId> storeTerminalIds) {
		this.storeTerminalIds = storeTerminalIds;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public Map<String, String> getProcessorData() {
		return processorData;
	}

	public void setProcessorData(Map<String, String> processorData) {
		this.processorData = processorData;
	}

	public Phone getPhone() {
		return phone;
	}

	public void setPhone(Phone phone) {
		this.phone = phone;
	}

	public Processor getAcquirer() {
		return acquirer;
	}

	public void setAcquirer(Processor acquirer) {
		this.acquirer = acquirer;
	}

	public Processor getProcessor() {
		return processor;
	}

	public void setProcessor(Processor processor) {
		this.processor = processor;
	}

	public StoreStatus getStatus() {
		return status;
	}

	public void setStatus(StoreStatus status) {
		this.status = status;
	}

	public String getExternalStoreId() {
		return externalStoreId;
	}

	public void setExternalStoreId(String externalStoreId) {
		this.externalStoreId = externalStoreId;
	}

	public String getGatewayStoreId() {
		return gatewayStoreId;
	}

	public void setGatewayStoreId(String gatewayStoreId) {
		this.gatewayStoreId = gatewayStoreId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public String getProcessorAdapterId() {
		return processorAdapterId;
	}

	public void setProcessorAdapterId(String processorAdapterId) {
		this.processorAdapterId = processorAdapterId;
	}	

	public UUID getId() {
		return id;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	/**
	 * Builds a one-line debug string of every field; nested objects and collections print through
	 * their own toString.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Store [address=");
		sb.append(address);
		sb.append(", fixedLocation=");
		sb.append(fixedLocation);
		sb.append(", mockProcessor=");
		sb.append(mockProcessor);
		sb.append(", longitude=");
		sb.append(longitude);
		sb.append(", latitude=");
		sb.append(latitude);
		sb.append(", subscribedBundles=");
		sb.append(subscribedBundles);
		sb.append(", supportedCardProducts=");
		sb.append(supportedCardProducts);
		sb.append(", governmentIds=");
		sb.append(governmentIds);
		sb.append(", storeDevices=");
		sb.append(storeDevices);
		sb.append(", storeTerminalIds=");
		sb.append(storeTerminalIds);
		sb.append(", _id=");
		sb.append(_id);
		sb.append(", attributes=");
		// Only the presence of attributes shows: null prints as null, and any map, even an empty
		// one, prints as ***masked***.
		sb.append(attributes == null ? "null" : "***masked***");
		sb.append(", processorData=");
		sb.append(processorData);
		sb.append(", phone=");
		// The same presence-only rule applies to phone, with the test written the other way round,
		// so none of its contents reach the string.
		sb.append(phone != null ? "***masked***" : "null");
		sb.append(", acquirer=");
		sb.append(acquirer);
		sb.append(", processor=");
		sb.append(processor);
		sb.append(", status=");
		sb.append(status);
		sb.append(", externalStoreId=");
		sb.append(externalStoreId);
		sb.append(", gatewayStoreId=");
		sb.append(gatewayStoreId);
		sb.append(", displayName=");
		sb.append(displayName);
		sb.append(", currency=");
		sb.append(currency);
		sb.append(", emailAddress=");
		sb.append(emailAddress);
		sb.append(", timezone=");
		sb.append(timezone);
		sb.append(", catalogId=");
		sb.append(catalogId);
		sb.append(", processorAdapterId=");
		sb.append(processorAdapterId);
		sb.append(", id=");
		sb.append(id);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Create a {@link Store} instance from its parcel representation. If an
	 * error occurs, return null.
	 */
	public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
		public Store[] newArray(int size) {
			return new Store[size];
		}

		// Reads in the order writeToParcel wrote: the int byte count, then a buffer of exactly
		// that size.
		public Store createFromParcel(Parcel source) {
			long startTime = System.currentTimeMillis();
			int size = source.readInt();
			// A negative count throws NegativeArraySizeException here, before the try, so it
			// reaches the caller instead of producing null.
			byte[] compressed = new byte[size];
			source.readByteArray(compressed);
			Store inst = null;
			// Exceptions from Utils.decompress or from Gson parsing are caught and printed, and
			// the method then returns null.
			try {
				String json = Utils.decompress(compressed);
				Log.d(TAG, " MEASURE_TIME Received bytes " + size
						+ " json size:" + json.length());
				// Gson fills every field straight from the JSON, both maps and phone included,
				// without calling the all-argument constructor.
				inst = Utils.getGsonObject().fromJson(json, Store.class);
				Log.d(TAG, " Gson Json string size:" + json.length());
				Log.d(TAG, " MEASURE_TIME Total read time "
						+ (System.currentTimeMillis() - startTime));
				return inst;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		long startTime = System.currentTimeMillis();
		try {
			// Unlike toString, this JSON holds attributes, phone and every other non-static,
			// non-transient field unmasked, so the Store rebuilt on the other side is complete.
			String json = Utils.getGsonObject().toJson(this);
			byte[] compressed = Utils.compress(json);
			// The length comes before the bytes so the reader can allocate its buffer before
			// reading them.
			dest.writeInt(compressed.length);
			dest.writeByteArray(compressed);
			Log.d(TAG, " MEASURE_TIME Total write time "
					+ (System.currentTimeMillis() - startTime) + " size:"
					+ json.length() + " compressedSize:" + compressed.length);
		} catch (IOException e) {
			// On IOException only the trace is printed and nothing is written to dest, and the
			// flags argument is not used.
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// Returns zero because the parcel holds only an int and a byte array, with no file
		// descriptors.
		return 0;
	}

}
