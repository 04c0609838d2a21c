/*
 * Holds the fields of one processor response as mutable values that can be filled through the
 * all-argument constructor, through setters, or by Gson when the object is read back from a
 * Parcel. To cross a Parcel, the whole object becomes a JSON string from the shared Gson instance
 * in Utils, and Utils.compress turns that string into bytes. The byte count and then the bytes are
 * written, and CREATOR reads them back in that order before parsing. toString prints every field
 * for logs but hides the EMV tag map, card token, Interac MAC and PIN session key. No field is
 * checked or required, so any of them may be null.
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

public class ProcessorResponse implements Parcelable {

    /**
     * Log tag for the timing and size messages written by CREATOR and by writeToParcel.
     */
    private static final String TAG = "ProcessorResponse";
    protected AVSResult avsResult;
    protected CVResult cvResult;
    /**
     * toString formats this value with a SimpleDateFormat that receives only the instant from
     * getTime(), so it prints in the device's default time zone rather than this Calendar's own
     * zone.
     */
    protected Calendar processedAt;
    /**
     * Both amounts are boxed Longs, so null stands for no value; toString appends them as they are
     * and prints a missing one as null.
     */
    protected Long remainingBalance;
    protected Long approvedAmount;
    /**
     * toString shows only whether this map is present, but writeToParcel passes the whole object,
     * map included, to toJson.
     */
    protected Map<String, String> emvTags;
    /**
     * processor and acquirer share the Processor type; toString prints each through that type's
     * own toString.
     */
    protected Processor processor;
    protected Processor acquirer;
    protected ProcessorStatus status;
    protected ProviderVerification providerVerification;
    protected String statusCode;
    protected String statusMessage;
    protected String transactionId;
    protected String approvalCode;
    protected String batchId;
    protected String retrievalRefNum;
    /**
     * cardToken, interacMac and pinSessionKey are, together with emvTags, the four fields that
     * toString masks.
     */
    protected String cardToken;
    protected String cvActualResult;
    protected String debitResponseCode;
    protected String interacMac;
    protected String pinSessionKey;
    protected String batchAutoClosedByHost;
    protected String adapterId;
    protected String adapterVariant;

    /**
     * Stores each argument in the field of the same name without checks or copies, so the caller's
     * Map and Calendar stay shared with this object. Many adjacent parameters share a type
     * (String, Long, Processor), so a swapped argument still compiles.
     */
    public ProcessorResponse(AVSResult avsResult, CVResult cvResult,
                             Calendar processedAt, Long remainingBalance, Long approvedAmount,
                             Map<String, String> emvTags, Processor processor,
                             Processor acquirer, ProcessorStatus status,
                             ProviderVerification providerVerification, String statusCode,
                             String statusMessage, String transactionId, String approvalCode,
                             String batchId, String retrievalRefNum, String cardToken,
                             String cvActualResult, String debitResponseCode, String interacMac,
                             String pinSessionKey, String batchAutoClosedByHost, String adapterId,
                             String adapterVariant) {
        // Runs the empty constructor first, so any setup added there also applies to this
        // constructor.
        this();
        this.avsResult = avsResult;
        this.cvResult = cvResult;
        this.processedAt = processedAt;
        this.remainingBalance = remainingBalance;
        this.approvedAmount = approvedAmount;
        this.emvTags = emvTags;
        this.processor = processor;
        this.acquirer = acquirer;
        this.status = status;
        this.providerVerification = providerVerification;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.transactionId = transactionId;
        this.approvalCode = approvalCode;
        this.batchId = batchId;
        this.retrievalRefNum = retrievalRefNum;
        this.cardToken = cardToken;
        this.cvActualResult = cvActualResult;
        this.debitResponseCode = debitResponseCode;
        this.interacMac = interacMac;
        this.pinSessionKey = pinSessionKey;
        this.batchAutoClosedByHost = batchAutoClosedByHost;
        this.adapterId = adapterId;
        this.adapterVariant = adapterVariant;
    }

    /**
     * Leaves every field null, so an instance can start empty and be filled later through setters.
     */
    public ProcessorResponse() {
        super();
    }

    /**
     * @return the avsResult
     */
    public AVSResult getAvsResult() {
        return avsResult;
    }

    /**
     * @param avsResult the avsResult to set
     */
    public void setAvsResult(AVSResult avsResult) {
        this.avsResult = avsResult;
    }

    /**
     * @return the cvResult
     */
    public CVResult getCvResult() {
        return cvResult;
    }

    /**
     * @param cvResult the cvResult to set
     */
    public void setCvResult(CVResult cvResult) {
        this.cvResult = cvResult;
    }

    /**
     * @return the processedAt
     */
    public Calendar getProcessedAt() {
        // Returns the stored Calendar itself, so if the caller changes it, processedAt changes
        // here too.
        return processedAt;
    }

    /**
     * @param processedAt the processedAt to set
     */
    public void setProcessedAt(Calendar processedAt) {
        this.processedAt = processedAt;
    }

    /**
     * @return the remainingBalance
     */
    public Long getRemainingBalance() {
        return remainingBalance;
    }

    /**
     * @param remainingBalance the remainingBalance to set
     */
    public void setRemainingBalance(Long remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    /**
     * @return the approvedAmount
     */
    public Long getApprovedAmount() {
        return approvedAmount;
    }

    /**
     * @param approvedAmount the approvedAmount to set
     */
    public void setApprovedAmount(Long approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    /**
     * @return the emvTags
     */
    public Map<String, String> getEmvTags() {
        // Returns the stored map itself, not a copy, so edits made by the caller change this
        // response.
        return emvTags;
    }

    /**
     * @param emvTags the emvTags to set
     */
    public void setEmvTags(Map<String, String> emvTags) {
        this.emvTags = emvTags;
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
     * @return the status
     */
    public ProcessorStatus getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(ProcessorStatus status) {
        this.status = status;
    }

    /**
     * @return the providerVerification
     */
    public ProviderVerification getProviderVerification() {
        return providerVerification;
    }

    /**
     * @param providerVerification the providerVerification to set
     */
    public void setProviderVerification(
            ProviderVerification providerVerification) {
        this.providerVerification = providerVerification;
    }

    /**
     * @return the statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode the statusCode to set
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return the statusMessage
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * @param statusMessage the statusMessage to set
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * @return the transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @param transactionId the transactionId to set
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return the approvalCode
     */
    public String getApprovalCode() {
        return approvalCode;
    }

    /**
     * @param approvalCode the approvalCode to set
     */
    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    /**
     * @return the batchId
     */
    public String getBatchId() {
        return batchId;
    }

    /**
     * @param batchId the batchId to set
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * @return the retrievalRefNum
     */
    public String getRetrievalRefNum() {
        return retrievalRefNum;
    }

    /**
     * @param retrievalRefNum the retrievalRefNum to set
     */
    public void setRetrievalRefNum(String retrievalRefNum) {
        this.retrievalRefNum = retrievalRefNum;
    }

    /**
     * @return the cardToken
     */
    public String getCardToken() {
        return cardToken;
    }

    /**
     * @param cardToken the cardToken to set
     */
    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    /**
     * @return the cvActualResult
     */
    public String getCvActualResult() {
        return cvActualResult;
    }

    /**
     * @param cvActualResult the cvActualResult to set
     */
    public void setCvActualResult(String cvActualResult) {
        this.cvActualResult = cvActualResult;
    }

    /**
     * @return the debitResponseCode
     */
    public String getDebitResponseCode() {
        return debitResponseCode;
    }

    /**
     * @param debitResponseCode the debitResponseCode to set
     */
    public void setDebitResponseCode(String debitResponseCode) {
        this.debitResponseCode = debitResponseCode;
    }

    /**
     * @return the interacMac
     */
    public String getInteracMac() {
        return interacMac;
    }

    /**
     * @param interacMac the interacMac to set
     */
    public void setInteracMac(String interacMac) {
        this.interacMac = interacMac;
    }

    /**
     * @return the pinSessionKey
     */
    public String getPinSessionKey() {
        return pinSessionKey;
    }

    /**
     * @param pinSessionKey the pinSessionKey to set
     */
    public void setPinSessionKey(String pinSessionKey) {
        this.pinSessionKey = pinSessionKey;
    }

    /**
     * @return the batchAutoClosedByHost
     */
    public String getBatchAutoClosedByHost() {
        return batchAutoClosedByHost;
    }

    /**
     * @param batchAutoClosedByHost the batchAutoClosedByHost to set
     */
    public void setBatchAutoClosedByHost(String batchAutoClosedByHost) {
        this.batchAutoClosedByHost = batchAutoClosedByHost;
    }

    /**
     * @return the adapterId
     */
    public String getAdapterId() {
        return adapterId;
    }

    /**
     * @param adapterId the adapterId to set
     */
    public void setAdapterId(String adapterId) {
        this.adapterId = adapterId;
    }

    /**
     * @return the adapterVariant
     */
    public String getAdapterVariant() {
        return adapterVariant;
    }

    /**
     * @param adapterVariant the adapterVariant to set
     */
    public void setAdapterVariant(String adapterVariant) {
        this.adapterVariant = adapterVariant;
    }

    @Override
    public String toString() {
        // A new formatter is built on every call with the default locale and time zone. hh is the
        // 12-hour field and a adds the marker, so a time of 14:05 prints as 02:05 PM in an English
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a"); //$NON-NLS-1$
        StringBuilder builder = new StringBuilder();
        // The output reads ProcessorResponse [name=value, ...] in field order, with each null
        // field printed as null.
        builder.append("ProcessorResponse [avsResult="); //$NON-NLS-1$
        builder.append(avsResult);
        builder.append(", cvResult="); //$NON-NLS-1$
        builder.append(cvResult);
        builder.append(", processedAt="); //$NON-NLS-1$
        // A null processedAt is written as the text null, because calling getTime() on it would
        // throw.
        builder.append((processedAt == null) ? "null" : sdf.format(processedAt.getTime()));
        builder.append(", remainingBalance="); //$NON-NLS-1$
        builder.append(remainingBalance);
        builder.append(", approvedAmount="); //$NON-NLS-1$
        builder.append(approvedAmount);
        builder.append(", emvTags="); //$NON-NLS-1$
        // Only presence is shown: any non-null map, even an empty one, prints ***masked***, and a
        // missing map prints null.
        builder.append((emvTags != null) ? "***masked***" : "null"); //$NON-NLS-1$
        builder.append(", processor="); //$NON-NLS-1$
        builder.append(processor);
        builder.append(", acquirer="); //$NON-NLS-1$
        builder.append(acquirer);
        builder.append(", status="); //$NON-NLS-1$
        builder.append(status);
        builder.append(", providerVerification="); //$NON-NLS-1$
        builder.append(providerVerification);
        builder.append(", statusCode="); //$NON-NLS-1$
        builder.append(statusCode);
        builder.append(", statusMessage="); //$NON-NLS-1$
        builder.append(statusMessage);
        builder.append(", transactionId="); //$NON-NLS-1$
        builder.append(transactionId);
        builder.append(", approvalCode="); //$NON-NLS-1$
        builder.append(approvalCode);
        builder.append(", batchId="); //$NON-NLS-1$
        builder.append(batchId);
        builder.append(", retrievalRefNum="); //$NON-NLS-1$
        builder.append(retrievalRefNum);
        builder.append(", cardToken="); //$NON-NLS-1$
        // Follows the same presence-only rule as emvTags: any non-null token prints ***masked***.
        builder.append((cardToken != null) ? "***masked***" : "null"); //$NON-NLS-1$
        builder.append(", cvActualResult="); //$NON-NLS-1$
        builder.append(cvActualResult);
        builder.append(", debitResponseCode="); //$NON-NLS-1$
        builder.append(debitResponseCode);
        builder.append(", interacMac="); //$NON-NLS-1$
        // interacMac, and pinSessionKey after it, follow the same presence-only rule.
        builder.append((interacMac != null) ? "***masked***" : "null"); //$NON-NLS-1$
        builder.append(", pinSessionKey="); //$NON-NLS-1$
        builder.append((pinSessionKey != null) ? "***masked***" : "null"); //$NON-NLS-1$
        builder.append(", batchAutoClosedByHost="); //$NON-NLS-1$
        builder.append(batchAutoClosedByHost);
        builder.append(", adapterId="); //$NON-NLS-1$
        builder.append(adapterId);
        builder.append(", adapterVariant="); //$NON-NLS-1$
        builder.append(adapterVariant);
        builder.append("]"); //$NON-NLS-1$
        return builder.toString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray only creates a typed array
     * whose slots are all null.
     */
    public static final Creator<ProcessorResponse> CREATOR = new Creator<ProcessorResponse>() {

        @Override
        public ProcessorResponse[] newArray(int size) {
            return new ProcessorResponse[size];
        }

        @Override
        public ProcessorResponse createFromParcel(Parcel in) {
            // startTime feeds only the timing log and has no effect on the result.
            final long startTime = System.currentTimeMillis();
            ProcessorResponse object = null;
            // Reads the byte count that writeToParcel wrote first and sizes the buffer with it.
            // readByteArray then requires that count to equal the array length it stored, and it
            // throws a RuntimeException outside the try if the two differ.
            final int length = in.readInt();
            final byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            // Anything thrown while decompressing or parsing is caught and printed, and the method
            // then returns null instead of an instance.
            try {
                // Utils.decompress reverses Utils.compress from writeToParcel to recover the JSON
                // text.
                final String jsonStr = Utils.decompress(compressed);
                // Logs at debug level the compressed byte count and the JSON length in characters.
                Log.d(TAG, " MEASURE_TIME Received bytes " + length + " json size:" + jsonStr.length());
                // Rebuilds the object with the same shared Gson instance used for writing, so both
                // sides agree on field names and on how nested values such as the Calendar are
                // written.
                object = Utils.getGsonObject().fromJson(jsonStr, ProcessorResponse.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                // Elapsed milliseconds from reading the length to finishing the parse.
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return object;
        }
    };

    /**
     * 0 means no special contents, such as file descriptors, are flagged in this parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final long startTime = System.currentTimeMillis();
        try {
            // Serializes this whole object to JSON through the shared Gson instance, including the
            // fields that toString masks.
            final String jsonStr = Utils.getGsonObject().toJson(this);
            // The compressed length is computed here and written before the bytes, so the reader
            // can allocate a buffer of the right size before calling readByteArray.
            final byte[] compressed = Utils.compress(jsonStr);
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            // Logs the elapsed milliseconds, the JSON length and the compressed length, which
            // shows how much compression saved.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime)
                    + " size:" + jsonStr.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // Only IOException is caught. If compress throws it, the trace is printed and nothing
            // at all is written to dest, because writeInt comes after compress; other exceptions
            // propagate to the caller.
            e.printStackTrace();
        }
    }
}
