/*
 * Describes one transaction within a batch: debit and ebt flags, card brand and type, funding
 * source type, amount, tip and cashback, processor options, request and reference identifiers,
 * status and action strings, and an approval code. Every field has a plain getter and setter with
 * no validation or cross-field rules. toString formats createdAt with a 12-hour pattern. Parcel
 * transfer serializes the record to JSON through Utils.getGsonObject(), compresses it with
 * Utils.compress, and writes a length then the bytes, which CREATOR reads back in the same order.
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

public class BatchRecord implements Parcelable {

    private static final String TAG = BatchRecord.class.getSimpleName();
    /**
     * debit and ebt are boxed Booleans, so unset values are null rather than false.
     */
    protected Boolean debit;
    protected Boolean ebt;
    protected Calendar createdAt;
    protected CardBrand cardBrand;
    protected CardType cardType;
    protected FundingSourceType type;
    /**
     * The amounts are boxed Longs with no relation enforced between them, so a null tip or
     * cashback must be handled before summing.
     */
    protected Long txnAmount;
    protected Long txnTip;
    protected Long cashbackAmount;
    /**
     * Stored by reference, so later changes to the caller's map show up in this record.
     */
    protected Map<String, String> processorOptions;
    protected String requestId;
    protected String txnAction;
    protected String txnStatus;
    protected String customerName;
    /**
     * A single string; nothing here splits or parses it into separate identifiers.
     */
    protected String referenceIds;
    protected String note;
    protected String cardLast4;
    /**
     * A free-form string, with no lookup or format check done here.
     */
    protected String employeeId;
    protected String processorApprovalCode;
    protected UUID id;

    /**
     * Each argument is assigned directly with no defaulting, so passing null leaves that field
     * null.
     */
    public BatchRecord(Boolean debit, Boolean ebt, Calendar createdAt,
                       CardBrand cardBrand, CardType cardType,
                       FundingSourceType type, Long txnAmount, Long txnTip,
                       Long cashbackAmount, Map<String, String> processorOptions,
                       String requestId, String txnAction, String txnStatus,
                       String customerName, String referenceIds, String note,
                       String cardLast4, String employeeId,
                       String processorApprovalCode, UUID id) {
        this();
        this.debit = debit;
        this.ebt = ebt;
        this.createdAt = createdAt;
        this.cardBrand = cardBrand;
        this.cardType = cardType;
        this.type = type;
        this.txnAmount = txnAmount;
        this.txnTip = txnTip;
        this.cashbackAmount = cashbackAmount;
        this.processorOptions = processorOptions;
        this.requestId = requestId;
        this.txnAction = txnAction;
        this.txnStatus = txnStatus;
        this.customerName = customerName;
        this.referenceIds = referenceIds;
        this.note = note;
        this.cardLast4 = cardLast4;
        this.employeeId = employeeId;
        this.processorApprovalCode = processorApprovalCode;
        this.id = id;
    }

    public BatchRecord() {
        super();
    }

    /**
     * Returns the boxed flag, so unboxing a null result into a primitive boolean throws
     * NullPointerException.
     */
    public Boolean isDebit() {
        return debit;
    }

    public void setDebit(Boolean debit) {
        this.debit = debit;
    }

    public Boolean isEbt() {
        return ebt;
    }

    public void setEbt(Boolean ebt) {
        this.ebt = ebt;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public CardBrand getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(CardBrand cardBrand) {
        this.cardBrand = cardBrand;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public FundingSourceType getType() {
        return type;
    }

    public void setType(FundingSourceType type) {
        this.type = type;
    }

    public Long getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(Long txnAmount) {
        this.txnAmount = txnAmount;
    }

    public Long getTxnTip() {
        return txnTip;
    }

    public void setTxnTip(Long txnTip) {
        this.txnTip = txnTip;
    }

    public Long getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(Long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public Map<String, String> getProcessorOptions() {
        return processorOptions;
    }

    public void setProcessorOptions(Map<String, String> processorOptions) {
        this.processorOptions = processorOptions;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTxnAction() {
        return txnAction;
    }

    public void setTxnAction(String txnAction) {
        this.txnAction = txnAction;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReferenceIds() {
        return referenceIds;
    }

    public void setReferenceIds(String referenceIds) {
        this.referenceIds = referenceIds;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCardLast4() {
        return cardLast4;
    }

    public void setCardLast4(String cardLast4) {
        this.cardLast4 = cardLast4;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getProcessorApprovalCode() {
        return processorApprovalCode;
    }

    public void setProcessorApprovalCode(String processorApprovalCode) {
        this.processorApprovalCode = processorApprovalCode;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // A new formatter is built on each call, since SimpleDateFormat is not thread-safe. It
        // uses the default locale and time zone, so 14:05 in that zone prints as 02:05 with the PM
        // marker.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        return "BatchRecord [debit=" + debit + ", ebt=" + ebt + ", createdAt="
                + (createdAt == null ? "null" : sdf.format(createdAt.getTime()))
                + ", cardBrand=" + cardBrand + ", cardType=" + cardType
                + ", type=" + type + ", txnAmount=" + txnAmount + ", txnTip="
                + txnTip + ", cashbackAmount=" + cashbackAmount
                + ", processorOptions=" + processorOptions + ", requestId="
                + requestId + ", txnAction=" + txnAction + ", txnStatus="
                + txnStatus + ", customerName=" + customerName
                + ", referenceIds=" + referenceIds + ", note=" + note
                + ", cardLast4=" + cardLast4 + ", employeeId=" + employeeId
                + ", processorApprovalCode=" + processorApprovalCode + ", id="
                + id + "]";
    }


    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long readStartTime = System.currentTimeMillis();
        try {
            String json = Utils.getGsonObject().toJson(this);
            // Only Utils.compress here declares IOException, and it runs before any write to dest.
            // When it throws, the exception is printed and dest is left unchanged.
            byte[] data = Utils.compress(json);
            // The leading int lets createFromParcel size its buffer before readByteArray, so the
            // two methods must agree on this int-then-bytes order.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            // Logs the elapsed time since readStartTime together with the uncompressed JSON length
            // and the compressed byte count.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - readStartTime) +
                    " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<BatchRecord> CREATOR = new Creator<BatchRecord>() {
        public BatchRecord[] newArray(int size) {
            // Parcel uses this to build a typed array of the requested size, with null entries.
            return new BatchRecord[size];
        }

        @Override
        public BatchRecord createFromParcel(Parcel source) {
            long readStartTime = System.currentTimeMillis();
            int compressedBytes = source.readInt();
            // Sized from the prefix written by writeToParcel.
            byte[] data = new byte[compressedBytes];
            source.readByteArray(data);
            try {
                String jsonString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes + " json size:" + jsonString.length());
                // Fields missing from the JSON keep the no-arg constructor's defaults, which are
                // null for every field here.
                BatchRecord batchRecord = Utils.getGsonObject().fromJson(jsonString, BatchRecord.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - readStartTime));
                return batchRecord;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when decompression or parsing throws. The stack trace is printed and the
            // caller receives null.
            return null;
        }
    };
}
