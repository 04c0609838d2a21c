/*
 * Holds the constants that address the orderitems table through the content provider: the
 * authority, the table's content URI, the column names, a qualified full projection and a default
 * sort order. hasColumns checks a projection against the same column names, so the set it reads
 * has to list every column constant declared here for the check to stay complete.
 */
package co.belvino.os.contentproviders.orders.orderitems;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class OrderitemsColumns implements BaseColumns {
    /**
     * Authority of the orders provider; CONTENT_URI_BASE puts the content scheme in front of it,
     * and CONTENT_URI appends the table name as the single path segment.
     */
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    public static final String TABLE_NAME = "orderitems";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);
    public static final Integer DEFAULT_AMOUNT_PRECISION = 2;

    /**
     * Qualified with the table name, like every FULL_PROJECTION entry, so the sort column stays
     * unambiguous in a query that joins another table that also has an _id column.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "._id";

    // @formatter:off
    public static final String _ID = "_id";
    public static final String ORDERITEMID = "orderitemid";
    public static final String ORDERID = "orderid";
    public static final String NAME = "name";
    public static final String PRODUCTID = "productid";
    public static final String CATEGORYID = "categoryid";
    public static final String SKU = "sku";
    public static final String CLIENTNOTES = "clientnotes";
    public static final String DETAILS = "details";
    public static final String QUANTITY = "quantity";
    public static final String UNITPRICE = "unitprice";
    public static final String TAX = "tax";
    public static final String CREATEDAT = "createdat";
    public static final String UPDATEDAT = "updatedat";
    public static final String UNITOFMEASURE = "unitofmeasure";
    public static final String STATUS = "status";
    public static final String TAX_EXEMPTED = "tax_exempted";
    public static final String FEE = "fee";
    public static final String DISCOUNT = "discount";
    public static final String SERVICESTARTAT = "servicestartat";
    public static final String SERVICEENDAT = "serviceendat";
    // @formatter:on

    public static final String[] FULL_PROJECTION = new String[]{TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + ORDERITEMID, TABLE_NAME + "." + ORDERID, TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + PRODUCTID, TABLE_NAME + "." + CATEGORYID, TABLE_NAME + "." + SKU,
            TABLE_NAME + "." + CLIENTNOTES, TABLE_NAME + "." + DETAILS, TABLE_NAME + "." + QUANTITY,
            TABLE_NAME + "." + UNITPRICE, TABLE_NAME + "." + TAX, TABLE_NAME + "." + CREATEDAT,
            TABLE_NAME + "." + UPDATEDAT, TABLE_NAME + "." + SERVICESTARTAT, TABLE_NAME + "." + SERVICEENDAT,
            TABLE_NAME + "." + UNITOFMEASURE, TABLE_NAME + "." + STATUS, TABLE_NAME + "." + TAX_EXEMPTED,
            TABLE_NAME + "." + FEE, TABLE_NAME + "." + DISCOUNT};

    /**
     * Bare column names only, one per column constant, 21 in all; qualified names such as
     * orderitems.sku are caught by the prefix test in hasColumns instead.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ORDERITEMID);
        ALL_COLUMNS.add(ORDERID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(PRODUCTID);
        ALL_COLUMNS.add(CATEGORYID);
        ALL_COLUMNS.add(SKU);
        ALL_COLUMNS.add(CLIENTNOTES);
        ALL_COLUMNS.add(DETAILS);
        ALL_COLUMNS.add(QUANTITY);
        ALL_COLUMNS.add(UNITPRICE);
        ALL_COLUMNS.add(TAX);
        ALL_COLUMNS.add(CREATEDAT);
        ALL_COLUMNS.add(UPDATEDAT);
        ALL_COLUMNS.add(SERVICESTARTAT);
        ALL_COLUMNS.add(SERVICEENDAT);
        ALL_COLUMNS.add(UNITOFMEASURE);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(TAX_EXEMPTED);
        ALL_COLUMNS.add(DISCOUNT);
        ALL_COLUMNS.add(FEE);

    }
    /**
     * True for a null projection, which means all columns, or when at least one entry names a
     * column of this table. Entries may be bare or qualified: "orderitems.sku" also matches.
     */
    public static boolean hasColumns(String[] projection) {
        // A null projection asks for every column, so it always touches this table.
        if (projection == null) return true;
        for (String c : projection) {
            // The first match ends the loop. Traced: {"orders.total", "sku"} returns true on the
            // second entry through the set; {"orderitems.foo"} returns true through the prefix
            // even though foo is not a column here; a null entry misses the set, and the null
            // guard keeps the prefix test from throwing.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        // Reached for an empty array or when no entry matched, for example {"total"}.
        return false;
    }

}
