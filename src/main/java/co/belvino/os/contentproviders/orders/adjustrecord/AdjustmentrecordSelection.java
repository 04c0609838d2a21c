/*
 * Builds a filter over the adjustment record table by chaining condition methods. Each one
 * forwards a column name and its values to the inherited add helpers and returns this. The
 * accumulated selection string and arguments, read through sel() and args(), feed query here and
 * update in AdjustmentrecordContentValues. query wraps the provider's cursor in an
 * AdjustmentrecordCursor so rows can be read through typed getters. Conditions must be added
 * before query or update is called, since the selection is read at that point.
 */
package co.belvino.os.contentproviders.orders.adjustrecord;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code adjusmentrecord} table.
 */
public class AdjustmentrecordSelection extends AbstractSelection<AdjustmentrecordSelection> {
	@Override
	public Uri uri() {
		// This is the same URI the content-values wrapper writes to, so a selection built here
		// addresses the rows that its update changes.
		return AdjustmentrecordColumns.CONTENT_URI;
	}

	/**
	 * Query the given content resolver using this selection.
	 *
	 * @param contentResolver The content resolver to query.
	 * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
	 * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
	 * @return A {@code AdjustmentrecordCursor} object, which is positioned before the first entry, or null.
	 */
	public AdjustmentrecordCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
		// sel() and args() are evaluated at this call, so conditions added to this object
		// afterwards do not affect the returned cursor.
		Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
		// ContentResolver.query can return null, for example when the provider fails. That null is
		// passed on to the caller instead of being wrapped.
		if (cursor == null) return null;
		return new AdjustmentrecordCursor(cursor);
	}
	
	public AdjustmentrecordCursor query(ContentResolver contentResolver, String[] projection) {
		// Delegates with a null sort order, which leaves row order to the provider's default.
		return query(contentResolver, projection, null);
	}

	public AdjustmentrecordCursor query(ContentResolver contentResolver) {
		// A null projection requests every column, and a null sort order keeps the provider's
		// default order.
		return query(contentResolver, null, null);
	}


	public AdjustmentrecordSelection id(long... value) {
		// Primitive longs are boxed by toObjectArray so they fit the object-array add helper. For
		// example, id(3, 7) passes two boxed values for _id.
		addEquals(AdjustmentrecordColumns._ID, toObjectArray(value));
		return this;
	}


	/**
	 * Each String varargs element becomes one value for the condition. The Not and Like variants
	 * pass the same values to the matching inherited helper.
	 */
	public AdjustmentrecordSelection transactionid(String... value) {
		addEquals(AdjustmentrecordColumns.TRANSACTIONID, value);
		return this;
	}

	public AdjustmentrecordSelection transactionidNot(String... value) {
		addNotEquals(AdjustmentrecordColumns.TRANSACTIONID, value);
		return this;
	}

	public AdjustmentrecordSelection transactionidLike(String... value) {
		addLike(AdjustmentrecordColumns.TRANSACTIONID, value);
		return this;
	}

	public AdjustmentrecordSelection sequence(String... value) {
		addEquals(AdjustmentrecordColumns.SEQUENCE, value);
		return this;
	}

	public AdjustmentrecordSelection sequenceNot(String... value) {
		addNotEquals(AdjustmentrecordColumns.SEQUENCE, value);
		return this;
	}

	public AdjustmentrecordSelection sequenceLike(String... value) {
		addLike(AdjustmentrecordColumns.SEQUENCE, value);
		return this;
	}

	public AdjustmentrecordSelection reason(String... value) {
		addEquals(AdjustmentrecordColumns.REASON, value);
		return this;
	}

	public AdjustmentrecordSelection reasonNot(String... value) {
		addNotEquals(AdjustmentrecordColumns.REASON, value);
		return this;
	}

	public AdjustmentrecordSelection reasonLike(String... value) {
		addLike(AdjustmentrecordColumns.REASON, value);
		return this;
	}

	/**
	 * Matches createdat against Date values. The Long overload below targets the same column, so
	 * callers can pass the stored epoch milliseconds directly.
	 */
	public AdjustmentrecordSelection createdat(Date... value) {
		addEquals(AdjustmentrecordColumns.CREATEDAT, value);
		return this;
	}

	public AdjustmentrecordSelection createdatNot(Date... value) {
		addNotEquals(AdjustmentrecordColumns.CREATEDAT, value);
		return this;
	}

	public AdjustmentrecordSelection createdat(Long... value) {
		addEquals(AdjustmentrecordColumns.CREATEDAT, value);
		return this;
	}

	/**
	 * These are single-value range conditions. After and Before forms can both be chained onto one
	 * selection to bound createdat on each side, for example
	 * createdatAfterEq(a).createdatBeforeEq(b).
	 */
	public AdjustmentrecordSelection createdatAfter(Date value) {
		addGreaterThan(AdjustmentrecordColumns.CREATEDAT, value);
		return this;
	}

	public AdjustmentrecordSelection createdatAfterEq(Date value) {
		addGreaterThanOrEquals(AdjustmentrecordColumns.CREATEDAT, value);
		return this;
	}

	public AdjustmentrecordSelection createdatBefore(Date value) {
		addLessThan(AdjustmentrecordColumns.CREATEDAT, value);
		return this;
	}

	public AdjustmentrecordSelection createdatBeforeEq(Date value) {
		addLessThanOrEquals(AdjustmentrecordColumns.CREATEDAT, value);
		return this;
	}

	public AdjustmentrecordSelection transactionAmount(String... value) {
		addEquals(AdjustmentrecordColumns.TRANSACTION_AMOUNT, value);
		return this;
	}

	public AdjustmentrecordSelection transactionAmountNot(String... value) {
		addNotEquals(AdjustmentrecordColumns.TRANSACTION_AMOUNT, value);
		return this;
	}

	public AdjustmentrecordSelection transactionAmountLike(String... value) {
		addLike(AdjustmentrecordColumns.TRANSACTION_AMOUNT, value);
		return this;
	}

	public AdjustmentrecordSelection transactionAmountChanges(String... value) {
		addEquals(AdjustmentrecordColumns.TRANSACTION_AMOUNT_CHANGES, value);
		return this;
	}

	public AdjustmentrecordSelection transactionAmountChangesNot(String... value) {
		addNotEquals(AdjustmentrecordColumns.TRANSACTION_AMOUNT_CHANGES, value);
		return this;
	}

	public AdjustmentrecordSelection transactionAmountChangesLike(String... value) {
		addLike(AdjustmentrecordColumns.TRANSACTION_AMOUNT_CHANGES, value);
		return this;
	}

	public AdjustmentrecordSelection processorResponse(String... value) {
		addEquals(AdjustmentrecordColumns.PROCESSOR_RESPONSE, value);
		return this;
	}

	public AdjustmentrecordSelection processorResponseNot(String... value) {
		addNotEquals(AdjustmentrecordColumns.PROCESSOR_RESPONSE, value);
		return this;
	}

	public AdjustmentrecordSelection processorResponseLike(String... value) {
		addLike(AdjustmentrecordColumns.PROCESSOR_RESPONSE, value);
		return this;
	}

	public AdjustmentrecordSelection signaturecaptured(Boolean value) {
		// Takes a single Boolean rather than a varargs list, and toObjectArray wraps it into an
		// array before it goes to addEquals.
		addEquals(AdjustmentrecordColumns.SIGNATURECAPTURED, toObjectArray(value));
		return this;
	}

	public AdjustmentrecordSelection signature(byte[]... value) {
		// Blob values are passed as byte arrays, one per varargs element, with no conversion in
		// this class.
		addEquals(AdjustmentrecordColumns.SIGNATURE, value);
		return this;
	}

	public AdjustmentrecordSelection signatureNot(byte[]... value) {
		addNotEquals(AdjustmentrecordColumns.SIGNATURE, value);
		return this;
	}

}
