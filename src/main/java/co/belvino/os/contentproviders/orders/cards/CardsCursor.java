package co.belvino.os.contentproviders.orders.cards;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code cards} table.
 */
public class CardsCursor extends AbstractCursor  {
	/**
	 * Wraps the given cursor without moving it, so it stays wherever the caller left it.
	 */
	public CardsCursor(Cursor cursor) {
		super(cursor);
	}

	/**
	 * FK: Transactions
	 */
	public String getTransactionid() {
		// The column index comes from a cached lookup by name, so the column must be in the
		// cursor's projection. A SQL NULL comes back as a null String.
		return getString(getCachedColumnIndexOrThrow(CardsColumns.TRANSACTIONID));
	}

	/**
	 * Card id
	 * Can be {@code null}.
	 */
	public Long getCardid() {
		// Numeric columns go through the OrNull helpers so a SQL NULL is returned as null instead
		// of 0.
		return getLongOrNull(CardsColumns.CARDID);
	}

	/**
	 * Card number
	 */
	public String getNumber() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.NUMBER));
	}

	/**
	 * First 6 digits of the card number.
	 */
	public String getNumberfirst6() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.NUMBERFIRST6));
	}

	/**
	 * Last 4 digits of the card number.
	 */
	public String getNumberlast4() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.NUMBERLAST4));
	}

	/**
	 * Masked credit card number to be displayed
	 */
	public String getNumbermasked() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.NUMBERMASKED));
	}

	/**
	 * Hashed credit card number
	 */
	public String getNumberhashed() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.NUMBERHASHED));
	}

	/**
	 * Card holder first name
	 */
	public String getCardholderfirstname() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.CARDHOLDERFIRSTNAME));
	}

	/**
	 * Card holder last name
	 */
	public String getCardholderlastname() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.CARDHOLDERLASTNAME));
	}

	/**
	 * Card holder full name
	 */
	public String getCardholderfullname() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.CARDHOLDERFULLNAME));
	}

	/**
	 * Credit card sequence number if available
	 */
	public String getSequencenumber() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.SEQUENCENUMBER));
	}

	/**
	 * Credit card service code
	 */
	public String getServicecode() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.SERVICECODE));
	}

	/**
	 * Credit card expiry month.
	 * Can be {@code null}.
	 */
	public Integer getExpirationmonth() {
		// Returns null rather than 0 when the month is unset, so 0 never stands for a missing
		// month.
		return getIntegerOrNull(CardsColumns.EXPIRATIONMONTH);
	}

	/**
	 * Credit card expiry year.
	 * Can be {@code null}.
	 */
	public Integer getExpirationyear() {
		return getIntegerOrNull(CardsColumns.EXPIRATIONYEAR);
	}

	/**
	 * Card type.
	 */
	public String getType() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.TYPE));
	}

	/**
	 * Card status.
	 */
	public String getStatus() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.STATUS));
	}

	/**
	 * Card uuid
	 */
	public String getCardUUID() {
		return getString(getCachedColumnIndexOrThrow(CardsColumns.CARDUUID));
	}

}
