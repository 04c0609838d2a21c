/*
 * Defines the table name, column names, content URI, default sort order and full projection for
 * the discounts table, and checks whether a projection asks for any of its columns. It is used by
 * the discount values, cursor and selection classes. ALL_COLUMNS is filled once by the static
 * block at class load.
 */
package co.belvino.os.contentproviders.orders.discounts;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class DiscountsColumns implements BaseColumns{
	public static final String TABLE_NAME="discounts";
	public static final String AMOUNT="amount";
	public static final String PERCENTAGE="percentage";
	public static final String PROVIDER="provider";
	public static final String PROCESSOR="processor";
	public static final String CUSTOMNAME="customname";
	/**
	 * Unlike the other column names, which are lower case, this value is camel case,
	 * "appliedBeforeTax".
	 */
	public static final String APPLIED_BEFORE_TAX="appliedBeforeTax";
	public static final String DISCOUNTID="discountid";
	public static final String ORDERID="orderid";
	public static final String ORDER_ITEM_ID="order_item_id";
	
	public static final String AUTHORITY="co.belvino.os.contentproviders.orders";
	public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
	/**
	 * Resolves to the shared authority followed by "/discounts".
	 */
	public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

	/**
	 * Gives "discounts._id".
	 */
	public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

	/**
	 * Ten entries: _id with an AS alias so it appears under the bare name, followed by nine
	 * qualified columns without aliases.
	 */
	public static final String[] FULL_PROJECTION = new String[] { 
			TABLE_NAME + "." + DiscountsColumns._ID + " AS " + _ID,
			TABLE_NAME + "." + DiscountsColumns.DISCOUNTID, 
			TABLE_NAME + "." + DiscountsColumns.ORDERID,
			TABLE_NAME + "." + DiscountsColumns.ORDER_ITEM_ID,
			TABLE_NAME + "." + DiscountsColumns.CUSTOMNAME,
			TABLE_NAME + "." + DiscountsColumns.AMOUNT,
			TABLE_NAME + "." + DiscountsColumns.PROVIDER,
			TABLE_NAME + "." + DiscountsColumns.PROCESSOR,
			TABLE_NAME + "." + DiscountsColumns.PERCENTAGE,
			TABLE_NAME + "." + DiscountsColumns.APPLIED_BEFORE_TAX

	};

	/**
	 * Holds bare names; hasColumns also matches qualified entries such as those in FULL_PROJECTION.
	 */
	private static final Set<String> ALL_COLUMNS = new HashSet<String>();

	static {		
		// Ten bare names, one for each entry of FULL_PROJECTION.
		ALL_COLUMNS.add(_ID);
		ALL_COLUMNS.add(DISCOUNTID);
		ALL_COLUMNS.add(ORDERID);
		ALL_COLUMNS.add(ORDER_ITEM_ID);
		ALL_COLUMNS.add(CUSTOMNAME);
		ALL_COLUMNS.add(AMOUNT);
		ALL_COLUMNS.add(PERCENTAGE);
		ALL_COLUMNS.add(PROVIDER);
		ALL_COLUMNS.add(PROCESSOR);
		ALL_COLUMNS.add(APPLIED_BEFORE_TAX);
	}

	/**
	 * A null projection returns true; otherwise the first entry that is a bare column name or
	 * starts with "discounts." returns true.
	 */
	public static boolean hasColumns(String[] projection) {
		if (projection == null) {
			return true;
		}

		// Null entries are skipped by the guard below; an empty array ends the loop with nothing
		// matched and returns false.
		for (String c : projection) {
			if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) {
				return true;
			}
		}
		return false;
	}
}
