/*
 * Holds the names and URIs that address the variants table of the orders provider. These are the
 * content URI built from the authority and table name, the bare column names, a default sort on
 * the qualified row id, and a full projection that prefixes each column with the table name. A
 * private set of the bare names backs hasColumns, which tells a caller whether a projection
 * touches this table.
 */
package co.belvino.os.contentproviders.orders.orderitemvariants;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class OrderItemVariantsColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "variants";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = "_id";

    public static final String ORDERID = "orderid";

    public static final String ORDERITEMID = "orderitemid";

    public static final String PRICEAMOUNT = "priceamount";

    public static final String PRICECURRENCY = "pricecurrency";

    public static final String SKU = "sku";

    /**
     * Qualified with the table name so the ORDER BY names this table's _id even if the FROM clause
     * holds another table with an _id column.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + ORDERID,
            TABLE_NAME + "." + ORDERITEMID,
            TABLE_NAME + "." + PRICEAMOUNT,
            TABLE_NAME + "." + PRICECURRENCY,
            TABLE_NAME + "." + SKU
    };
    // @formatter:on

    private static final String[] ALL_COLUMNS = new String[]{_ID, ORDERID, ORDERITEMID, PRICEAMOUNT, PRICECURRENCY, SKU};

    /**
     * Filled once, in the static block below, from ALL_COLUMNS; nothing shown reassigns or adds to
     * it afterwards.
     */
    private static Set<String> ALL_COLUMNS_SET = new HashSet<String>();

    static {
        ALL_COLUMNS_SET.addAll(Arrays.asList(ALL_COLUMNS));
    }

    /**
     * Returns true when the projection is null, meaning all columns, or when at least one entry
     * names a column of this table. An empty array returns false. Entries may be qualified, so
     * "variants.sku" matches too.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // The prefix test accepts any entry starting with "variants." without checking the
            // part after the dot, so {"variants.anything"} returns true while {"anything"} does
            // not.
            if (ALL_COLUMNS_SET.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }


}
