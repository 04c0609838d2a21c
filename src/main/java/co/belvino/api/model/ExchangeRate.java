/*
 * Holds a currency-conversion quote: a request time, a rate with its precision value, card-side
 * and transaction-side amounts and tips, two currency codes, a provider, a markup held as text, a
 * signature, a disclaimer and a business UUID. Every field is a nullable reference with a plain
 * getter and setter. No arithmetic is done on the values here. The class is passed between Android
 * components as a Parcelable. writeToParcel serializes the whole object to JSON with the Gson
 * object from Utils, compresses it, and writes the length and then the bytes. CREATOR reads them
 * back in that order and parses the result into a new instance. toString renders the request time
 * as text and all other fields as they stand.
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

public class ExchangeRate implements Parcelable {

    /**
     * Log tag used by the timing messages in writeToParcel and CREATOR.
     */
    private static final String TAG = ExchangeRate.class.getSimpleName();

    /**
     * A Calendar is mutable and is stored by reference, so the getter and setter share the
     * caller's object rather than copying it.
     */
    protected Calendar requestedAt;
    /**
     * rate and ratePrecision are kept as two separate Long values; nothing in this class combines
     * them.
     */
    protected Long rate;
    protected Long ratePrecision;
    /**
     * The four amount fields are boxed Longs and may be null; unboxing a null one throws
     * NullPointerException.
     */
    protected Long cardAmount;
    protected Long cardTipAmount;
    protected Long txnAmount;
    protected Long tipAmount;
    protected String cardCurrency;
    protected String txnCurrency;
    protected String provider;
    /**
     * Kept as a String, so it reaches callers exactly as received and is never parsed here.
     */
    protected String markupPercentage;
    protected String signature;
    protected String disclaimer;
    /**
     * A UUID field; its value passes through the Gson conversion along with the others.
     */
    protected UUID businessId;

    /**
     * All argument <code>ExchangeRate</code> constructor
     * 
     */
    public ExchangeRate(Calendar requestedAt, Long rate, Long ratePrecision, Long cardAmount, Long cardTipAmount, Long txnAmount, Long tipAmount, String cardCurrency, String txnCurrency, String provider, String markupPercentage, String signature, String disclaimer, UUID businessId) {
        // Six Long and six String parameters sit side by side and are assigned by position, so
        // swapped arguments of the same type compile and land in the wrong fields.
        this();

        this.requestedAt = requestedAt;
        this.rate = rate;
        this.ratePrecision = ratePrecision;
        this.cardAmount = cardAmount;
        this.cardTipAmount = cardTipAmount;
        this.txnAmount = txnAmount;
        this.tipAmount = tipAmount;
        this.cardCurrency = cardCurrency;
        this.txnCurrency = txnCurrency;
        this.provider = provider;
        this.markupPercentage = markupPercentage;
        this.signature = signature;
        this.disclaimer = disclaimer;
        this.businessId = businessId;
    }

    /**
     * No argument <code>ExchangeRate</code> constructor
     * 
     */
    public ExchangeRate() {
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>requestedAt</code>
     */
    public Calendar getRequestedAt() {
        // Returns the stored Calendar itself; calling add or set on it changes this instance's
        // request time.
        return this.requestedAt;
    }

    /**
     * 
     * 
     * 
     * @param requestedAt
     *        <code>requestedAt</code>
     */
    public void setRequestedAt(Calendar requestedAt) {
        // Keeps the caller's Calendar reference, so later changes the caller makes to it show up
        // here too.
        this.requestedAt = requestedAt;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>rate</code>
     */
    public Long getRate() {
        return this.rate;
    }

    /**
     * 
     * 
     * 
     * @param rate
     *        <code>rate</code>
     */
    public void setRate(Long rate) {
        this.rate = rate;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>ratePrecision</code>
     */
    public Long getRatePrecision() {
        return this.ratePrecision;
    }

    /**
     * 
     * 
     * 
     * @param ratePrecision
     *        <code>ratePrecision</code>
     */
    public void setRatePrecision(Long ratePrecision) {
        this.ratePrecision = ratePrecision;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>cardAmount</code>
     */
    public Long getCardAmount() {
        return this.cardAmount;
    }

    /**
     * 
     * 
     * 
     * @param cardAmount
     *        <code>cardAmount</code>
     */
    public void setCardAmount(Long cardAmount) {
        this.cardAmount = cardAmount;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>cardTipAmount</code>
     */
    public Long getCardTipAmount() {
        return this.cardTipAmount;
    }

    /**
     * 
     * 
     * 
     * @param cardTipAmount
     *        <code>cardTipAmount</code>
     */
    public void setCardTipAmount(Long cardTipAmount) {
        this.cardTipAmount = cardTipAmount;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>txnAmount</code>
     */
    public Long getTxnAmount() {
        return this.txnAmount;
    }

    /**
     * 
     * 
     * 
     * @param txnAmount
     *        <code>txnAmount</code>
     */
    public void setTxnAmount(Long txnAmount) {
        this.txnAmount = txnAmount;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>tipAmount</code>
     */
    public Long getTipAmount() {
        return this.tipAmount;
    }

    /**
     * 
     * 
     * 
     * @param tipAmount
     *        <code>tipAmount</code>
     */
    public void setTipAmount(Long tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>cardCurrency</code>
     */
    public String getCardCurrency() {
        return this.cardCurrency;
    }

    /**
     * 
     * 
     * 
     * @param cardCurrency
     *        <code>cardCurrency</code>
     */
    public void setCardCurrency(String cardCurrency) {
        this.cardCurrency = cardCurrency;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>txnCurrency</code>
     */
    public String getTxnCurrency() {
        return this.txnCurrency;
    }

    /**
     * 
     * 
     * 
     * @param txnCurrency
     *        <code>txnCurrency</code>
     */
    public void setTxnCurrency(String txnCurrency) {
        this.txnCurrency = txnCurrency;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>provider</code>
     */
    public String getProvider() {
        return this.provider;
    }

    /**
     * 
     * 
     * 
     * @param provider
     *        <code>provider</code>
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>markupPercentage</code>
     */
    public String getMarkupPercentage() {
        return this.markupPercentage;
    }

    /**
     * 
     * 
     * 
     * @param markupPercentage
     *        <code>markupPercentage</code>
     */
    public void setMarkupPercentage(String markupPercentage) {
        this.markupPercentage = markupPercentage;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>signature</code>
     */
    public String getSignature() {
        return this.signature;
    }

    /**
     * 
     * 
     * 
     * @param signature
     *        <code>signature</code>
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>disclaimer</code>
     */
    public String getDisclaimer() {
        return this.disclaimer;
    }

    /**
     * 
     * 
     * 
     * @param disclaimer
     *        <code>disclaimer</code>
     */
    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * 
     * 
     * 
     * @return
     *         <code>businessId</code>
     */
    public UUID getBusinessId() {
        return this.businessId;
    }

    /**
     * 
     * 
     * 
     * @param businessId
     *        <code>businessId</code>
     */
    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    /**
     * Builds a bracketed, comma-separated listing of every field in declaration order.
     */
    @Override
    public String toString() {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. The
        // pattern uses a 12-hour clock with an AM/PM marker, the default locale and the default
        // time zone, so hour 14 prints as 02 followed by PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        StringBuilder sb = new StringBuilder();
        sb.append("ExchangeRate [");

        // The null check keeps getTime() from being called on an absent Calendar; an unset time
        // prints as the text "null".
        sb.append("requestedAt=").append(this.requestedAt == null ? "null" : sdf.format(this.requestedAt.getTime()));

        sb.append(", rate=").append(this.rate);

        sb.append(", ratePrecision=").append(this.ratePrecision);

        sb.append(", cardAmount=").append(this.cardAmount);

        sb.append(", cardTipAmount=").append(this.cardTipAmount);

        sb.append(", txnAmount=").append(this.txnAmount);

        sb.append(", tipAmount=").append(this.tipAmount);

        sb.append(", cardCurrency=").append(this.cardCurrency);

        sb.append(", txnCurrency=").append(this.txnCurrency);

        sb.append(", provider=").append(this.provider);

        sb.append(", markupPercentage=").append(this.markupPercentage);

        sb.append(", signature=").append(this.signature);

        sb.append(", disclaimer=").append(this.disclaimer);

        // UUID.toString gives the standard hyphenated form; a null id prints as "null".
        sb.append(", businessId=").append(this.businessId);

        sb.append("]");
        return sb.toString();
    }

    /**
     * Zero means the flattened content contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order written here, an int followed by a byte array, must stay in step with
     * createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            // All fields, including the Calendar and the UUID, go through the one shared Gson
            // object, so its configuration decides their JSON form.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // The size goes first so the reader can allocate its buffer; 200 compressed bytes are
            // written as 200, then the 200 bytes.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            // The log records elapsed milliseconds, the JSON length in chars and the compressed
            // length in bytes, so the two sizes are measured in different units.
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - startTime) + " size:" + jsonString.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // Reached only through the checked IOException that Utils.compress can raise; the
            // trace is printed and the exception is not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Must remain a public static final field named CREATOR for Android to rebuild ExchangeRate
     * objects from a parcel.
     */
    public static final Parcelable.Creator<ExchangeRate> CREATOR = new Parcelable.Creator<ExchangeRate>() {
        @Override
        public ExchangeRate[] newArray(int size) {
            return new ExchangeRate[size];
        }

        // Undoes writeToParcel step by step: read the length, read the bytes, decompress them,
        // then parse the JSON.
        @Override
        public ExchangeRate createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // readByteArray requires an array whose length matches the recorded one, which is why
            // this int is read before the array is allocated.
            int compressedLength = source.readInt();
            byte[] compressed = new byte[compressedLength];
            // These reads sit outside the try, so a failure here propagates instead of producing
            // null.
            source.readByteArray(compressed);
            try {
                String jsonString = Utils.decompress(compressed);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedLength + " json size:" + jsonString.length());
                // Gson fills the new object's fields by name from the JSON, so a renamed field
                // would come back null.
                ExchangeRate temp = Utils.getGsonObject().fromJson(jsonString, ExchangeRate.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - startTime));
                return temp;
            } catch (Exception e) {
                // Any failure in decompressing or parsing is printed, and null is returned to the
                // parcel reader.
                e.printStackTrace();
                return null;
            }
        }
    };
}
