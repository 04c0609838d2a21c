package co.belvino.os.contentproviders.orders.adjustrecord;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code adjusmentrecord} table.
 */
public class AdjustmentrecordCursor extends AbstractCursor {
	/**
	 * Wraps the given cursor. Column indexes are looked up by name and cached by the base class.
	 */
	public AdjustmentrecordCursor(Cursor cursor) {
		super(cursor);
	}

	/**
	 * Get the {@code transactionid} value.
	 */
	public String getTransactionid() {
		// Throws if the column is missing from the cursor's projection, so any query that reads
		// this must request transactionid.
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AdjustmentrecordColumns.TRANSACTIONID)));
		return res;
	}

	/**
	 * Get the {@code createdat} value.
	 * Can be {@code null}.
	 */
	public Date getCreateat() {
		// The base getDate reads epoch milliseconds, which matches how putCreatedat stores them.
		return getDate(AdjustmentrecordColumns.CREATEDAT);
	}

	/**
	 * Get the {@code reason} value.
	 * Can be {@code null}.
	 */
	public String getReason() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AdjustmentrecordColumns.REASON)));
		return res;
	}

	/**
	 * Get the {@code signature} value.
	 * Can be {@code null}.
	 */
	public byte[] getSignature() {
		// Returns null when the stored signature is SQL NULL.
		byte[] res = getBlob(Integer.valueOf(getCachedColumnIndexOrThrow(AdjustmentrecordColumns.SIGNATURE)));
		return res;
	}

	/**
	 * Get the {@code processorresponse} value.
	 * Can be {@code null}.
	 */
	public String getProcessorResponse() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AdjustmentrecordColumns.PROCESSOR_RESPONSE)));
		return res;
	}

	/**
	 * Get the {@code signaturecaptured} value.
	 * Can be {@code null}.
	 */
	public Boolean getSignaturecaptured() {
		// Read through the base getBoolean, so a stored SQL NULL comes back as null rather than
		// false.
		Boolean res = getBoolean(AdjustmentrecordColumns.SIGNATURECAPTURED);
		return res;
	}

	/**
	 * Get the {@code transactionamount} value.
	 * Can be {@code null}.
	 */
	public String getAmount() {
		// Reads the transactionamount column, stored as text, not as a number.
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AdjustmentrecordColumns.TRANSACTION_AMOUNT)));
		return res;
	}

	/**
	 * Get the {@code transactionamountchanges} value.
	 * Can be {@code null}.
	 */
	public String getAmountChanges() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AdjustmentrecordColumns.TRANSACTION_AMOUNT_CHANGES)));
		return res;
	}

	/**
	 * Get the {@code sequence} value.
	 * Can be {@code null}.
	 */
	public String getSequence() {
		// Sequence is stored and read as text, so ordering on it is lexical: "10" sorts before
		// "9".
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AdjustmentrecordColumns.SEQUENCE)));
		return res;
	}
}
