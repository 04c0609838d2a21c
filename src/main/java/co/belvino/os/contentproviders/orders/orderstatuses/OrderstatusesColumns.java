package co.belvino.os.contentproviders.orders.orderstatuses;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * List of statuses assigned to an order when an association to a transaction is made.
 */
public class OrderstatusesColumns implements BaseColumns {
    public static final String TABLE_NAME = "orderstatuses";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    /**
     * Every table in this provider shares one authority, so the table name in the path is what
     * tells the provider which table a URI targets.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Id of the record.
     */
    public static final String _ID = "_id";

    public static final String ORDERID = "orderid";

    public static final String STATUS = "status";

    public static final String FULFILLMENTSTATUS = "fulfillmentstatus";

    public static final String TRANSACTIONSTATUSSUMMARY = "transactionStatusSummary";

    /**
     * Qualified with the table name so ordering by id stays unambiguous if the query joins another
     * table that also has an _id column.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + ORDERID,
            TABLE_NAME + "." + STATUS,
            TABLE_NAME + "." + FULFILLMENTSTATUS,
            TABLE_NAME + "." + TRANSACTIONSTATUSSUMMARY
    };

    // @formatter:on
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // Must list every column constant; a column left out here makes hasColumns ignore
        // projections that ask only for it.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ORDERID);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(FULFILLMENTSTATUS);
        ALL_COLUMNS.add(TRANSACTIONSTATUSSUMMARY);
    }

    /**
     * True for a null projection (all columns) or if at least one requested name is a bare column
     * of this table; qualified names such as "orderstatuses.status" match as well.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }
}
