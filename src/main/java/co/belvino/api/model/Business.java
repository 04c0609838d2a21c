/*
 * Describes a merchant business: address, status and type, three timestamps, subscribed bundles,
 * stores, card products, string maps, phone, two Processor references and a set of descriptive
 * strings. Every field is filled either through the all-arguments constructor or through the
 * setters after the no-arg constructor. To cross Android Parcels, writeToParcel turns the whole
 * object graph into JSON with the shared Utils mapper, compresses it, and writes a length followed
 * by the bytes. CREATOR reverses those steps in the same order. toString formats dates and masks
 * the phone and email address.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Business implements Parcelable {

    private static final String TAG = Business.class.getSimpleName();

    protected Address address;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. isMockProcessor returns
     * it as is, and a caller that unboxes a null value gets a NullPointerException.
     */
    protected Boolean mockProcessor;

    protected BusinessStatus status;

    protected BusinessType type;

    /**
     * The three Calendar fields are stored and returned as given. toString is the only place that
     * formats them.
     */
    protected Calendar activeSince;

    protected Calendar createdAt;

    protected Calendar updatedAt;

    /**
     * The list and map fields are kept by reference: setters store the caller's object and getters
     * return it. Edits made on either side therefore change this Business.
     */
    protected List<BundledFeatures> subscribedBundles;

    protected List<Store> stores;

    protected List<String> supportedCardProducts;

    /**
     * A numeric identifier held beside the UUID id. The two are separate fields, and nothing in
     * this class links them.
     */
    protected Long _id;

    protected Map<String, String> attributes;

    protected Map<String, String> processorData;

    /**
     * When phone is set, toString prints a masked marker in its place instead of its contents.
     */
    protected Phone phone;

    protected Processor acquirer;

    protected Processor processor;

    protected String externalMerchantId;

    protected String legalName;

    protected String businessUrl;

    /**
     * Like phone, a non-null email address is masked in toString. Every other String field is
     * printed as is.
     */
    protected String emailAddress;

    protected String doingBusinessAs;

    protected String description;

    protected String industryType;

    protected String mcc;

    protected String sic;

    protected String timezone;

    protected String logoUrl;

    protected UUID id;

    /**
     * Parameters are grouped by type rather than by meaning, and many neighbours share a type:
     * three Calendars, two Maps, two Processors and eleven trailing Strings. Swapping two of them
     * still compiles, so callers must match this order exactly.
     */
    public Business(Address address, Boolean mockProcessor, BusinessStatus status, BusinessType type, Calendar activeSince,
                    Calendar createdAt, Calendar updatedAt, List<BundledFeatures> subscribedBundles, List<Store> stores, List<String> supportedCardProducts, Long _id,
                    Map<String, String> attributes, Map<String, String> processorData, Phone phone, Processor acquirer, Processor processor,
                    String externalMerchantId, String legalName, String businessUrl, String emailAddress, String doingBusinessAs, String description,
                    String industryType, String mcc, String sic, String timezone, String logoUrl, UUID id) {
        // The no-arg constructor only calls super, so the assignments below set the full state.
        this();
        this.address = address;
        this.mockProcessor = mockProcessor;
        this.status = status;
        this.type = type;
        this.activeSince = activeSince;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.subscribedBundles = subscribedBundles;
        this.stores = stores;
        this.supportedCardProducts = supportedCardProducts;
        this._id = _id;
        this.attributes = attributes;
        this.processorData = processorData;
        this.phone = phone;
        this.acquirer = acquirer;
        this.processor = processor;
        this.externalMerchantId = externalMerchantId;
        this.legalName = legalName;
        this.businessUrl = businessUrl;
        this.emailAddress = emailAddress;
        this.doingBusinessAs = doingBusinessAs;
        this.description = description;
        this.industryType = industryType;
        this.mcc = mcc;
        this.sic = sic;
        this.timezone = timezone;
        this.logoUrl = logoUrl;
        this.id = id;
    }

    /**
     * Leaves every field null; callers then fill the object in through the setters.
     */
    public Business() {
        super();

    }

    /**
     * @return the address
     */
    public Address getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * @return the mockProcessor
     */
    public Boolean isMockProcessor() {
        return mockProcessor;
    }

    /**
     * @param mockProcessor the mockProcessor to set
     */
    public void setMockProcessor(Boolean mockProcessor) {
        this.mockProcessor = mockProcessor;
    }

    /**
     * @return the status
     */
    public BusinessStatus getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(BusinessStatus status) {
        this.status = status;
    }

    /**
     * @return the type
     */
    public BusinessType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(BusinessType type) {
        this.type = type;
    }

    /**
     * @return the activeSince
     */
    public Calendar getActiveSince() {
        return activeSince;
    }

    /**
     * @param activeSince the activeSince to set
     */
    public void setActiveSince(Calendar activeSince) {
        this.activeSince = activeSince;
    }

    /**
     * @return the createdAt
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt the createdAt to set
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return the updatedAt
     */
    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt the updatedAt to set
     */
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return the subscribedBundles
     */
    public List<BundledFeatures> getSubscribedBundles() {
        return subscribedBundles;
    }

    /**
     * @param subscribedBundles the subscribedBundles to set
     */
    public void setSubscribedBundles(List<BundledFeatures> subscribedBundles) {
        this.subscribedBundles = subscribedBundles;
    }

    /**
     * @return the stores
     */
    public List<Store> getStores() {
        return stores;
    }

    /**
     * @param stores the stores to set
     */
    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    /**
     * @return the supportedCardProducts
     */
    public List<String> getSupportedCardProducts() {
        return supportedCardProducts;
    }

    /**
     * @param supportedCardProducts the supportedCardProducts to set
     */
    public void setSupportedCardProducts(List<String> supportedCardProducts) {
        this.supportedCardProducts = supportedCardProducts;
    }

    /**
     * @return the _id
     */
    public Long get_id() {
        return _id;
    }

    /**
     * @param _id the _id to set
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * @return the attributes
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * @param attributes the attributes to set
     */
    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /**
     * @return the processorData
     */
    public Map<String, String> getProcessorData() {
        return processorData;
    }

    /**
     * @param processorData the processorData to set
     */
    public void setProcessorData(Map<String, String> processorData) {
        this.processorData = processorData;
    }

    /**
     * @return the phone
     */
    public Phone getPhone() {
        return phone;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    /**
     * @return the acquirer
     */
    public Processor getAcquirer() {
        return acquirer;
    }

    /**
     * @param acquirer the acquirer to set
     */
    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    /**
     * @return the processor
     */
    public Processor getProcessor() {
        return processor;
    }

    /**
     * @param processor the processor to set
     */
    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    /**
     * @return the externalMerchantId
     */
    public String getExternalMerchantId() {
        return externalMerchantId;
    }

    /**
     * @param externalMerchantId the externalMerchantId to set
     */
    public void setExternalMerchantId(String externalMerchantId) {
        this.externalMerchantId = externalMerchantId;
    }

    /**
     * @return the legalName
     */
    public String getLegalName() {
        return legalName;
    }

    /**
     * @param legalName the legalName to set
     */
    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    /**
     * @return the businessUrl
     */
    public String getBusinessUrl() {
        return businessUrl;
    }

    /**
     * @param businessUrl the businessUrl to set
     */
    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    /**
     * @return the emailAddress
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @param emailAddress the emailAddress to set
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @return the doingBusinessAs
     */
    public String getDoingBusinessAs() {
        return doingBusinessAs;
    }

    /**
     * @param doingBusinessAs the doingBusinessAs to set
     */
    public void setDoingBusinessAs(String doingBusinessAs) {
        this.doingBusinessAs = doingBusinessAs;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the industryType
     */
    public String getIndustryType() {
        return industryType;
    }

    /**
     * @param industryType the industryType to set
     */
    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    /**
     * @return the mcc
     */
    public String getMcc() {
        return mcc;
    }

    /**
     * @param mcc the mcc to set
     */
    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    /**
     * @return the sic
     */
    public String getSic() {
        return sic;
    }

    /**
     * @param sic the sic to set
     */
    public void setSic(String sic) {
        this.sic = sic;
    }

    /**
     * @return the timezone
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * @param timezone the timezone to set
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * @return the logoUrl
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * @param logoUrl the logoUrl to set
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * @return the id
     */
    public UUID getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(UUID id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // A new formatter is built on every call. The pattern gives month/day/year and a 12-hour
        // clock with an AM/PM marker in the formatter's default time zone, so a time of 14:05
        // prints as 02:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder builder = new StringBuilder();
        // Each null Calendar prints as the text null instead of being passed to getTime. phone and
        // emailAddress print as ***masked*** when set and as null when unset. Nested objects,
        // lists and maps rely on their own toString.
        builder.append("Business [address=").append(address).append(", mockProcessor=").append(mockProcessor).append(", status=").append(status).append(", type=")
                .append(type).append(", activeSince=").append(activeSince == null ? "null" : sdf.format(activeSince.getTime())).append(", createdAt=")
                .append(createdAt == null ? "null" : sdf.format(createdAt.getTime())).append(", updatedAt=").append(updatedAt == null ? "null" : sdf.format(updatedAt.getTime()))
                .append(", subscribedBundles=").append(subscribedBundles).append(", stores=").append(stores).append(", supportedCardProducts=")
                .append(supportedCardProducts).append(", _id=").append(_id).append(", attributes=").append(attributes).append(", processorData=").append(processorData)
                .append(", phone=").append(phone == null ? "null" : "***masked***").append(", acquirer=").append(acquirer).append(", processor=").append(processor)
                .append(", externalMerchantId=").append(externalMerchantId).append(", legalName=").append(legalName).append(", businessUrl=").append(businessUrl)
                .append(", emailAddress=").append(emailAddress != null ? "***masked***" : "null").append(", doingBusinessAs=").append(doingBusinessAs).append(", description=")
                .append(description).append(", industryType=").append(industryType).append(", mcc=").append(mcc).append(", sic=").append(sic).append(", timezone=").append(timezone)
                .append(", logoUrl=").append(logoUrl).append(", id=").append(id).append("]");
        return builder.toString();
    }

    /**
     * Rebuilds a Business from the blob that writeToParcel wrote. It must consume exactly one int
     * and one byte array, in that order, or the next value read from the Parcel is misaligned.
     */
    public static final Creator<Business> CREATOR = new Creator<Business>() {

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }

        @Override
        public Business createFromParcel(Parcel in) {
            final long startTimeMillis = System.currentTimeMillis();
            // The int prefix sizes the buffer so readByteArray, which expects an array of the
            // written length, can fill it.
            final int byteCount = in.readInt();
            final byte[] interBytes = new byte[byteCount];
            in.readByteArray(interBytes);
            // Decompression or JSON errors are caught and printed, and the method then returns
            // null instead of throwing, so callers must handle a null Business.
            try {
                final String decompressString = Utils.decompress(interBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + byteCount + " json size:" + decompressString.length());
                // The whole graph, including stores, bundles, address and processors, comes back
                // from this single parse. Every nested type must therefore be readable by the same
                // mapper.
                Business object = Utils.getGsonObject().fromJson(decompressString, Business.class);
                Log.d(TAG, " Gson Json string size:" + decompressString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTimeMillis));
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and a byte array, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long startTimeMillis = System.currentTimeMillis();
        try {
            // The entire object graph is serialized in one pass, so a long stores list grows both
            // the JSON string and the compressed array. The log line below reports both sizes so
            // they can be compared.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] interBytes = Utils.compress(jsonString);
            // The length goes in before the bytes, matching the read order in CREATOR. IOException
            // can only come from compress, which runs before both writes, so on that failure
            // nothing for this object reaches dest.
            dest.writeInt(interBytes.length);
            dest.writeByteArray(interBytes);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTimeMillis) + " size:"
                    + jsonString.length() + " compressedSize:" + interBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
