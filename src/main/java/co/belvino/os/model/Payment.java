/*
 * Flattens a payment request into a Parcel and rebuilds it on the other side. writeToParcel writes
 * two longs, four booleans as ints, two strings, and then the processor options as a
 * length-prefixed run of key and value strings. The protected Parcel constructor, reached through
 * CREATOR, reads them in that order. Setters fill the request before it is parcelled, and toString
 * prints every field.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A payment request handed to the terminal: the amounts to charge and how to take them. It travels
 * as JSON from the page and as a Parcelable through the services and activity extras.
 */
public class Payment implements Parcelable {

    /**
     * Amounts are in the minor unit of the currency (cents).
     */
    private long amount;
    private long tipAmount;
    private boolean authzOnly;
    private boolean disableTip;
    private boolean debitOnly;
    private boolean multiTender;
    private String referenceId;
    private String orderId;
    /**
     * Free-form processor settings. The parcel keeps null and empty apart, and once read back the
     * map is a HashMap whatever map type was set.
     */
    private Map<String, String> processorOptions;

    public Payment() {
    }

    public long getAmount() {
        return amount;
    }

    public long getTipAmount() {
        return tipAmount;
    }

    public boolean isAuthzOnly() {
        return authzOnly;
    }

    public boolean isDisableTip() {
        return disableTip;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setTipAmount(long tipAmount) {
        this.tipAmount = tipAmount;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setDebitOnly(boolean debitOnly) {
        this.debitOnly = debitOnly;
    }

    public void setMultiTender(boolean multiTender) {
        this.multiTender = multiTender;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProcessorOptions(Map<String, String> processorOptions) {
        this.processorOptions = processorOptions;
    }

    @Override
    public String toString() {
        return "Payment [amount=" + amount + ", tipAmount=" + tipAmount + ", authzOnly=" + authzOnly
                + ", disableTip=" + disableTip + ", debitOnly=" + debitOnly + ", multiTender=" + multiTender
                + ", referenceId=" + referenceId + ", orderId=" + orderId + ", processorOptions=" + processorOptions + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeLong(this.amount);
        dest.writeLong(this.tipAmount);
        // Booleans go as ints, 1 for true and 0 for false. The constructor treats any nonzero int
        // as true.
        dest.writeInt(this.authzOnly ? 1 : 0);
        dest.writeInt(this.disableTip ? 1 : 0);
        dest.writeInt(this.debitOnly ? 1 : 0);
        dest.writeInt(this.multiTender ? 1 : 0);
        dest.writeString(this.referenceId);
        dest.writeString(this.orderId);
        // A null map is written as size -1 and read back as null.
        if (this.processorOptions == null) {
            dest.writeInt(-1);
        } else {
            // The size comes first, then each key and value string in the source map's iteration
            // order. For the map {a=1} the parcel gets 1, "a", "1".
            dest.writeInt(this.processorOptions.size());
            for (Map.Entry<String, String> entry : this.processorOptions.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    protected Payment(Parcel in) {
        this.amount = in.readLong();
        this.tipAmount = in.readLong();
        this.authzOnly = in.readInt() != 0;
        this.disableTip = in.readInt() != 0;
        this.debitOnly = in.readInt() != 0;
        this.multiTender = in.readInt() != 0;
        this.referenceId = in.readString();
        this.orderId = in.readString();
        // A size of -1 leaves processorOptions null, while 0 builds an empty map, so an empty map
        // and a missing one read back differently.
        int size = in.readInt();
        if (size >= 0) {
            this.processorOptions = new HashMap<>();
            for (int i = 0; i < size; i++) {
                // The key is read before the value because Java evaluates arguments left to right,
                // which matches the write order. A repeated key would keep the later value.
                this.processorOptions.put(in.readString(), in.readString());
            }
        }
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
