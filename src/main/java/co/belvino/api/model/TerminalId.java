/*
 * Holds one terminal registration: the owning business, store, acquirer and processor, the
 * business agreements keyed by type, free-form string properties, device identity fields, tid,
 * mid, a UUID id and three timestamps. Like the other models here, it crosses Android process or
 * component boundaries as compressed JSON. writeToParcel uses the shared Gson instance from Utils
 * to serialize every field, nested objects included, compresses the text, then writes the length
 * followed by the bytes. CREATOR reads the length, fills a buffer of exactly that size,
 * decompresses it and lets Gson rebuild the object. toString formats the three Calendar fields
 * with a date pattern and prints null for any that are missing.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

/**
* This class is datum that gets read or written with the Gson library. When parceled, it is
* written as compressed JSON.
* 
*/


public class TerminalId implements Parcelable
{
    
    private static final String TAG = TerminalId.class.getSimpleName();
    
    protected Business business;
    
    protected Calendar createdAt;
    
    protected Calendar updatedAt;
    
    protected Calendar activatedAt;
    
    /**
     * Maps each BusinessAgreementType to at most one BusinessAgreement, so a terminal cannot hold
     * two agreements of the same type.
     */
    protected Map<BusinessAgreementType, BusinessAgreement> businessAgreements;
    
    /**
     * Free-form string pairs. They travel through the parcel exactly as Gson writes them.
     */
    protected Map<String, String> properties;
    
    protected Processor acquirer;
    
    protected Processor processor;
    
    protected Store store;
    
    protected String tid;
    
    protected String mid;
    
    protected String deviceId;
    
    protected String deviceSerial;
    
    protected String deviceName;
    
    protected String catalogId;
    
    /**
     * Serialized together with the other fields, so the UUID round-trips through the JSON.
     */
    protected UUID id;
    
    /**
     * Stores each argument as given, keeping references to the supplied maps and objects rather
     * than copying them, so later changes to them show through the getters.
     */
    public TerminalId(Business business, Calendar createdAt, Calendar updatedAt, Calendar activatedAt, Map<BusinessAgreementType, BusinessAgreement> businessAgreements, Map<String, String> properties, Processor acquirer, Processor processor, Store store, String tid, String mid, String deviceId, String deviceSerial, String deviceName, String catalogId, UUID id) {
        this();
        this.business = business;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.activatedAt = activatedAt;
        this.businessAgreements = businessAgreements;
        this.properties = properties;
        this.acquirer = acquirer;
        this.processor = processor;
        this.store = store;
        this.tid = tid;
        this.mid = mid;
        this.deviceId = deviceId;
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.catalogId = catalogId;
        this.id = id;
    }

    public TerminalId() {
        super();
    }
    
    public Business getBusiness() {
        return business;
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Calendar getActivatedAt() {
        return activatedAt;
    }

    public void setActivatedAt(Calendar activatedAt) {
        this.activatedAt = activatedAt;
    }

    public Map<BusinessAgreementType, BusinessAgreement> getBusinessAgreements() {
        return businessAgreements;
    }

    public void setBusinessAgreements(Map<BusinessAgreementType, BusinessAgreement> businessAgreements) {
        this.businessAgreements = businessAgreements;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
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

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    @Override
    public String toString() {
        
        // Output looks like two-digit month/day/four-digit year followed by a 12-hour time and
        // AM/PM. It uses the default locale and the device time zone, whatever zone each Calendar
        // carries.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        
        // Each of createdAt, updatedAt and activatedAt is checked for null separately, so any mix
        // of missing timestamps prints without a NullPointerException. Nested objects and maps
        // print through their own toString.
        return "TerminalId [business=" + business + ", createdAt=" + (createdAt==null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" + (updatedAt==null ? "null" : sdf.format(updatedAt.getTime())) + ", activatedAt=" + (activatedAt==null ? "null" : sdf.format(activatedAt.getTime())) + ", businessAgreements=" + businessAgreements + ", properties=" + properties + ", acquirer=" + acquirer + ", processor=" + processor + ", store=" + store + ", tid=" + tid + ", mid=" + mid + ", deviceId=" + deviceId + ", deviceSerial=" + deviceSerial + ", deviceName=" + deviceName + ", catalogId=" + catalogId + ", id=" + id + "]";
    }


	public int describeContents() {
		return 0;
	}
    
	public void writeToParcel(Parcel dest, int flags) {
	    long start = System.currentTimeMillis();
		try {
				
				// The entire object graph is flattened into one JSON string, so a large business
				// or store object increases the parcel size.
				String json = Utils.getGsonObject().toJson(this);

				byte[] result = Utils.compress(json);
				
				// The int length precedes the array so that the reader can allocate a buffer of
				// the right size before reading.
				dest.writeInt(result.length);
				dest.writeByteArray(result);
				
                long end = System.currentTimeMillis();
                // The elapsed time is in milliseconds. The size field counts JSON characters, and
                // compressedSize counts bytes.
                Log.d(TAG, " MEASURE_TIME Total write time " + (end - start) + " size:" + json.length() + " compressedSize:" + result.length);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Android uses newArray to allocate typed arrays and createFromParcel to rebuild each instance
	 * that writeToParcel wrote.
	 */
	public static final Parcelable.Creator<TerminalId> CREATOR = new Parcelable.Creator<TerminalId>() {
		public TerminalId[] newArray(int size) {
			return new TerminalId[size];
		}

		public TerminalId createFromParcel(Parcel source) {
	
			TerminalId pojo = null;
		    long start = System.currentTimeMillis();
			// This must be the first read, because writeToParcel wrote the length before anything
			// else.
			int size = source.readInt();

			byte[] byteArr = new byte[size];

			// Parcel checks that the array length stored in the parcel equals byteArr.length. That
			// check is why the buffer is sized from the int read just before it.
			source.readByteArray(byteArr);
			try {
				
				String json = Utils.decompress(byteArr);
				
                Log.d(TAG, " MEASURE_TIME Received bytes " + size + " json size:" + json.length());
				
				// Gson fills the new instance field by field from the JSON. If decompression or
				// parsing throws, the exception is printed and the method returns null.
				pojo = Utils.getGsonObject().fromJson(json, TerminalId.class);
				
                Log.d(TAG, " Gson Json string size:" + json.length());
                                
                long end = System.currentTimeMillis();
                Log.d(TAG, " MEASURE_TIME Total read time " + (end - start));
			
				
			} catch (Exception e) {
				e.printStackTrace();

			}

			return pojo;

		}
		
	};
}
