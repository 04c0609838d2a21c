/*
 * Models a payment card: brand, type, status, expiry parts, the card number and its derived forms,
 * cardholder names, magnetic track data, key data and identifiers. It passes between Android
 * components as a Parcelable. Every field is a boxed or reference type that stays null until set
 * through a setter, the all-argument constructor or Gson parsing. writeToParcel serializes the
 * whole object to JSON with the Gson object from Utils, compresses it and writes length then
 * bytes, and CREATOR.createFromParcel reads length and bytes, decompresses and parses in that
 * order. toString prints a summary in which selected sensitive fields show only whether they are
 * present.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Holds no invariants between fields; each getter returns exactly what its setter, the constructor
 * or the JSON last stored.
 */
public class Card
    implements Parcelable    {
    /**
     * Log tag for the timing and size messages written during parcel reads and writes.
     */
    private static final String TAG = "Card";
    /**
     * encrypted field indicates if the card is encrypted or not
     */
    protected Boolean encrypted;
    /**
     * Card Agreement of the card
     *
     */
    protected CardAgreement cardAgreement;
    /**
     * Card Brand, refers to card network it belongs to
     *
     */
    protected CardBrand cardBrand;
    /**
     * Type of Credit Card
     *
     */
    protected CardType type;
    /**
     * Status of the Credit Card
     *
     */
    protected FinancialInstrumentStatus status;
    /**
     * Expiration Date of the Credit Card
     *
     */
    protected Integer expirationDate;
    /**
     * Expiration Month of the Credit Card
     *
     */
    protected Integer expirationMonth;
    /**
     * Expiration Year of the Credit Card
     *
     */
    protected Integer expirationYear;
    /**
     * Key Data of the Credit Card
     *
     */
    protected List<CardKeyData> key;
    /**
     * ID of this resource
     *
     */
    protected Long id;
    /**
     * Credit Card Number
     *
     */
    protected String number;
    /**
     * First six digits of the Credit Card Number, BIN
     *
     */
    protected String numberFirst6;
    /**
     * Last four digits of the Credit Card Number
     *
     */
    protected String numberLast4;
    /**
     * mask Number of the Credit Card
     *
     */
    protected String numberMasked;
    /**
     * hashed value of the card number
     *
     */
    protected String numberHashed;
    /**
     * Cardholder's given name
     *
     */
    protected String cardHolderFirstName;
    /**
     * Cardholder's last name
     *
     */
    protected String cardHolderLastName;
    /**
     * Full Name on the Credit Card
     *
     */
    protected String cardHolderFullName;
    /**
     * Currency of the Credit Card
     *
     */
    protected String currency;
    /**
     * Track 1 data
     *
     */
    protected String track1data;
    /**
     * Track 2 data
     *
     */
    protected String track2data;
    /**
     * Track 3 data
     *
     */
    protected String track3data;
    /**
     * Key Serial Number
     *
     */
    protected String keySerialNumber;
    /**
     * Sequence Number of the Card
     *
     */
    protected String sequenceNumber;
    /**
     * Service Code of the Card
     *
     */
    protected String serviceCode;
    /**
     * Encrypted value of the Expiry Date
     *
     */
    protected String encryptedExpirationDate;
    /**
     * Credit Card Issuer Name
     *
     */
    protected String issuer;
    /**
     * ID of the Credit Card
     *
     */
    protected UUID cardId;

	/**
	 * Boxed, so null means the value was never set or was absent from the JSON; unboxing a null
	 * result throws NullPointerException.
	 */
	public Boolean isEncrypted()	{
		return this.encrypted;
	}

	public void setEncrypted(Boolean encrypted)	{
		this.encrypted = encrypted;
	}

	public CardAgreement getCardAgreement()	{
		return this.cardAgreement;
	}

	public void setCardAgreement(CardAgreement cardAgreement)	{
		this.cardAgreement = cardAgreement;
	}

	public CardBrand getCardBrand()	{
		return this.cardBrand;
	}

	public void setCardBrand(CardBrand cardBrand)	{
		this.cardBrand = cardBrand;
	}

	public CardType getType()	{
		return this.type;
	}

	public void setType(CardType type)	{
		this.type = type;
	}

	public FinancialInstrumentStatus getStatus()	{
		return this.status;
	}

	public void setStatus(FinancialInstrumentStatus status)	{
		this.status = status;
	}

	/**
	 * Stored separately from expirationMonth and expirationYear; nothing in this class derives one
	 * from the others, so setting one leaves the other two unchanged.
	 */
	public Integer getExpirationDate()	{
		return this.expirationDate;
	}

	public void setExpirationDate(Integer expirationDate)	{
		this.expirationDate = expirationDate;
	}

	public Integer getExpirationMonth()	{
		return this.expirationMonth;
	}

	public void setExpirationMonth(Integer expirationMonth)	{
		this.expirationMonth = expirationMonth;
	}

	public Integer getExpirationYear()	{
		return this.expirationYear;
	}

	public void setExpirationYear(Integer expirationYear)	{
		this.expirationYear = expirationYear;
	}

	/**
	 * Returns the stored list itself, so changes made through it are seen by this Card and by a
	 * later writeToParcel.
	 */
	public List<CardKeyData> getKey()	{
		return this.key;
	}

	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setKey(List<CardKeyData> key)	{
		this.key = key;
	}

	/**
	 * A Long distinct from the UUID returned by getCardId; the two are set and serialized
	 * independently.
	 */
	public Long getId()	{
		return this.id;
	}

	public void setId(Long id)	{
		this.id = id;
	}

	public String getNumber()	{
		return this.number;
	}

	public void setNumber(String number)	{
		this.number = number;
	}

	public String getNumberFirst6()	{
		return this.numberFirst6;
	}

	/**
	 * Nothing here checks that this value matches the first six characters of number, and
	 * setNumber does not update it.
	 */
	public void setNumberFirst6(String numberFirst6)	{
		this.numberFirst6 = numberFirst6;
	}

	public String getNumberLast4()	{
		return this.numberLast4;
	}

	public void setNumberLast4(String numberLast4)	{
		this.numberLast4 = numberLast4;
	}

	public String getNumberMasked()	{
		return this.numberMasked;
	}

	public void setNumberMasked(String numberMasked)	{
		this.numberMasked = numberMasked;
	}

	public String getNumberHashed()	{
		return this.numberHashed;
	}

	public void setNumberHashed(String numberHashed)	{
		this.numberHashed = numberHashed;
	}

	public String getCardHolderFirstName()	{
		return this.cardHolderFirstName;
	}

	public void setCardHolderFirstName(String cardHolderFirstName)	{
		this.cardHolderFirstName = cardHolderFirstName;
	}

	public String getCardHolderLastName()	{
		return this.cardHolderLastName;
	}

	public void setCardHolderLastName(String cardHolderLastName)	{
		this.cardHolderLastName = cardHolderLastName;
	}

	public String getCardHolderFullName()	{
		return this.cardHolderFullName;
	}

	public void setCardHolderFullName(String cardHolderFullName)	{
		this.cardHolderFullName = cardHolderFullName;
	}

	public String getCurrency()	{
		return this.currency;
	}

	public void setCurrency(String currency)	{
		this.currency = currency;
	}

	public String getTrack1data()	{
		return this.track1data;
	}

	public void setTrack1data(String track1data)	{
		this.track1data = track1data;
	}

	public String getTrack2data()	{
		return this.track2data;
	}

	public void setTrack2data(String track2data)	{
		this.track2data = track2data;
	}

	public String getTrack3data()	{
		return this.track3data;
	}

	public void setTrack3data(String track3data)	{
		this.track3data = track3data;
	}

	public String getKeySerialNumber()	{
		return this.keySerialNumber;
	}

	public void setKeySerialNumber(String keySerialNumber)	{
		this.keySerialNumber = keySerialNumber;
	}

	public String getSequenceNumber()	{
		return this.sequenceNumber;
	}

	public void setSequenceNumber(String sequenceNumber)	{
		this.sequenceNumber = sequenceNumber;
	}

	public String getServiceCode()	{
		return this.serviceCode;
	}

	public void setServiceCode(String serviceCode)	{
		this.serviceCode = serviceCode;
	}

	public String getEncryptedExpirationDate()	{
		return this.encryptedExpirationDate;
	}

	public void setEncryptedExpirationDate(String encryptedExpirationDate)	{
		this.encryptedExpirationDate = encryptedExpirationDate;
	}

	public String getIssuer()	{
		return this.issuer;
	}

	public void setIssuer(String issuer)	{
		this.issuer = issuer;
	}

	public UUID getCardId()	{
		return this.cardId;
	}

	public void setCardId(UUID cardId)	{
		this.cardId = cardId;
	}

	/**
	 * Assigns each argument to the field of the same name after the empty constructor runs. Many
	 * consecutive parameters are Strings, so arguments given in the wrong order still compile and
	 * land in the wrong fields; follow the declared sequence exactly.
	 */
	public Card(Boolean encrypted,
                CardAgreement cardAgreement,
                CardBrand cardBrand,
                CardType type,
                FinancialInstrumentStatus status,
                Integer expirationDate,
                Integer expirationMonth,
                Integer expirationYear,
                List<CardKeyData> key,
                Long id,
                String number,
                String numberFirst6,
                String numberLast4,
                String numberMasked,
                String numberHashed,
                String cardHolderFirstName,
                String cardHolderLastName,
                String cardHolderFullName,
                String currency,
                String track1data,
                String track2data,
                String track3data,
                String keySerialNumber,
                String sequenceNumber,
                String serviceCode,
                String encryptedExpirationDate,
                String issuer,
                UUID cardId)	{
		this();
		this.encrypted = encrypted;
		this.cardAgreement = cardAgreement;
		this.cardBrand = cardBrand;
		this.type = type;
		this.status = status;
		this.expirationDate = expirationDate;
		this.expirationMonth = expirationMonth;
		this.expirationYear = expirationYear;
		this.key = key;
		this.id = id;
		this.number = number;
		this.numberFirst6 = numberFirst6;
		this.numberLast4 = numberLast4;
		this.numberMasked = numberMasked;
		this.numberHashed = numberHashed;
		this.cardHolderFirstName = cardHolderFirstName;
		this.cardHolderLastName = cardHolderLastName;
		this.cardHolderFullName = cardHolderFullName;
		this.currency = currency;
		this.track1data = track1data;
		this.track2data = track2data;
		this.track3data = track3data;
		this.keySerialNumber = keySerialNumber;
		this.sequenceNumber = sequenceNumber;
		this.serviceCode = serviceCode;
		this.encryptedExpirationDate = encryptedExpirationDate;
		this.issuer = issuer;
		this.cardId = cardId;
	}

	public Card()	{}

	@Override
	public String toString()	{
        // Key, number, the three cardholder names and the three track data fields print as null or
        // ***masked***, showing only whether they are present. The remaining fields, including
        // numberFirst6, numberLast4, numberMasked, numberHashed and encryptedExpirationDate, print
        // through their own string form. For example, a card with number set and track1data null
        // shows number=***masked*** and track1data=null.
        return    "Card ["
                + "encrypted=" + encrypted
                + ", cardAgreement=" + cardAgreement
                + ", cardBrand=" + cardBrand
                + ", type=" + type
                + ", status=" + status
                + ", expirationDate=" + expirationDate
                + ", expirationMonth=" + expirationMonth
                + ", expirationYear=" + expirationYear
                + ", key=" + ((key == null) ? "null" : "***masked***")
                + ", id=" + id
                + ", number=" + ((number == null) ? "null" : "***masked***")
                + ", numberFirst6=" + numberFirst6
                + ", numberLast4=" + numberLast4
                + ", numberMasked=" + numberMasked
                + ", numberHashed=" + numberHashed
                + ", cardHolderFirstName=" + ((cardHolderFirstName == null) ? "null" : "***masked***")
                + ", cardHolderLastName=" + ((cardHolderLastName == null) ? "null" : "***masked***")
                + ", cardHolderFullName=" + ((cardHolderFullName == null) ? "null" : "***masked***")
                + ", currency=" + currency
                + ", track1data=" + ((track1data == null) ? "null" : "***masked***")
                + ", track2data=" + ((track2data == null) ? "null" : "***masked***")
                + ", track3data=" + ((track3data == null) ? "null" : "***masked***")
                + ", keySerialNumber=" + keySerialNumber
                + ", sequenceNumber=" + sequenceNumber
                + ", serviceCode=" + serviceCode
                + ", encryptedExpirationDate=" + encryptedExpirationDate
                + ", issuer=" + issuer
                + ", cardId=" + cardId
                + "]";
	}

    /**
     * Zero because the parcel holds only an int and a byte array, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through the public static field named CREATOR to rebuild Card objects,
     * and its reads mirror the order used in writeToParcel.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }

        @Override
        public Card createFromParcel(Parcel in) {
            long millis = System.currentTimeMillis();

            // Read first because writeToParcel wrote it first; it sizes the array that
            // readByteArray fills, which must match the stored byte count.
            int length = in.readInt();
            byte[] compressed = new byte[length];
            in.readByteArray(compressed);
            try {
                // Restores the JSON text that writeToParcel produced with Gson before compressing.
                String inputStr = Utils.decompress(compressed);

                // Logs the compressed byte count and the character count of the JSON text.
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressed.length + " json size:" + inputStr.length());
                // Gson builds a new Card and sets its fields from the JSON, including nested
                // objects such as cardAgreement and the key list.
                Card card = Utils.getGsonObject().fromJson(inputStr, Card.class);
                Log.d(TAG, " Gson Json string size:" + inputStr.length());

                Log.d(TAG, " MEASURE_TIME Total read time " + (System.currentTimeMillis() - millis));

                return card;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Any exception in the try block leads here after its trace is printed, so callers can
            // receive null.
            return null;
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        long millis = System.currentTimeMillis();
        try {
            // Unlike toString, this JSON holds every instance field with its stored value. The
            // parcel therefore carries number, names, track data and key in full, compressed but
            // otherwise as stored.
            String json = Utils.getGsonObject().toJson(this);
            byte[] compressed = Utils.compress(json);
            // The length precedes the bytes so the read side can allocate its buffer before
            // reading.
            out.writeInt(compressed.length);
            out.writeByteArray(compressed);

            // Logs elapsed milliseconds, the JSON character count and the compressed byte count.
            Log.d(TAG, " MEASURE_TIME Total write time "
                    + (System.currentTimeMillis() - millis) + " size:"
                    + json.length() + " compressedSize:" + compressed.length);
        } catch (IOException e) {
            // On IOException only the trace is printed and the parcel gets neither length nor
            // bytes.
            e.printStackTrace();
        }
    }


}
