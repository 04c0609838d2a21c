/*
 * Defines the table name, column names, content URI, default sort order and full projection for
 * the custom funding source table, and checks whether a projection asks for any of its columns.
 * The constants are shared by the values, cursor and selection classes in this package. The static
 * block fills ALL_COLUMNS once, at class load, before hasColumns can be called.
 */
package co.belvino.os.contentproviders.orders.customfundingsource;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class CustomFundingSourceColumns implements BaseColumns {

	/**
	 * Used both as the last path segment of CONTENT_URI and as the qualifier prefix in
	 * DEFAULT_ORDER, FULL_PROJECTION and the startsWith test in hasColumns, so renaming it changes
	 * all four.
	 */
	public static final String TABLE_NAME="customfundingsource";
	public static final String TRANSACTIONID="transactionid";
	public static final String PROVIDER="provider";
	public static final String PROCESSOR="processor";
	public static final String ACCOUNT_ID="accountid";
	public static final String TYPE="type";
	public static final String NAME="name";

	
	/**
	 * The same authority string appears in DiscountsColumns, so both tables are reached through
	 * one provider and told apart only by the path segment after it.
	 */
	public static final String AUTHORITY="co.belvino.os.contentproviders.orders";
	public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);
	
	/**
	 * Qualified with the table name, giving "customfundingsource._id".
	 */
	public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
	
	/**
	 * Only _id gets an AS alias, so the cursor exposes it under the bare name _id rather than the
	 * qualified expression; the other six entries carry no alias.
	 */
	public static final String[] FULL_PROJECTION = new String[] { 
		TABLE_NAME + "." + _ID + " AS " + _ID,
		TABLE_NAME + "." + CustomFundingSourceColumns.NAME, 
		TABLE_NAME + "." + CustomFundingSourceColumns.TRANSACTIONID,
		TABLE_NAME + "." + CustomFundingSourceColumns.PROVIDER,
		TABLE_NAME + "." + CustomFundingSourceColumns.PROCESSOR,
		TABLE_NAME + "." + CustomFundingSourceColumns.ACCOUNT_ID,
		TABLE_NAME + "." + CustomFundingSourceColumns.TYPE

	};
	
	/**
	 * Holds bare, unqualified names; hasColumns matches "name" and also
	 * "customfundingsource.name".
	 */
	private static final Set<String> ALL_COLUMNS = new HashSet<String>();
	
	static {		
		// _ID comes from BaseColumns; the seven entries here match the seven columns in
		// FULL_PROJECTION.
		ALL_COLUMNS.add(_ID);
		ALL_COLUMNS.add(TRANSACTIONID);
		ALL_COLUMNS.add(PROVIDER);
		ALL_COLUMNS.add(PROCESSOR);
		ALL_COLUMNS.add(ACCOUNT_ID);
		ALL_COLUMNS.add(TYPE);
		ALL_COLUMNS.add(NAME);
	}
	
	/**
	 * Returns true if at least one entry belongs to this table, not only when every entry does.
	 */
	public static boolean hasColumns(String[] projection) {
		// A null projection means all columns, so it counts as a match.
		if (projection == null) {
			return true;
		}
		
		// Scans in order and stops at the first hit: {"foo", "type"} returns true on the second
		// entry, while {"foo"} or an empty array returns false.
		for (String c : projection) {
			// The c != null guard lets null entries be skipped instead of throwing on startsWith.
			if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) {
				return true;
			}
		}
		return false;
	}
}
