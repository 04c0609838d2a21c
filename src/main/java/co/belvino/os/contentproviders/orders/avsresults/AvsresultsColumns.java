/*
 * Declares the table name, content URI, column names and table-qualified full projection for the
 * avsresults table in the orders provider. A private set of bare column names, filled in a static
 * block, lets hasColumns decide whether a projection refers to this table.
 */
package co.belvino.os.contentproviders.orders.avsresults;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code avsresults} table.
 */
public class AvsresultsColumns implements BaseColumns {
	public static final String TABLE_NAME = "avsresults";
	/**
	 * Reading CONTENT_URI_BASE before its declaration is valid because it is a compile-time
	 * constant that is inlined. The URI is the base, a slash, then the table name.
	 */
	public static final Uri CONTENT_URI = Uri.parse(AvsresultsColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

	/**
	 * Primary key.
	 */
	public static final String _ID = BaseColumns._ID;

	public static final String TRANSACTIONID = "transactionid";

	public static final String ACTUALRESULT = "actualresult";

	public static final String ADDRESSRESULT = "addressresult";

	public static final String POSTALCODERESULT = "postalcoderesult";

	public static final String STATERESULT = "stateresult";

	public static final String COUNTRYRESULT = "countryresult";

	public static final String PHONERESULT = "phoneresult";

	public static final String CARDHOLDERNAMERESULT = "cardholdernameresult";

	public static final String CITYRESULT = "cityresult";

	public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.orders";

	public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";

	/**
	 * Qualified with the table name so ordering by _id stays unambiguous if another table with an
	 * _id column appears in the same query.
	 */
	public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

	// @formatter:off
	public static final String[] FULL_PROJECTION = new String[] {
			TABLE_NAME+"."+_ID + " AS " + _ID,
			TABLE_NAME+"."+TRANSACTIONID,
			TABLE_NAME+"."+ACTUALRESULT,
			TABLE_NAME+"."+ADDRESSRESULT,
			TABLE_NAME+"."+POSTALCODERESULT,
			TABLE_NAME+"."+STATERESULT,
			TABLE_NAME+"."+COUNTRYRESULT,
			TABLE_NAME+"."+PHONERESULT,
			TABLE_NAME+"."+CARDHOLDERNAMERESULT,
			TABLE_NAME+"."+CITYRESULT
	};
	// @formatter:on

	public static boolean hasColumns(String[] projection) {
		// A null projection stands for all columns, so it is always treated as touching this
		// table.
		if (projection == null)
			return true;
		for (String c : projection) {
			// One matching entry is enough. For example, {"avsresults.cityresult"} matches by
			// prefix, and {"cityresult"} matches through the set. {"x", null} returns false,
			// because the null entry skips the prefix test and is not in the set.
			if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + ".")))
				return true;
		}
		return false;
	}

	/**
	 * Holds unqualified names. The table-prefixed strings in FULL_PROJECTION match by prefix.
	 */
	private static final Set<String> ALL_COLUMNS = new HashSet<String>();
	static {
		// Each bare name listed in FULL_PROJECTION is also added here. A new column needs adding
		// in both places, or hasColumns will miss its unqualified form.
		ALL_COLUMNS.add(_ID);
		ALL_COLUMNS.add(TRANSACTIONID);
		ALL_COLUMNS.add(ACTUALRESULT);
		ALL_COLUMNS.add(ADDRESSRESULT);
		ALL_COLUMNS.add(POSTALCODERESULT);
		ALL_COLUMNS.add(STATERESULT);
		ALL_COLUMNS.add(COUNTRYRESULT);
		ALL_COLUMNS.add(PHONERESULT);
		ALL_COLUMNS.add(CARDHOLDERNAMERESULT);
		ALL_COLUMNS.add(CITYRESULT);
	}

}
