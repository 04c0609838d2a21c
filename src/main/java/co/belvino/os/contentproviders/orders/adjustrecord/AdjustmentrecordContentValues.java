/*
 * Collects column values for an adjustment record row in a chained builder and writes them through
 * a ContentResolver to the table's content URI. Each put method stores into the inherited
 * content-values map and returns the same object, so calls can be chained. update then sends the
 * collected values together with the selection string and arguments of an
 * AdjustmentrecordSelection. All puts must come before update, because update reads the map at the
 * moment it is called.
 */
package co.belvino.os.contentproviders.orders.adjustrecord;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code adjusmentrecord} table.
 */
public class AdjustmentrecordContentValues extends AbstractContentValues {
	@Override
	public Uri uri() {
		return AdjustmentrecordColumns.CONTENT_URI;
	}

	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 *
	 * @param contentResolver The content resolver to use.
	 * @param where The selection to use (can be {@code null}).
	 */
	public int update(ContentResolver contentResolver, AdjustmentrecordSelection where) {
		// A null where sends null for both the selection and its arguments, so no row filter is
		// passed to the provider. Otherwise sel() and args() are read now, which means the
		// selection must be fully built first. The return value is the row count reported by the
		// resolver.
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
	}

	public AdjustmentrecordContentValues putTransactionid(String value) {
		// transactionid is the only column in this class that rejects null. To leave it out of the
		// update, skip the call rather than passing null.
		if (value == null)
			throw new IllegalArgumentException("value for transactionid must not be null");
		mContentValues.put(AdjustmentrecordColumns.TRANSACTIONID, value);
		return this;
	}

	public AdjustmentrecordContentValues putReason(String value) {
		// Unlike putTransactionid, a null here is stored as an explicit NULL rather than rejected,
		// with the same effect as putReasonNull.
		mContentValues.put(AdjustmentrecordColumns.REASON, value);
		return this;
	}

	public AdjustmentrecordContentValues putReasonNull() {
		mContentValues.putNull(AdjustmentrecordColumns.REASON);
		return this;
	}

	public AdjustmentrecordContentValues putProcessorResponse(String value) {
		mContentValues.put(AdjustmentrecordColumns.PROCESSOR_RESPONSE, value);
		return this;
	}

	public AdjustmentrecordContentValues putProcessorResponseNull() {
		mContentValues.putNull(AdjustmentrecordColumns.PROCESSOR_RESPONSE);
		return this;
	}

	public AdjustmentrecordContentValues putTransactionAmount(String value) {
		mContentValues.put(AdjustmentrecordColumns.TRANSACTION_AMOUNT, value);
		return this;
	}

	public AdjustmentrecordContentValues putTransactionAmountNull() {
		mContentValues.putNull(AdjustmentrecordColumns.TRANSACTION_AMOUNT);
		return this;
	}

	public AdjustmentrecordContentValues putTransactionAmountChanges(String value) {
		mContentValues.put(AdjustmentrecordColumns.TRANSACTION_AMOUNT_CHANGES, value);
		return this;
	}

	public AdjustmentrecordContentValues putTransactionAmountChangesNull() {
		mContentValues.putNull(AdjustmentrecordColumns.TRANSACTION_AMOUNT_CHANGES);
		return this;
	}

	public AdjustmentrecordContentValues putSequence(String value) {
		mContentValues.put(AdjustmentrecordColumns.SEQUENCE, value);
		return this;
	}

	public AdjustmentrecordContentValues putSequencetNull() {
		// An explicit-null setter differs from never calling the put. The column is then part of
		// the update and set to NULL, whereas an untouched column is left as it is.
		mContentValues.putNull(AdjustmentrecordColumns.SEQUENCE);
		return this;
	}

	public AdjustmentrecordContentValues putCreatedat(Date value) {
		// Dates are stored as epoch milliseconds, so new Date(1500) becomes 1500L. A null Date
		// becomes a null Long and is stored as NULL.
		mContentValues.put(AdjustmentrecordColumns.CREATEDAT, value == null ? null : value.getTime());
		return this;
	}

	public AdjustmentrecordContentValues putCreatedatNull() {
		mContentValues.putNull(AdjustmentrecordColumns.CREATEDAT);
		return this;
	}

	public AdjustmentrecordContentValues putSignature(byte[] value) {
		mContentValues.put(AdjustmentrecordColumns.SIGNATURE, value);
		return this;
	}

	public AdjustmentrecordContentValues putSignatureNull() {
		mContentValues.putNull(AdjustmentrecordColumns.SIGNATURE);
		return this;
	}

	public AdjustmentrecordContentValues putSignaturecaptured(Boolean value) {
		// Stored as a Boolean. A null Boolean is accepted and stored as NULL, the same as
		// putSignaturecapturedNull.
		mContentValues.put(AdjustmentrecordColumns.SIGNATURECAPTURED, value);
		return this;
	}

	public AdjustmentrecordContentValues putSignaturecapturedNull() {
		mContentValues.putNull(AdjustmentrecordColumns.SIGNATURECAPTURED);
		return this;
	}
}
