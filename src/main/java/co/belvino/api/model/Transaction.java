/*
 * Carries one payment transaction record: state flags, timestamps, chargeback and funding data,
 * links and references, identifiers, amounts, action, reason, status and raw signature bytes, each
 * with a plain getter and setter. Crossing a Parcel, the whole object becomes one JSON string
 * through the Gson object from Utils, is compressed by Utils and written as a length followed by
 * the bytes. CREATOR reverses those steps and returns null if decompression or parsing fails.
 * writeToParcel never calls the parcel code of nested objects such as TransactionAmounts; they
 * travel inside the same JSON string. toString formats both Calendar fields and masks the
 * signature bytes.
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

public class Transaction implements Parcelable {
    private static final String TAG = "Transaction";
    /**
     * Flags are Boolean wrappers, so null can mean not set. The is... getters return them
     * unchanged, and unboxing a null into a boolean throws NullPointerException.
     */
    protected Boolean signatureRequired;
    protected Boolean signatureCaptured;
    protected Boolean pinCaptured;
    protected Boolean adjusted;
    protected Boolean amountsAdjusted;
    protected Boolean authOnly;
    protected Boolean partiallyApproved;
    protected Boolean actionVoid;
    protected Boolean voided;
    protected Boolean settled;
    protected Boolean reversalVoid;
    /**
     * Timestamps. toString shows only their instant, formatted in the formatter's default time
     * zone rather than each Calendar's own zone.
     */
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected ChargebackStatus chargebackStatus;
    protected ClientContext context;
    protected FundingSource fundingSource;
    /**
     * Lists and the processorOptions map are stored and returned by reference with no copy. A
     * caller who changes one after setting or getting it changes this object.
     */
    protected List<AdjustmentRecord> adjustmentHistory;
    protected List<Link> links;
    protected List<TransactionReference> references;

    /**
     * Long identifiers kept beside the UUID id and parentId further down. Nothing in this class
     * links the two sets, so each must be set on its own.
     */
    protected Long _id;
    protected Long _parentId;
    protected Long _tcdId;

    protected Long customerUserId;

    protected Map<String, String> processorOptions;
    protected Phone receiptPhone;
    protected BelvinoLoyalty belvinoLoyalty;
    protected ProcessorResponse processorResponse;
    protected StayType stayType;
    protected String systemTraceAuditNumber;
    protected String transactionNumber;
    protected String receiptEmailAddress;
    protected String notes;
    protected String approvalCode;
    protected String customerLanguage;
    protected TransactionAction action;
    protected TransactionAmounts amounts;
    protected TransactionReason reason;
    protected TransactionStatus status;
    /**
     * UUID identifiers. Gson writes and reads these inside the parcel JSON like any other field.
     */
    protected UUID id;
    protected UUID parentId;
    /**
     * Raw signature bytes, shared by reference with whoever set or reads them; toString never
     * prints their content.
     */
    protected byte[] signature;

    public Transaction() {
    }

    /**
     * Arguments map by position in the same order as the field declarations. Many neighbours share
     * a type (eleven Booleans, three Longs then customerUserId, several Strings), so swapping two
     * of them still compiles and silently stores values in the wrong fields.
     */
    public Transaction(Boolean signatureRequired, Boolean signatureCaptured, Boolean pinCaptured, Boolean adjusted, Boolean amountsAdjusted, Boolean authOnly, Boolean partiallyApproved, Boolean actionVoid, Boolean voided, Boolean settled, Boolean reversalVoid, Calendar createdAt, Calendar updatedAt, ChargebackStatus chargebackStatus, ClientContext context, FundingSource fundingSource, List<AdjustmentRecord> adjustmentHistory, List<Link> links, List<TransactionReference> references, Long _id, Long _parentId, Long _tcdId, Long customerUserId, Map<String, String> processorOptions, Phone receiptPhone, BelvinoLoyalty belvinoLoyalty, ProcessorResponse processorResponse, StayType stayType, String systemTraceAuditNumber, String transactionNumber, String receiptEmailAddress, String notes, String approvalCode, String customerLanguage, TransactionAction action, TransactionAmounts amounts, TransactionReason reason, TransactionStatus status, UUID id, UUID parentId, byte[] signature) {
        this.signatureRequired = signatureRequired;
        this.signatureCaptured = signatureCaptured;
        this.pinCaptured = pinCaptured;
        this.adjusted = adjusted;
        this.amountsAdjusted = amountsAdjusted;
        this.authOnly = authOnly;
        this.partiallyApproved = partiallyApproved;
        this.actionVoid = actionVoid;
        this.voided = voided;
        this.settled = settled;
        this.reversalVoid = reversalVoid;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.chargebackStatus = chargebackStatus;
        this.context = context;
        this.fundingSource = fundingSource;
        this.adjustmentHistory = adjustmentHistory;
        this.links = links;
        this.references = references;
        this._id = _id;
        this._parentId = _parentId;
        this._tcdId = _tcdId;
        this.customerUserId = customerUserId;
        this.processorOptions = processorOptions;
        this.receiptPhone = receiptPhone;
        this.belvinoLoyalty = belvinoLoyalty;
        this.processorResponse = processorResponse;
        this.stayType = stayType;
        this.systemTraceAuditNumber = systemTraceAuditNumber;
        this.transactionNumber = transactionNumber;
        this.receiptEmailAddress = receiptEmailAddress;
        this.notes = notes;
        this.approvalCode = approvalCode;
        this.customerLanguage = customerLanguage;
        this.action = action;
        this.amounts = amounts;
        this.reason = reason;
        this.status = status;
        this.id = id;
        this.parentId = parentId;
        this.signature = signature;
    }

    /**
     * The accessors from here down only read or write their field; none validates, copies,
     * defaults or derives a value.
     */
    public Boolean isSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(Boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public Boolean isSignatureCaptured() {
        return signatureCaptured;
    }

    public void setSignatureCaptured(Boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public Boolean isPinCaptured() {
        return pinCaptured;
    }

    public void setPinCaptured(Boolean pinCaptured) {
        this.pinCaptured = pinCaptured;
    }

    public Boolean isAdjusted() {
        return adjusted;
    }

    public void setAdjusted(Boolean adjusted) {
        this.adjusted = adjusted;
    }

    public Boolean isAmountsAdjusted() {
        return amountsAdjusted;
    }

    public void setAmountsAdjusted(Boolean amountsAdjusted) {
        this.amountsAdjusted = amountsAdjusted;
    }

    public Boolean isAuthOnly() {
        return authOnly;
    }

    public void setAuthOnly(Boolean authOnly) {
        this.authOnly = authOnly;
    }

    public Boolean isPartiallyApproved() {
        return partiallyApproved;
    }

    public void setPartiallyApproved(Boolean partiallyApproved) {
        this.partiallyApproved = partiallyApproved;
    }

    public Boolean isActionVoid() {
        return actionVoid;
    }

    public void setActionVoid(Boolean actionVoid) {
        this.actionVoid = actionVoid;
    }

    public Boolean isVoided() {
        return voided;
    }

    public void setVoided(Boolean voided) {
        this.voided = voided;
    }

    public Boolean isSettled() {
        return settled;
    }

    public void setSettled(Boolean settled) {
        this.settled = settled;
    }

    public Boolean isReversalVoid() {
        return reversalVoid;
    }

    public void setReversalVoid(Boolean reversalVoid) {
        this.reversalVoid = reversalVoid;
    }

    /**
     * Returns the stored Calendar itself. Changing it, for example with add, also changes this
     * transaction's createdAt.
     */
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

    public ChargebackStatus getChargebackStatus() {
        return chargebackStatus;
    }

    public void setChargebackStatus(ChargebackStatus chargebackStatus) {
        this.chargebackStatus = chargebackStatus;
    }

    public ClientContext getContext() {
        return context;
    }

    public void setContext(ClientContext context) {
        this.context = context;
    }

    public FundingSource getFundingSource() {
        return fundingSource;
    }

    public void setFundingSource(FundingSource fundingSource) {
        this.fundingSource = fundingSource;
    }

    /**
     * Null when never set or absent from parsed JSON; callers iterating it must check for null
     * first.
     */
    public List<AdjustmentRecord> getAdjustmentHistory() {
        return adjustmentHistory;
    }

    public void setAdjustmentHistory(List<AdjustmentRecord> adjustmentHistory) {
        this.adjustmentHistory = adjustmentHistory;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<TransactionReference> getReferences() {
        return references;
    }

    public void setReferences(List<TransactionReference> references) {
        this.references = references;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long get_parentId() {
        return _parentId;
    }

    public void set_parentId(Long _parentId) {
        this._parentId = _parentId;
    }

    public Long get_tcdId() {
        return _tcdId;
    }

    public void set_tcdId(Long _tcdId) {
        this._tcdId = _tcdId;
    }

    public Long getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(Long customerUserId) {
        this.customerUserId = customerUserId;
    }

    /**
     * The map itself is returned, so entries put by a caller become part of this transaction and
     * of its next parcel JSON.
     */
    public Map<String, String> getProcessorOptions() {
        return processorOptions;
    }

    public void setProcessorOptions(Map<String, String> processorOptions) {
        this.processorOptions = processorOptions;
    }

    public Phone getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(Phone receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public BelvinoLoyalty getBelvinoLoyalty() {
        return belvinoLoyalty;
    }

    public void setBelvinoLoyalty(BelvinoLoyalty belvinoLoyalty) {
        this.belvinoLoyalty = belvinoLoyalty;
    }

    public ProcessorResponse getProcessorResponse() {
        return processorResponse;
    }

    public void setProcessorResponse(ProcessorResponse processorResponse) {
        this.processorResponse = processorResponse;
    }

    public StayType getStayType() {
        return stayType;
    }

    public void setStayType(StayType stayType) {
        this.stayType = stayType;
    }

    public String getSystemTraceAuditNumber() {
        return systemTraceAuditNumber;
    }

    public void setSystemTraceAuditNumber(String systemTraceAuditNumber) {
        this.systemTraceAuditNumber = systemTraceAuditNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getReceiptEmailAddress() {
        return receiptEmailAddress;
    }

    public void setReceiptEmailAddress(String receiptEmailAddress) {
        this.receiptEmailAddress = receiptEmailAddress;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getCustomerLanguage() {
        return customerLanguage;
    }

    public void setCustomerLanguage(String customerLanguage) {
        this.customerLanguage = customerLanguage;
    }

    public TransactionAction getAction() {
        return action;
    }

    public void setAction(TransactionAction action) {
        this.action = action;
    }

    /**
     * Null unless set or parsed. The amounts come back from a Parcel only as part of this object's
     * JSON, not through the TransactionAmounts CREATOR.
     */
    public TransactionAmounts getAmounts() {
        return amounts;
    }

    public void setAmounts(TransactionAmounts amounts) {
        this.amounts = amounts;
    }

    public TransactionReason getReason() {
        return reason;
    }

    public void setReason(TransactionReason reason) {
        this.reason = reason;
    }

    public TransactionStatus getStatus() {
        return status;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public UUID getParentId() {
        return parentId;
    }

    public void setParentId(UUID parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the stored array, not a copy; writing into it alters this transaction.
     */
    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public static final Creator<Transaction> CREATOR
            = new Creator<Transaction>() {
        // Reads in the same order writeToParcel writes: the int length first, then exactly that
        // many bytes.
        public Transaction createFromParcel(Parcel in) {
            long start = System.currentTimeMillis();
            int sz = in.readInt();
            // The array must match the stored length before readByteArray fills it. A negative
            // length throws NegativeArraySizeException here, outside the try, so it propagates
            // instead of yielding null.
            byte[] cData = new byte[sz];
            in.readByteArray(cData);
            try {
                String json = Utils.decompress(cData);
                Log.d(TAG, " MEASURE_TIME Received bytes " + sz + " json size:" + json.length());
                // Gson builds the object reflectively from the JSON, so fields absent from the
                // string stay null.
                Transaction transaction = Utils.getGsonObject().fromJson(json, Transaction.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return transaction;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // Required by Creator for typed arrays; every slot starts null.
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    @Override
    public String toString() {
        // A new formatter on each call keeps it unshared, since SimpleDateFormat instances are not
        // thread-safe. The pattern gives month/day/year and a 12-hour time with an AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // A null Calendar prints as null rather than being formatted. Every other nested object
        // prints through its own toString, and signature prints only as ***masked*** or null.
        return "Transaction [signatureRequired=" + signatureRequired
                + ", signatureCaptured=" + signatureCaptured
                + ", pinCaptured=" + pinCaptured + ", adjusted=" + adjusted
                + ", amountsAdjusted=" + amountsAdjusted + ", authOnly="
                + authOnly + ", partiallyApproved=" + partiallyApproved
                + ", actionVoid=" + actionVoid + ", voided=" + voided
                + ", settled=" + settled + ", reversalVoid=" + reversalVoid
                + ", createdAt=" + (createdAt == null ? null : sdf.format(createdAt.getTime()))
                + ", updatedAt=" + (updatedAt == null ? null : sdf.format(updatedAt.getTime()))
                + ", chargebackStatus=" + chargebackStatus
                + ", context=" + context
                + ", fundingSource=" + fundingSource
                + ", adjustmentHistory=" + adjustmentHistory
                + ", links=" + links
                + ", references=" + references
                + ", _id=" + _id
                + ", _parentId=" + _parentId
                + ", _tcdId=" + _tcdId
                + ", customerUserId=" + customerUserId
                + ", processorOptions=" + processorOptions
                + ", receiptPhone=" + receiptPhone
                + ", belvinoLoyalty=" + belvinoLoyalty
                + ", processorResponse=" + processorResponse
                + ", stayType=" + stayType
                + ", systemTraceAuditNumber=" + systemTraceAuditNumber
                + ", transactionNumber=" + transactionNumber
                + ", receiptEmailAddress=" + receiptEmailAddress
                + ", notes=" + notes
                + ", approvalCode=" + approvalCode
                + ", customerLanguage=" + customerLanguage
                + ", action=" + action
                + ", amounts=" + amounts
                + ", reason=" + reason
                + ", status=" + status
                + ", id=" + id
                + ", parentId=" + parentId
                + ", signature=" + (signature == null ? "null" : "***masked***")
                + "]";
    }

    @Override
    public int describeContents() {
        // Zero: nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start time serves only the MEASURE_TIME log line that reports write duration, JSON
        // length and compressed size.
        long start = System.currentTimeMillis();
        try {
            // One JSON string holds the whole transaction graph, including lists, map, nested
            // objects and signature bytes, so parcel size grows with all of them.
            String json = Utils.getGsonObject().toJson(this);
            byte[] cData = Utils.compress(json);
            // The length goes first so createFromParcel can size its array exactly before reading
            // the bytes.
            dest.writeInt(cData.length);
            dest.writeByteArray(cData);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + json.length() + " compressedSize:" + cData.length);

        } catch (IOException e) {
            // Only IOException is caught, and it can only come from Utils.compress before any
            // write, so dest then holds nothing for this object. Other exceptions propagate to the
            // caller.
            e.printStackTrace();
        }
    }
}
