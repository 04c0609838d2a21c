package co.belvino.os.contentproviders.orders.cards;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code cards} table.
 */
public class CardsContentValues extends AbstractContentValues {
    /**
     * Every write built by this class goes to the cards table URI.
     */
    @Override
    public Uri uri() {
        return CardsColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, CardsSelection where) {
        // A null selection passes null for both the where clause and its arguments, so the update
        // applies to every row in the table. The return value is the number of rows changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
    
    /**
     * FK: Transactions
     *
     * @param value Value to set. Must not be {@code null}.
     */
    public CardsContentValues putTransactionid(String value) {
        // This is the only setter here that rejects null. There is no putTransactionidNull, so
        // this class cannot clear the column.
        if (value == null) throw new IllegalArgumentException("value for transactionid must not be null");
        mContentValues.put(CardsColumns.TRANSACTIONID, value);
        // Each setter returns this so calls can be chained before insert or update.
        return this;
    }

    /**
     * Card id
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putCardid(Long value) {
        // ContentValues.put with a null Long stores a null value, which has the same effect as
        // putCardidNull.
        mContentValues.put(CardsColumns.CARDID, value);
        return this;
    }
    
    /**
     * Card id
     */
    public CardsContentValues putCardidNull() {
        mContentValues.putNull(CardsColumns.CARDID);
        return this;
    }

    /**
     * Card number
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putNumber(String value) {
        // A null argument stores null for the column, the same as putNumberNull.
        mContentValues.put(CardsColumns.NUMBER, value);
        return this;
    }
    
    /**
     * Card number
     */
    public CardsContentValues putNumberNull() {
        mContentValues.putNull(CardsColumns.NUMBER);
        return this;
    }

    /**
     * First 6 digits of the card number.
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putNumberfirst6(String value) {
        mContentValues.put(CardsColumns.NUMBERFIRST6, value);
        return this;
    }
    
    /**
     * First 6 digits of the card number.
     */
    public CardsContentValues putNumberfirst6Null() {
        mContentValues.putNull(CardsColumns.NUMBERFIRST6);
        return this;
    }

    /**
     * Last 4 digits of the card number.
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putNumberlast4(String value) {
        mContentValues.put(CardsColumns.NUMBERLAST4, value);
        return this;
    }
    
    /**
     * Last 4 digits of the card number.
     */
    public CardsContentValues putNumberlast4Null() {
        mContentValues.putNull(CardsColumns.NUMBERLAST4);
        return this;
    }

    /**
     * Masked credit card number to be displayed
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putNumbermasked(String value) {
        mContentValues.put(CardsColumns.NUMBERMASKED, value);
        return this;
    }
    
    /**
     * Masked credit card number to be displayed
     */
    public CardsContentValues putNumbermaskedNull() {
        mContentValues.putNull(CardsColumns.NUMBERMASKED);
        return this;
    }

    /**
     * Hashed credit card number
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putNumberhashed(String value) {
        mContentValues.put(CardsColumns.NUMBERHASHED, value);
        return this;
    }
    
    /**
     * Hashed credit card number
     */
    public CardsContentValues putNumberhashedNull() {
        mContentValues.putNull(CardsColumns.NUMBERHASHED);
        return this;
    }

    /**
     * Card holder first name
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putCardholderfirstname(String value) {
        mContentValues.put(CardsColumns.CARDHOLDERFIRSTNAME, value);
        return this;
    }
    
    /**
     * Card holder first name
     */
    public CardsContentValues putCardholderfirstnameNull() {
        mContentValues.putNull(CardsColumns.CARDHOLDERFIRSTNAME);
        return this;
    }

    /**
     * Card holder last name
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putCardholderlastname(String value) {
        mContentValues.put(CardsColumns.CARDHOLDERLASTNAME, value);
        return this;
    }
    
    /**
     * Card holder last name
     */
    public CardsContentValues putCardholderlastnameNull() {
        mContentValues.putNull(CardsColumns.CARDHOLDERLASTNAME);
        return this;
    }

    /**
     * Card holder full name
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putCardholderfullname(String value) {
        mContentValues.put(CardsColumns.CARDHOLDERFULLNAME, value);
        return this;
    }
    
    /**
     * Card holder full name
     */
    public CardsContentValues putCardholderfullnameNull() {
        mContentValues.putNull(CardsColumns.CARDHOLDERFULLNAME);
        return this;
    }

    /**
     * Credit card sequence number if available
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putSequencenumber(String value) {
        mContentValues.put(CardsColumns.SEQUENCENUMBER, value);
        return this;
    }
    
    /**
     * Credit card sequence number if available
     */
    public CardsContentValues putSequencenumberNull() {
        mContentValues.putNull(CardsColumns.SEQUENCENUMBER);
        return this;
    }

    /**
     * Credit card service code
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putServicecode(String value) {
        mContentValues.put(CardsColumns.SERVICECODE, value);
        return this;
    }
    
    /**
     * Credit card service code
     */
    public CardsContentValues putServicecodeNull() {
        mContentValues.putNull(CardsColumns.SERVICECODE);
        return this;
    }

    /**
     * Credit card expiry month.
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putExpirationmonth(Integer value) {
        // Stored as an Integer, so the column keeps a numeric value rather than text like the
        // other card fields.
        mContentValues.put(CardsColumns.EXPIRATIONMONTH, value);
        return this;
    }
    
    /**
     * Credit card expiry month.
     */
    public CardsContentValues putExpirationmonthNull() {
        mContentValues.putNull(CardsColumns.EXPIRATIONMONTH);
        return this;
    }

    /**
     * Credit card expiry year.
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putExpirationyear(Integer value) {
        mContentValues.put(CardsColumns.EXPIRATIONYEAR, value);
        return this;
    }
    
    /**
     * Credit card expiry year.
     */
    public CardsContentValues putExpirationyearNull() {
        mContentValues.putNull(CardsColumns.EXPIRATIONYEAR);
        return this;
    }

    /**
     * Card type.
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putType(String value) {
        mContentValues.put(CardsColumns.TYPE, value);
        return this;
    }
    
    /**
     * Card type.
     */
    public CardsContentValues putTypeNull() {
        mContentValues.putNull(CardsColumns.TYPE);
        return this;
    }

    /**
     * Card status.
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putStatus(String value) {
        mContentValues.put(CardsColumns.STATUS, value);
        return this;
    }
    
    /**
     * Card status.
     */
    public CardsContentValues putStatusNull() {
        mContentValues.putNull(CardsColumns.STATUS);
        return this;
    }

    /**
     * Card uuid
     *
     * @param value Value to set. Can be {@code null}.
     */
    public CardsContentValues putCarduuid(String value) {
        // Accepts null, which stores null for carduuid. No separate null setter exists for this
        // column.
        mContentValues.put(CardsColumns.CARDUUID, value);
        return this;
    }

}
