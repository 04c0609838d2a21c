/*
 * Holds an order's aggregate amounts: five Long totals, a currency string and five
 * TransactionAmounts groups, all settable after construction. To cross Android component
 * boundaries it serializes itself to JSON with the Gson instance from Utils, passes that string to
 * Utils.compress, and writes a length-prefixed byte array. CREATOR reverses these steps in the
 * same order and parses the JSON into a new instance. Both directions log elapsed milliseconds and
 * sizes at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * Aggregated amounts for an order.
 */
public class OrderAmounts implements Parcelable {

    /**
     * Log tag for the timing messages; Gson skips static fields by default, so it does not appear
     * in the JSON.
     */
    private static final String TAG = "OrderAmounts";

    /**
     * The totals are boxed Longs, so any of them can be null when never set or absent from parsed
     * JSON; unboxing a null one throws NullPointerException.
     */
    protected Long subTotal;

    protected Long discountTotal;

    protected Long feeTotal;

    protected Long taxTotal;

    protected Long netTotal;

    protected String currency;

    protected TransactionAmounts authorizedTotals;

    protected TransactionAmounts voidedTotals;

    protected TransactionAmounts capturedTotals;

    protected TransactionAmounts refundedTotals;

    protected TransactionAmounts savedTotals;

    public OrderAmounts(Long subTotal, Long discountTotal, Long feeTotal,
            Long taxTotal, Long netTotal, String currency,
            TransactionAmounts authorizedTotals,
            TransactionAmounts voidedTotals, TransactionAmounts capturedTotals,
            TransactionAmounts refundedTotals, TransactionAmounts savedTotals) {
        // The chained no-arg constructor has an empty body; each argument, null included, is then
        // stored as given, with no checks and no copy of the TransactionAmounts objects.
        this();
        this.subTotal = subTotal;
        this.discountTotal = discountTotal;
        this.feeTotal = feeTotal;
        this.taxTotal = taxTotal;
        this.netTotal = netTotal;
        this.currency = currency;
        this.authorizedTotals = authorizedTotals;
        this.voidedTotals = voidedTotals;
        this.capturedTotals = capturedTotals;
        this.refundedTotals = refundedTotals;
        this.savedTotals = savedTotals;
    }

    public OrderAmounts() {

    }

    public Long getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Long subTotal) {
        this.subTotal = subTotal;
    }

    public Long getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(Long discountTotal) {
        this.discountTotal = discountTotal;
    }

    public Long getFeeTotal() {
        return feeTotal;
    }

    public void setFeeTotal(Long feeTotal) {
        this.feeTotal = feeTotal;
    }

    public Long getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(Long taxTotal) {
        this.taxTotal = taxTotal;
    }

    public Long getNetTotal() {
        return netTotal;
    }

    public void setNetTotal(Long netTotal) {
        this.netTotal = netTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public TransactionAmounts getAuthorizedTotals() {
        return authorizedTotals;
    }

    public void setAuthorizedTotals(TransactionAmounts authorizedTotals) {
        this.authorizedTotals = authorizedTotals;
    }

    public TransactionAmounts getVoidedTotals() {
        return voidedTotals;
    }

    public void setVoidedTotals(TransactionAmounts voidedTotals) {
        this.voidedTotals = voidedTotals;
    }

    public TransactionAmounts getCapturedTotals() {
        return capturedTotals;
    }

    public void setCapturedTotals(TransactionAmounts capturedTotals) {
        this.capturedTotals = capturedTotals;
    }

    public TransactionAmounts getRefundedTotals() {
        return refundedTotals;
    }

    public void setRefundedTotals(TransactionAmounts refundedTotals) {
        this.refundedTotals = refundedTotals;
    }

    public TransactionAmounts getSavedTotals() {
        return savedTotals;
    }

    public void setSavedTotals(TransactionAmounts savedTotals) {
        this.savedTotals = savedTotals;
    }

    /**
     * Built by string concatenation, so null fields print as null and the TransactionAmounts
     * groups print through their own toString.
     */
    @Override
    public String toString() {
        return "OrderAmounts [subTotal=" + subTotal + ", discountTotal="
                + discountTotal + ", feeTotal=" + feeTotal + ", taxTotal="
                + taxTotal + ", netTotal=" + netTotal + ", currency=" + currency
                + ", authorizedTotals=" + authorizedTotals + ", voidedTotals="
                + voidedTotals + ", capturedTotals=" + capturedTotals
                + ", refundedTotals=" + refundedTotals + ", savedTotals="
                + savedTotals + "]";
    }

    /**
     * Zero means the parcel carries no file descriptors, only an int and a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long time = System.currentTimeMillis();
        try {
            // The whole object, nested TransactionAmounts included, becomes one JSON string, which
            // createFromParcel parses back with the same Gson source.
            String objectJsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(objectJsonString);
            // The length goes first so the reader can allocate an array of exactly that size
            // before readByteArray fills it; these two writes must stay in the order
            // createFromParcel reads them.
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            long totalTime = System.currentTimeMillis() - time;
            // For example, a 2000-character JSON that compresses to 600 bytes logs size:2000
            // compressedSize:600, plus the milliseconds spent.
            Log.d(TAG, " MEASURE_TIME Total write time " + totalTime + " size:" + objectJsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding an OrderAmounts
     * from a Parcel.
     */
    public static final Creator<OrderAmounts> CREATOR = new Creator<OrderAmounts>() {
        @Override
        public OrderAmounts[] newArray(int size) {
            return new OrderAmounts[size];
        }

        @Override
        public OrderAmounts createFromParcel(Parcel source) {
            long time = System.currentTimeMillis();
            // Reads the int prefix that writeToParcel wrote first, then exactly that many bytes.
            int receivedBytes = source.readInt();
            byte[] readBytes = new byte[receivedBytes];
            source.readByteArray(readBytes);
            try {
                // Decompression and parsing both sit in the try; any exception is printed and the
                // creator returns null, so a reader of the parcel can receive null.
                String objectJsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + receivedBytes + " json size:" + objectJsonString.length());
                OrderAmounts order = Utils.getGsonObject().fromJson(objectJsonString, OrderAmounts.class);
                Log.d(TAG, " Gson Json string size:" + objectJsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - time));
                return order;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };

}
