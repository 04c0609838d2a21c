/*
 * Carries a batch's totals, per-kind record counts, records and failed records, identifiers and
 * processor response. Each field has a getter and setter, and nothing ties the fields to each
 * other, so counts and totals stay consistent only if callers keep them so. toString renders
 * createdAt through a 12-hour date pattern and prints the nested BatchRecord lists through their
 * own toString. For Parcel transfer, the whole batch, lists included, becomes one JSON string from
 * Utils.getGsonObject(); it is compressed with Utils.compress and written as a length-prefixed
 * byte array, which CREATOR reads back in the same order.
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
import java.util.UUID;

public class Batch implements Parcelable {

    private static final String TAG = Batch.class.getSimpleName();
    /**
     * Nullable; toString prints "null" instead of formatting it when it is unset.
     */
    protected Calendar createdAt;
    /**
     * The counts are boxed Integers with no link to the sizes of records or failedRecords. For
     * example, setting recordCount to 5 while records holds 3 entries is accepted.
     */
    protected Integer recordCount;
    protected Integer salesRecordCount;
    protected Integer refundsRecordCount;
    protected Integer voidsRecordCount;
    /**
     * records and failedRecords are kept as given, not copied. They are serialized inside the
     * batch's own JSON string when the batch is parceled.
     */
    protected List<BatchRecord> records;
    protected List<BatchRecord> failedRecords;
    /**
     * The monetary totals are boxed Longs, so any of them may be null and must be checked before
     * unboxing into arithmetic.
     */
    protected Long netTotal;
    protected Long salesTotal;
    protected Long refundsTotal;
    protected Long tipsTotal;
    protected Long hashTotal;
    protected Long voidsTotal;
    protected String batchNumber;
    protected String mid;
    protected String tid;
    protected String status;
    protected String currency;
    protected String processorResponse;
    protected UUID id;
    protected UUID businessId;
    protected UUID storeId;

    /**
     * Assigns every argument directly. No totals or counts are recomputed from the record lists,
     * and the lists are shared with the caller.
     */
    public Batch(Calendar createdAt, Integer recordCount,
                 Integer salesRecordCount, Integer refundsRecordCount,
                 Integer voidsRecordCount, List<BatchRecord> records,
                 List<BatchRecord> failedRecords, Long netTotal, Long salesTotal,
                 Long refundsTotal, Long tipsTotal, Long hashTotal,
                 Long voidsTotal, String batchNumber, String mid, String tid,
                 String status, String currency, String processorResponse,
                 UUID id, UUID businessId, UUID storeId) {
        this();
        this.createdAt = createdAt;
        this.recordCount = recordCount;
        this.salesRecordCount = salesRecordCount;
        this.refundsRecordCount = refundsRecordCount;
        this.voidsRecordCount = voidsRecordCount;
        this.records = records;
        this.failedRecords = failedRecords;
        this.netTotal = netTotal;
        this.salesTotal = salesTotal;
        this.refundsTotal = refundsTotal;
        this.tipsTotal = tipsTotal;
        this.hashTotal = hashTotal;
        this.voidsTotal = voidsTotal;
        this.batchNumber = batchNumber;
        this.mid = mid;
        this.tid = tid;
        this.status = status;
        this.currency = currency;
        this.processorResponse = processorResponse;
        this.id = id;
        this.businessId = businessId;
        this.storeId = storeId;
    }

    public Batch() {
        super();
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public Integer getSalesRecordCount() {
        return salesRecordCount;
    }

    public void setSalesRecordCount(Integer salesRecordCount) {
        this.salesRecordCount = salesRecordCount;
    }

    public Integer getRefundsRecordCount() {
        return refundsRecordCount;
    }

    public void setRefundsRecordCount(Integer refundsRecordCount) {
        this.refundsRecordCount = refundsRecordCount;
    }

    public Integer getVoidsRecordCount() {
        return voidsRecordCount;
    }

    public void setVoidsRecordCount(Integer voidsRecordCount) {
        this.voidsRecordCount = voidsRecordCount;
    }

    public List<BatchRecord> getRecords() {
        return records;
    }

    public void setRecords(List<BatchRecord> records) {
        this.records = records;
    }

    public List<BatchRecord> getFailedRecords() {
        return failedRecords;
    }

    public void setFailedRecords(List<BatchRecord> failedRecords) {
        this.failedRecords = failedRecords;
    }

    public Long getNetTotal() {
        return netTotal;
    }

    public void setNetTotal(Long netTotal) {
        this.netTotal = netTotal;
    }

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

    public Long getTipsTotal() {
        return tipsTotal;
    }

    public void setTipsTotal(Long tipsTotal) {
        this.tipsTotal = tipsTotal;
    }

    public Long getHashTotal() {
        return hashTotal;
    }

    public void setHashTotal(Long hashTotal) {
        this.hashTotal = hashTotal;
    }

    public Long getVoidsTotal() {
        return voidsTotal;
    }

    public void setVoidsTotal(Long voidsTotal) {
        this.voidsTotal = voidsTotal;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProcessorResponse() {
        return processorResponse;
    }

    public void setProcessorResponse(String processorResponse) {
        this.processorResponse = processorResponse;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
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

    @Override
    public String toString() {
        // A new SimpleDateFormat is built on each call, since that class is not thread-safe. It
        // uses the default locale and time zone, and hh gives a 12-hour clock, so a createdAt of
        // 14:05 in that zone prints as 02:05 followed by the PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        return "Batch [createdAt="
                + (createdAt == null ? "null" : sdf.format(createdAt.getTime()))
                + ", recordCount=" + recordCount + ", salesRecordCount="
                + salesRecordCount + ", refundsRecordCount="
                + refundsRecordCount + ", voidsRecordCount=" + voidsRecordCount
                + ", records=" + records + ", failedRecords=" + failedRecords
                + ", netTotal=" + netTotal + ", salesTotal=" + salesTotal
                + ", refundsTotal=" + refundsTotal + ", tipsTotal=" + tipsTotal
                + ", hashTotal=" + hashTotal + ", voidsTotal=" + voidsTotal
                + ", batchNumber=" + batchNumber + ", mid=" + mid + ", tid="
                + tid + ", status=" + status + ", currency=" + currency
                + ", processorResponse=" + processorResponse + ", id=" + id
                + ", businessId=" + businessId + ", storeId=" + storeId + "]";
    }


    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long readStartTime = System.currentTimeMillis();
        try {
            // The whole batch, including both record lists, becomes a single JSON string before
            // compression. Both its length and the compressed length are logged below.
            String json = Utils.getGsonObject().toJson(this);
            byte[] data = Utils.compress(json);
            // The length prefix is written first, then the bytes. createFromParcel reads them in
            // that order and sizes its buffer from the prefix.
            dest.writeInt(data.length);
            dest.writeByteArray(data);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - readStartTime) +
                    " size:" + json.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            // IOException can only come from Utils.compress, which runs before any write. When it
            // throws, the exception is printed and nothing has been written to dest.
            e.printStackTrace();
        }
    }

    public static final Creator<Batch> CREATOR = new Creator<Batch>() {
        public Batch[] newArray(int size) {
            // Lets Parcel build a typed Batch array of the requested size, whose entries start as
            // null.
            return new Batch[size];
        }


        public Batch createFromParcel(Parcel source) {
            long readStartTime = System.currentTimeMillis();
            int compressedBytes = source.readInt();
            // The buffer length comes from the leading int written by writeToParcel.
            byte[] data = new byte[compressedBytes];
            source.readByteArray(data);
            try {
                String jsonString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes + " json size:" + jsonString.length());
                // Fields absent from the JSON keep their defaults from the no-arg constructor,
                // which for these reference-typed fields is null.
                Batch batch = Utils.getGsonObject().fromJson(jsonString, Batch.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - readStartTime));
                return batch;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned when decompression or parsing throws. The exception is printed and the
            // caller gets null instead of a Batch.
            return null;
        }
    };
}
