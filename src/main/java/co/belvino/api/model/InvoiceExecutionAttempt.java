/*
 * Records one attempt to execute a customer invoice: its result status, invoice and pay-attempt
 * ids, business, store and request UUIDs, and timestamps. It moves through Android parcels as
 * compressed JSON. writeToParcel serializes the whole object with the Gson instance from Utils,
 * compresses the text and writes the length followed by the bytes. CREATOR.createFromParcel reads
 * those two values in the same order, decompresses them and parses a new instance. A parse failure
 * on that side yields null.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

public class InvoiceExecutionAttempt implements Parcelable {
    private static final String TAG = InvoiceExecutionAttempt.class.getSimpleName();
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected InvoiceExecutionAttemptStatus status;
    protected String customerInvoiceId;
    protected UUID customerInvoicePayAttemptId;
    protected UUID businessId;
    protected UUID storeId;
    protected UUID requestId;
    /**
     * Every argument is stored directly, with no null checks and no copies of the Calendar or UUID
     * objects.
     */
    public InvoiceExecutionAttempt(Calendar createdAt, Calendar updatedAt, InvoiceExecutionAttemptStatus status, String customerInvoiceId, UUID customerInvoicePayAttemptId, UUID businessId, UUID storeId, UUID requestId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.customerInvoiceId = customerInvoiceId;
        this.customerInvoicePayAttemptId = customerInvoicePayAttemptId;
        this.businessId = businessId;
        this.storeId = storeId;
        this.requestId = requestId;
    }
    public InvoiceExecutionAttempt() {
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
    public InvoiceExecutionAttemptStatus getStatus() {
        return status;
    }
    public void setStatus(InvoiceExecutionAttemptStatus status) {
        this.status = status;
    }
    public String getCustomerInvoiceId() {
        return customerInvoiceId;
    }
    public void setCustomerInvoiceId(String customerInvoiceId) {
        this.customerInvoiceId = customerInvoiceId;
    }
    public UUID getCustomerInvoicePayAttemptId() {
        return customerInvoicePayAttemptId;
    }
    public void setCustomerInvoicePayAttemptId(UUID customerInvoicePayAttemptId) {
        this.customerInvoicePayAttemptId = customerInvoicePayAttemptId;
    }
    public UUID getBusinessId() {
        return businessId;
    }
    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }
    public UUID getStoreId() {
        return storeId;
    }
    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }
    public UUID getRequestId() {
        return requestId;
    }
    public void setRequestId(UUID requestId) {
        this.requestId = requestId;
    }
    @Override
    public String toString() {
        // Built fresh on each call; renders timestamps as month/day/year and 12-hour time with
        // AM/PM, in the default locale and time zone.
        SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        String formatted;
        StringBuilder builder = new StringBuilder();
        builder.append("InvoiceExecutionAttempt [createdAt=");
        // A missing timestamp prints the text null; getTime() drops the Calendar's own time zone
        // in favour of the formatter's.
        builder.append(createdAt==null?"null":format1.format(createdAt.getTime()));
        builder.append(", updatedAt=");
        builder.append(updatedAt!=null?format1.format(updatedAt.getTime()):"null");
        builder.append(", status=");
        // The status enum prints its constant name, such as SUCCESS, not its one-letter code.
        builder.append(status);
        builder.append(", customerInvoiceId=");
        builder.append(customerInvoiceId);
        builder.append(", customerInvoicePayAttemptId=");
        // Each UUID prints in the 36-character hyphenated form, or as null when unset.
        builder.append(customerInvoicePayAttemptId);
        builder.append(", businessId=");
        builder.append(businessId);
        builder.append(", storeId=");
        builder.append(storeId);
        builder.append(", requestId=");
        builder.append(requestId);
        builder.append("]");
        formatted = builder.toString();
        return formatted;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        long ntime=System.currentTimeMillis();
        try {
            // The whole object becomes JSON through Gson; the flags parameter is ignored.
            final String json=Utils.getGsonObject().toJson(this);
            byte[] compress= Utils.compress(json);
            // The length precedes the bytes so the reader can size its buffer; both sides depend
            // on this order.
            out.writeInt(compress.length);
            out.writeByteArray(compress);
            // Debug timing in milliseconds, plus JSON character count and compressed byte count.
            Log.d(TAG," MEASURE_TIME Total write time "+(System.currentTimeMillis()-ntime)+" size:"+json.length()+" compressedSize:"+compress.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static final Parcelable.Creator<InvoiceExecutionAttempt> CREATOR = new Parcelable.Creator<InvoiceExecutionAttempt>() {
        @Override
        public InvoiceExecutionAttempt[] newArray(int size) {
            return new InvoiceExecutionAttempt[size];
        }
        @Override
        public InvoiceExecutionAttempt createFromParcel(Parcel in) {
            long ntime=System.currentTimeMillis();
            // Reads the stored length, then fills an array of exactly that size; readByteArray
            // requires the two lengths to agree.
            int len=in.readInt();
            byte[] compress=new byte[len];
            in.readByteArray(compress);
            try {
                final String json=Utils.decompress(compress);
                Log.d(TAG," MEASURE_TIME Received bytes "+len+" json size:"+json.length());
                InvoiceExecutionAttempt object= Utils.getGsonObject().fromJson(json,InvoiceExecutionAttempt.class);
                Log.d(TAG," Gson Json string size:"+json.length());
                Log.d(TAG," MEASURE_TIME Total read time "+(System.currentTimeMillis()-ntime));
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };
}
