/*
 * Holds the details of a capture-all run: five lists of request ids sorted by outcome, the
 * processor's totals and counts, the ids of the business, store and device, and the settlement
 * batch, status and processor reply. Like the other models here it is a Parcelable, but it writes
 * no fields one by one. writeToParcel serializes the whole object to JSON through the shared Gson
 * instance, compresses it and writes the length and then the bytes. CREATOR reads them back in
 * that order and parses a new instance. toString formats the two Calendars as readable times and
 * appends every other field as it is.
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

public class CaptureAllDetails implements Parcelable {

    private static final String TAG = CaptureAllDetails.class.getSimpleName();

    /**
     * Every field is a boxed or reference type, so each can be null, including both flags and
     * every count and total. Callers that unbox them must check first.
     */
    protected Boolean closeBatch;
    protected Boolean dataFromProcessor;
    /**
     * toString formats only the instant of each Calendar, so any time zone held inside a Calendar
     * is not shown.
     */
    protected Calendar createdAt;
    protected Calendar updatedAt;
    // List of CaptureSaleable#getRequestId()
    protected List<String> captureSuccessfulAuthorizations;
    // List of CaptureSaleable#getRequestId()
    protected List<String> captureFailAuthorizations;
    // List of CaptureSaleable#getRequestId()
    protected List<String> captureProcessingAuthorizations;
    // List of CaptureSaleable#getRequestId()
    protected List<String> settlementAttemptedTxns;
    // List of CaptureSaleable#getRequestId()
    protected List<String> settlementRejectedTxns;
    //this is amount returned by PROCESSOR to be settled
    protected Long salesTotal;
    //this is amount returned by PROCESSOR to be refunded
    protected Long refundsTotal;
    //this is count of txns
    protected Short txnsCount;
    //this is count of sales
    protected Short salesCount;
    //this is count of refunds
    protected Short refundsCount;
    //original requestId of CaptureAllRequest that was saved by Belvino Service
    protected String captureAllRequestId;
    //derived from belvino request context
    protected String businessId;
    //derived from belvino request context
    protected String storeId;
    //derived from belvino request context
    protected String storeDeviceId;

    // TID received from processor for settlement
    protected String settlementTid;

    // settlement response batchId
    protected String batchId;

    // Status of the settlement.
    protected String status;

    // StatusCode returned by Processor
    protected String processorStatusCode;

    // StatusMessage returned by Processor
    protected String processorStatusMessage;

    // Currency
    protected String currency;

    /**
     * Stores every argument as given, in order. The five request-id lists are kept by reference,
     * so later changes to a caller's list show through the getters and go into the next parcel
     * write.
     */
    public CaptureAllDetails(Boolean closeBatch, Boolean dataFromProcessor, Calendar createdAt, Calendar updatedAt, List<String> captureSuccessfulAuthorizations, List<String> captureFailAuthorizations, List<String> captureProcessingAuthorizations, List<String> settlementAttemptedTxns, List<String> settlementRejectedTxns, Long salesTotal, Long refundsTotal, Short txnsCount, Short salesCount, Short refundsCount, String captureAllRequestId, String businessId, String storeId, String storeDeviceId, String settlementTid, String batchId, String status, String processorStatusCode, String processorStatusMessage, String currency) {
        // this() runs the empty constructor, so no field gets a default, and anything passed as
        // null stays null.
        this();
        this.closeBatch = closeBatch;
        this.dataFromProcessor = dataFromProcessor;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.captureSuccessfulAuthorizations = captureSuccessfulAuthorizations;
        this.captureFailAuthorizations = captureFailAuthorizations;
        this.captureProcessingAuthorizations = captureProcessingAuthorizations;
        this.settlementAttemptedTxns = settlementAttemptedTxns;
        this.settlementRejectedTxns = settlementRejectedTxns;
        this.salesTotal = salesTotal;
        this.refundsTotal = refundsTotal;
        this.txnsCount = txnsCount;
        this.salesCount = salesCount;
        this.refundsCount = refundsCount;
        this.captureAllRequestId = captureAllRequestId;
        this.businessId = businessId;
        this.storeId = storeId;
        this.storeDeviceId = storeDeviceId;
        this.settlementTid = settlementTid;
        this.batchId = batchId;
        this.status = status;
        this.processorStatusCode = processorStatusCode;
        this.processorStatusMessage = processorStatusMessage;
        this.currency = currency;
    }

    public CaptureAllDetails() {
    }

    /**
     * Returns the boxed value, which is null when the flag was never set or was absent from the
     * parsed JSON.
     */
    public Boolean isCloseBatch() {
        return closeBatch;
    }

    public void setCloseBatch(Boolean closeBatch) {
        this.closeBatch = closeBatch;
    }

    public Boolean isDataFromProcessor() {
        return dataFromProcessor;
    }

    public void setDataFromProcessor(Boolean dataFromProcessor) {
        this.dataFromProcessor = dataFromProcessor;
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

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<String> getCaptureSuccessfulAuthorizations() {
        return captureSuccessfulAuthorizations;
    }

    public void setCaptureSuccessfulAuthorizations(List<String> captureSuccessfulAuthorizations) {
        this.captureSuccessfulAuthorizations = captureSuccessfulAuthorizations;
    }

    public List<String> getCaptureFailAuthorizations() {
        return captureFailAuthorizations;
    }

    public void setCaptureFailAuthorizations(List<String> captureFailAuthorizations) {
        this.captureFailAuthorizations = captureFailAuthorizations;
    }

    public List<String> getCaptureProcessingAuthorizations() {
        return captureProcessingAuthorizations;
    }

    public void setCaptureProcessingAuthorizations(List<String> captureProcessingAuthorizations) {
        this.captureProcessingAuthorizations = captureProcessingAuthorizations;
    }

    public List<String> getSettlementAttemptedTxns() {
        return settlementAttemptedTxns;
    }

    public void setSettlementAttemptedTxns(List<String> settlementAttemptedTxns) {
        this.settlementAttemptedTxns = settlementAttemptedTxns;
    }

    public List<String> getSettlementRejectedTxns() {
        return settlementRejectedTxns;
    }

    public void setSettlementRejectedTxns(List<String> settlementRejectedTxns) {
        this.settlementRejectedTxns = settlementRejectedTxns;
    }

    /**
     * Totals are Long and hold the processor's amounts as given; this class does no arithmetic on
     * them.
     */
    public Long getSalesTotal() {
        return salesTotal;
    }

    public void setSalesTotal(Long salesTotal) {
        this.salesTotal = salesTotal;
    }

    public Long getRefundsTotal() {
        return refundsTotal;
    }

    public void setRefundsTotal(Long refundsTotal) {
        this.refundsTotal = refundsTotal;
    }

    /**
     * Counts are Short, so each holds at most 32767. Setting one from a larger int needs a
     * narrowing cast, which wraps around.
     */
    public Short getTxnsCount() {
        return txnsCount;
    }

    public void setTxnsCount(Short txnsCount) {
        this.txnsCount = txnsCount;
    }

    public Short getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(Short salesCount) {
        this.salesCount = salesCount;
    }

    public Short getRefundsCount() {
        return refundsCount;
    }

    public void setRefundsCount(Short refundsCount) {
        this.refundsCount = refundsCount;
    }

    public String getCaptureAllRequestId() {
        return captureAllRequestId;
    }

    public void setCaptureAllRequestId(String captureAllRequestId) {
        this.captureAllRequestId = captureAllRequestId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreDeviceId() {
        return storeDeviceId;
    }

    public void setStoreDeviceId(String storeDeviceId) {
        this.storeDeviceId = storeDeviceId;
    }

    public String getSettlementTid() {
        return settlementTid;
    }

    public void setSettlementTid(String settlementTid) {
        this.settlementTid = settlementTid;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProcessorStatusCode() {
        return processorStatusCode;
    }

    public void setProcessorStatusCode(String processorStatusCode) {
        this.processorStatusCode = processorStatusCode;
    }

    public String getProcessorStatusMessage() {
        return processorStatusMessage;
    }

    public void setProcessorStatusMessage(String processorStatusMessage) {
        this.processorStatusMessage = processorStatusMessage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        // A new formatter is built on each call, so no formatter state is shared between callers.
        // The pattern uses a 12-hour clock with an AM/PM marker and the default locale and time
        // zone, so 14:05 prints as 02:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder builder = new StringBuilder();
        builder.append("CaptureAllDetails [closeBatch=");
        builder.append(closeBatch);
        builder.append(", dataFromProcessor=");
        builder.append(dataFromProcessor);
        builder.append(", createdAt=");
        // A null date prints as the text null, matching how append shows the other null fields.
        // getTime() drops the Calendar's own zone before formatting.
        builder.append(createdAt == null ? "null" : sdf.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append(updatedAt == null ? "null" : sdf.format(updatedAt.getTime()));
        builder.append(", captureSuccessfulAuthorizations=");
        // Each list prints through its own toString, for example [a1, b2] for two ids, or null
        // when the field is null.
        builder.append(captureSuccessfulAuthorizations);
        builder.append(", captureFailAuthorizations=");
        builder.append(captureFailAuthorizations);
        builder.append(", captureProcessingAuthorizations=");
        builder.append(captureProcessingAuthorizations);
        builder.append(", settlementAttemptedTxns=");
        builder.append(settlementAttemptedTxns);
        builder.append(", settlementRejectedTxns=");
        builder.append(settlementRejectedTxns);
        builder.append(", salesTotal=");
        builder.append(salesTotal);
        builder.append(", refundsTotal=");
        builder.append(refundsTotal);
        builder.append(", txnsCount=");
        builder.append(txnsCount);
        builder.append(", salesCount=");
        builder.append(salesCount);
        builder.append(", refundsCount=");
        builder.append(refundsCount);
        builder.append(", captureAllRequestId=");
        builder.append(captureAllRequestId);
        builder.append(", businessId=");
        builder.append(businessId);
        builder.append(", storeId=");
        builder.append(storeId);
        builder.append(", storeDeviceId=");
        builder.append(storeDeviceId);
        builder.append(", settlementTid=");
        builder.append(settlementTid);
        builder.append(", batchId=");
        builder.append(batchId);
        builder.append(", status=");
        builder.append(status);
        builder.append(", processorStatusCode=");
        builder.append(processorStatusCode);
        builder.append(", processorStatusMessage=");
        builder.append(processorStatusMessage);
        builder.append(", currency=");
        builder.append(currency);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that what writeToParcel writes holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        long startTime = System.currentTimeMillis();

        try {
            // Gson reads the fields by reflection, so a field added to the class goes into the
            // parcel without changing this method, as long as Gson can serialize its type.
            String json = Utils.getGsonObject().toJson(this);

            byte[] compressed = Utils.compress(json);
            // The length is written first so that createFromParcel can allocate an array of
            // exactly that size, which readByteArray requires.
            out.writeInt(compressed.length);
            out.writeByteArray(compressed);
            long writeTime = System.currentTimeMillis() - startTime;
            // If the JSON is 1500 characters and compresses to 400 bytes, this logs size:1500
            // compressedSize:400. The first is a character count and the second a byte count.
            Log.d(TAG, " MEASURE_TIME Total write time " + writeTime + " size:" + json.length() + " compressedSize:" + compressed.length);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CaptureAllDetails> CREATOR = new Parcelable.Creator<CaptureAllDetails>() {
        // Mirrors writeToParcel: it reads the int length, then exactly that many bytes, then
        // decompresses and parses. The reads must follow the order of the writes, or every later
        // value in the parcel is read at the wrong place.
        public CaptureAllDetails createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();

            int compressedSize = in.readInt();
            // This allocation and the read below come before the try, so a failure in either goes
            // to the caller instead of returning null.
            byte[] compressedData = new byte[compressedSize];
            in.readByteArray(compressedData);
            try {
                String json = Utils.decompress(compressedData);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedSize + " json size:" + json.length());
                // fromJson builds the instance through Gson, so any field missing from the JSON
                // keeps its null.
                CaptureAllDetails captureAllDetails = Utils.getGsonObject().fromJson(json, CaptureAllDetails.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long readTime = System.currentTimeMillis() - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + readTime);
                return captureAllDetails;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when decompression or parsing throws: the trace is printed and the caller
            // receives null.
            return null;
        }

        // Parcel calls this when reading a typed array, and every slot starts as null.
        public CaptureAllDetails[] newArray(int size) {
            return new CaptureAllDetails[size];
        }
    };
}
