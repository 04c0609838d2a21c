/*
 * Bundles the data for one funding source as a mutable bean: a debit flag, card data or a card
 * token, EBT and EMV data, an exchange rate, account type, entry details, Interac MAC values and
 * verification data. Nested objects travel only inside this object's JSON. writeToParcel
 * serializes the whole graph with the shared Gson from Utils, compresses the string, and writes
 * the compressed length followed by the bytes. CREATOR.createFromParcel reads that length, fills a
 * buffer of exactly that size, decompresses it and lets Gson build a fresh FundingSource. Both
 * sides must therefore keep the same write order and the same Gson setup.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

public class FundingSource implements Parcelable {

    private static final String TAG = "FundingSource";

    /**
     * Boxed, so it can be null as well as true or false. isDebit returns it unchanged, and
     * unboxing a null into a boolean throws NullPointerException.
     */
    protected Boolean debit; // true for debit, false for credit

    protected Card card; // credit/debit card info

    protected CustomFundingSource customFundingSource;

    protected DebitEBTReEntry debitEBTReEntryDetails;

    protected EBTDetails ebtDetails; // EBT txn details

    protected EMVData emvData;

    protected ExchangeRate exchangeRate;

    protected FundingSourceAccountType accountType; // Type of account

    protected FundingSourceEntryDetails entryDetails;

    protected FundingSourceType type; // Funding instrument type

    protected String interacMac; // MAC for Interac
    
    protected String interacMacKeySerialNumber; // MAC Key serial number for Interac
    
    protected String cardToken; // tokenized card
    
    protected VerificationData verificationData;

    /**
     * Runs the empty constructor, then stores all fourteen arguments in field order without
     * checks. Nested objects are kept by reference, so later changes to a passed Card or EMVData
     * show through this object.
     */
    public FundingSource(Boolean debit, Card card, CustomFundingSource customFundingSource, DebitEBTReEntry debitEBTReEntryDetails,
            EBTDetails ebtDetails, EMVData emvData, ExchangeRate exchangeRate, FundingSourceAccountType accountType,
            FundingSourceEntryDetails entryDetails, FundingSourceType type, String interacMac,
            String interacMacKeySerialNumber, String cardToken, VerificationData verificationData) {
        this();

        this.debit = debit;
        this.card = card;
        this.customFundingSource = customFundingSource;
        this.debitEBTReEntryDetails = debitEBTReEntryDetails;
        this.ebtDetails = ebtDetails;
        this.emvData = emvData;
        this.exchangeRate = exchangeRate;
        this.accountType = accountType;
        this.entryDetails = entryDetails;
        this.type = type;
        this.interacMac = interacMac;
        this.interacMacKeySerialNumber = interacMacKeySerialNumber;
        this.cardToken = cardToken;
        this.verificationData = verificationData;
    }

    /**
     * Leaves every field null; Gson can create instances through this constructor before filling
     * in the fields it finds in the JSON.
     */
    public FundingSource() {
    }

    public Boolean isDebit() {
        return debit;
    }

    public void setDebit(Boolean debit) {
        this.debit = debit;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public CustomFundingSource getCustomFundingSource() {
        return customFundingSource;
    }

    public void setCustomFundingSource(CustomFundingSource customFundingSource) {
        this.customFundingSource = customFundingSource;
    }

    public DebitEBTReEntry getDebitEBTReEntryDetails() {
        return debitEBTReEntryDetails;
    }

    public void setDebitEBTReEntryDetails(DebitEBTReEntry debitEBTReEntryDetails) {
        this.debitEBTReEntryDetails = debitEBTReEntryDetails;
    }

    public EBTDetails getEbtDetails() {
        return ebtDetails;
    }

    public void setEbtDetails(EBTDetails ebtDetails) {
        this.ebtDetails = ebtDetails;
    }

    public EMVData getEmvData() {
        return emvData;
    }

    public void setEmvData(EMVData emvData) {
        this.emvData = emvData;
    }

    public ExchangeRate getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(ExchangeRate exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public FundingSourceAccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(FundingSourceAccountType accountType) {
        this.accountType = accountType;
    }

    public FundingSourceEntryDetails getEntryDetails() {
        return entryDetails;
    }

    public void setEntryDetails(FundingSourceEntryDetails entryDetails) {
        this.entryDetails = entryDetails;
    }

    public FundingSourceType getType() {
        return type;
    }

    public void setType(FundingSourceType type) {
        this.type = type;
    }

    public String getInteracMac() {
        return interacMac;
    }

    public void setInteracMac(String interacMac) {
        this.interacMac = interacMac;
    }

    public String getInteracMacKeySerialNumber() {
        return interacMacKeySerialNumber;
    }

    public void setInteracMacKeySerialNumber(String interacMacKeySerialNumber) {
        this.interacMacKeySerialNumber = interacMacKeySerialNumber;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public VerificationData getVerificationData() {
        return verificationData;
    }

    public void setVerificationData(VerificationData verificationData) {
        this.verificationData = verificationData;
    }

    @Override
    public String toString() {
        // Prints every field, letting each nested object format itself through its own toString,
        // or printing null.
        return "FundingSource [debit=" + debit + ", card=" + card + ", customFundingSource=" + customFundingSource
                + ", debitEBTReEntryDetails=" + debitEBTReEntryDetails + ", ebtDetails=" + ebtDetails + ", emvData=" + emvData
                + ", exchangeRate=" + exchangeRate + ", accountType=" + accountType + ", entryDetails=" + entryDetails + ", type=" + type
                + ", interacMac=" + interacMac + ", interacMacKeySerialNumber=" + interacMacKeySerialNumber + ", cardToken=" + cardToken
                + ", verificationData=" + verificationData + "]";
    }

    public static final Parcelable.Creator<FundingSource> CREATOR = new Parcelable.Creator<FundingSource>() {

        @Override
        public FundingSource[] newArray(int size) {
            return new FundingSource[size];
        }

        @Override
        public FundingSource createFromParcel(Parcel source) {
            // This start time is used only for the read-duration log and does not affect the
            // result.
            long start = System.currentTimeMillis();
            // The first int is the compressed byte count written by writeToParcel. A count that
            // differs from the stored array length makes readByteArray throw, and that happens
            // outside the try.
            int read = source.readInt();
            byte[] readBytes = new byte[read];
            source.readByteArray(readBytes);

            try {
                String jsonString = Utils.decompress(readBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + read + " json size:" + jsonString.length());
                FundingSource fromJson = Utils.getGsonObject().fromJson(jsonString, FundingSource.class);
                Log.d(TAG, " Gson Json string size:" + jsonString.length());
                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - start));
                return fromJson;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only an int and a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long start = System.currentTimeMillis();
        try {
            // Whatever the shared Gson writes into this string is all that crosses the parcel;
            // nested objects get no Parcel writes of their own.
            String jsonString = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(jsonString);
            // The count goes first because createFromParcel reads it to size its buffer before
            // reading the array.
            dest.writeInt(compressed.length);
            dest.writeByteArray(compressed);
            Log.d(TAG, " MEASURE_TIME Total write time " + (System.currentTimeMillis() - start) + " size:" + jsonString.length()
                    + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
