/*
 * Wraps a query result for the custom funding source table and reads each column as a String by
 * name. Every getter resolves the column index first, then returns null when the cursor has no
 * rows, and otherwise reads the value at the current position.
 */
package co.belvino.os.contentproviders.orders.customfundingsource;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

public class CustomFundingSourceCursor extends AbstractCursor{
	/**
	 * Kept beside the reference given to super so that isValidCursor can ask for the row count.
	 */
	private Cursor mCursor;

	public CustomFundingSourceCursor(Cursor cursor) {
		super(cursor);
		mCursor = cursor;
	}

	public String getTransactionid() {
		// The index is looked up before the row-count check, so the lookup happens even on an
		// empty cursor.
		Integer index = getCachedColumnIndexOrThrow(
				CustomFundingSourceColumns.TRANSACTIONID);
		// With zero rows the getter returns null instead of reading; with one or more rows it
		// reads at the current position.
		if (isValidCursor()) {
			return getString(index);
		}
		return null;
	}

	public String getProvider() {
		Integer index = getCachedColumnIndexOrThrow(
				CustomFundingSourceColumns.PROVIDER);
		if (isValidCursor()) {
			return getString(index);
		}
		return null;
	}

	public String getName() {
		Integer index = getCachedColumnIndexOrThrow(
				CustomFundingSourceColumns.NAME);
		if (isValidCursor()) {
			return getString(index);
		}
		return null;
	}

	public String getProcessor() {
		Integer index = getCachedColumnIndexOrThrow(
				CustomFundingSourceColumns.PROCESSOR);
		if (isValidCursor()) {
			return getString(index);
		}
		return null;
	}

	public String getAccountId() {
		Integer index = getCachedColumnIndexOrThrow(
				CustomFundingSourceColumns.ACCOUNT_ID);
		if (isValidCursor()) {
			return getString(index);
		}
		return null;
	}

	public String getType() {
		Integer index = getCachedColumnIndexOrThrow(
				CustomFundingSourceColumns.TYPE);
		if (isValidCursor()) {
			return getString(index);
		}
		return null;
	}

	/**
	 * Checks only that the cursor holds at least one row; it does not look at the current
	 * position.
	 */
	private boolean isValidCursor() {
		if (mCursor.getCount() > 0) {
			return true;
		}
		return false;
	}

}
