/*
 * Describes one tax applied to an order item: exemption and catalog flags, a percentage rate, a
 * fixed amount, an amount with its precision, and string id and type. Its methods only store and
 * return values; none derives amount from the rate fields. Parceling follows the same compressed
 * Gson JSON format as the other model classes, with CREATOR returning null when decoding fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class OrderItemTax implements Parcelable {

    private static final String TAG = "OrderItemTax";

    /**
     * Both flags are boxed Booleans, so null is a third state besides true and false.
     */
    protected Boolean taxExempted;

    protected Boolean catalogLevel;

    /**
     * Stored as a Double with no range check.
     */
    protected Double taxRatePercentage;

    // amount precision of tax in factor of 10 (e.g 2 will be 10^2 = 100)
    protected Integer amountPrecision = new Integer(2);

    protected Long amount;

    // fixed tax amount, applicable if tax is fixed amount.
    protected Long taxRateFixedAmount;

    protected String id;

    protected String type;

    /**
     * The field initializer sets amountPrecision to 2 before this empty body runs, so an instance
     * built here starts at precision 2 while every other field is null.
     */
    public OrderItemTax() {

    }

    /**
     * Eight positional arguments. amountPrecision is overwritten by whatever is passed, so passing
     * null discards the default of 2.
     */
    public OrderItemTax(Boolean taxExempted, Boolean catalogLevel,
            Double taxRatePercentage, Integer amountPrecision, Long amount,
            Long taxRateFixedAmount, String id, String type) {
        this();
        this.taxExempted = taxExempted;
        this.catalogLevel = catalogLevel;
        this.taxRatePercentage = taxRatePercentage;
        this.amountPrecision = amountPrecision;
        this.amount = amount;
        this.taxRateFixedAmount = taxRateFixedAmount;
        this.id = id;
        this.type = type;
    }

    public Boolean isTaxExempted() {
        return taxExempted;
    }

    public void setTaxExempted(Boolean taxExempted) {
        this.taxExempted = taxExempted;
    }

    public Boolean isCatalogLevel() {
        return catalogLevel;
    }

    public void setCatalogLevel(Boolean catalogLevel) {
        this.catalogLevel = catalogLevel;
    }

    public Double getTaxRatePercentage() {
        return taxRatePercentage;
    }

    public void setTaxRatePercentage(Double taxRatePercentage) {
        this.taxRatePercentage = taxRatePercentage;
    }

    public Integer getAmountPrecision() {
        return amountPrecision;
    }

    /**
     * Accepts any Integer, including null or a negative value; nothing here validates it.
     */
    public void setAmountPrecision(Integer amountPrecision) {
        this.amountPrecision = amountPrecision;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getTaxRateFixedAmount() {
        return taxRateFixedAmount;
    }

    public void setTaxRateFixedAmount(Long taxRateFixedAmount) {
        this.taxRateFixedAmount = taxRateFixedAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "OrderItemTax [taxExempted=" + taxExempted + ", catalogLevel="
                + catalogLevel + ", taxRatePercentage=" + taxRatePercentage
                + ", amountPrecision=" + amountPrecision + ", amount=" + amount
                + ", taxRateFixedAmount=" + taxRateFixedAmount + ", id=" + id
                + ", type=" + type + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long time = System.currentTimeMillis();
        try {
            // Gson serializes every instance field, amountPrecision included, into the JSON that
            // is compressed and length-prefixed below.
            String objectJsonString = Utils.getGsonObject().toJson(this);
            byte[] compressedBytes = Utils.compress(objectJsonString);
            dest.writeInt(compressedBytes.length);
            dest.writeByteArray(compressedBytes);
            long totalTime = System.currentTimeMillis() - time;
            Log.d(TAG, " MEASURE_TIME Total write time " + totalTime + " size:" + objectJsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<OrderItemTax> CREATOR = new Creator<OrderItemTax>() {
        @Override
        public OrderItemTax[] newArray(int size) {
            return new OrderItemTax[size];
        }

        @Override
        public OrderItemTax createFromParcel(Parcel source) {
            long time = System.currentTimeMillis();
            int receivedBytes = source.readInt();
            byte[] readBytes = new byte[receivedBytes];
            source.readByteArray(readBytes);
            // Any failure while decompressing or parsing is printed and turned into a null result.
            try {
                String objectJsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + receivedBytes + " json size:" + objectJsonString.length());
                // If the JSON has no amountPrecision key, the result depends on how Gson
                // instantiates the class; when it uses the no-arg constructor, the value stays 2.
                OrderItemTax tax = Utils.getGsonObject().fromJson(objectJsonString, OrderItemTax.class);
                Log.d(TAG, " Gson Json string size:" + objectJsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - time));
                return tax;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };

}
