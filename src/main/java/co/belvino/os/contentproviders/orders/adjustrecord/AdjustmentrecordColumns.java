/*
 * Defines the table name, content URI, column names and table-qualified full projection for the
 * adjustment record table of the orders provider, all as static constants. A private set of bare
 * column names is filled in a static block and backs hasColumns, which reports whether a
 * projection names any column of this table.
 */
package co.belvino.os.contentproviders.orders.adjustrecord;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code adjusmentrecord} table.
 */
public class AdjustmentrecordColumns implements BaseColumns {
	public static final String TABLE_NAME = "adjusmentrecord";
	/**
	 * Built from CONTENT_URI_BASE, which is declared further down. This still works because that
	 * field is a compile-time constant string, so its value is inlined rather than read before
	 * initialization. The result is the base, a slash, then the table name.
	 */
	public static final Uri CONTENT_URI = Uri.parse(AdjustmentrecordColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

	/**
	 * Primary key.
	 */
	public static final String _ID = BaseColumns._ID;

	public static final String TRANSACTIONID = "transactionid";

	public static final String CREATEDAT = "createdat";

	public static final String SEQUENCE = "sequence";

	public static final String REASON = "reason";

	public static final String TRANSACTION_AMOUNT = "transactionamount";

	public static final String TRANSACTION_AMOUNT_CHANGES = "transactionamountchanges";

	public static final String SIGNATURECAPTURED = "signaturecaptured";

	public static final String SIGNATURE = "signature";

	public static final String PROCESSOR_RESPONSE = "processorresponse";

	public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.orders";

	public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";

	/**
	 * Qualified with the table name so the ORDER BY still resolves if a query joins another table
	 * that has its own _id column.
	 */
	public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

	// @formatter:off
	public static final String[] FULL_PROJECTION = new String[] {
			TABLE_NAME+"."+_ID + " AS " + _ID,
			TABLE_NAME+"."+TRANSACTIONID,
			TABLE_NAME+"."+CREATEDAT,
			TABLE_NAME+"."+SEQUENCE,
			TABLE_NAME+"."+REASON,
			TABLE_NAME+"."+SIGNATURECAPTURED,
			TABLE_NAME+"."+SIGNATURE,
			TABLE_NAME+"."+TRANSACTION_AMOUNT,
			TABLE_NAME+"."+TRANSACTION_AMOUNT_CHANGES,
			TABLE_NAME+"."+PROCESSOR_RESPONSE
	};
	// @formatter:on

	public static boolean hasColumns(String[] projection) {
		// A null projection means every column, so it always counts as touching this table.
		if (projection == null)
			return true;
		for (String c : projection) {
			// Accepts either a bare name found in ALL_COLUMNS or any name with the table prefix,
			// and a single match is enough. For example, {"other.x", "reason"} returns true at the
			// second entry, while an empty array falls through to false.
			if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + ".")))
				return true;
		}
		return false;
	}

	/**
	 * Filled by the static block below, which runs during class initialization and so before any
	 * call to hasColumns.
	 */
	private static final Set<String> ALL_COLUMNS = new HashSet<String>();
	static {
		ALL_COLUMNS.add(_ID);
		ALL_COLUMNS.add(TRANSACTIONID);
		ALL_COLUMNS.add(CREATEDAT);
		ALL_COLUMNS.add(SEQUENCE);
		ALL_COLUMNS.add(REASON);
		ALL_COLUMNS.add(TRANSACTION_AMOUNT);
		ALL_COLUMNS.add(TRANSACTION_AMOUNT_CHANGES);
		ALL_COLUMNS.add(SIGNATURECAPTURED);
		ALL_COLUMNS.add(SIGNATURE);
		ALL_COLUMNS.add(PROCESSOR_RESPONSE);
	}

}
