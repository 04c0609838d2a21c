/*
 * Defines the names and URIs for the orders table of the orders provider. These are the table
 * content URI, two further URIs whose paths are the with_net_total_trxn_status strings, the bare
 * column names, a row-id default sort and a table-qualified full projection. hasColumns checks a
 * projection against a private set built once from the bare names.
 */
package co.belvino.os.contentproviders.orders.orders;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class OrdersColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "orders";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final Uri CONTENT_URI_WITH_NETTOTAL_TRXN_STATUS = Uri.parse(CONTENT_URI_BASE + "/" + OrdersColumns.WITH_NET_TOTAL_TRXN_STATUS);
    public static final Uri CONTENT_URI_WITH_NETTOTAL_TRXN_STATUS_OPEN = Uri.parse(CONTENT_URI_BASE + "/" + OrdersColumns.WITH_NET_TOTAL_TRXN_STATUS_OPEN);

    public static final String _ID = "_id";

    public static final String CREATEDAT = "createdat";

    public static final String UPDATEDAT = "updatedat";

    public static final String CUSTOMERUSERID = "customeruserid";

    public static final String PARENTID = "parentid";

    public static final String ORDERID = "orderid";

    public static final String ORDERNUMBER = "ordernumber";

    public static final String NOTES = "notes";

    public static final String TAX_EXEMPTED = "tax_exempted";

    /**
     * Qualified as orders._id so the sort stays unambiguous if the query's FROM clause also has a
     * table with an _id column.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    public static final String WITH_NET_TOTAL_TRXN_STATUS = "with_net_total_trxn_status";

    public static final String WITH_NET_TOTAL_TRXN_STATUS_OPEN = "with_net_total_trxn_status_open";
    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CREATEDAT,
            TABLE_NAME + "." + UPDATEDAT,
            TABLE_NAME + "." + CUSTOMERUSERID,
            TABLE_NAME + "." + PARENTID,
            TABLE_NAME + "." + ORDERID,
            TABLE_NAME + "." + ORDERNUMBER,
            TABLE_NAME + "." + NOTES,
            TABLE_NAME + "." + TAX_EXEMPTED
    };
    // @formatter:on

    private static final String[] ALL_COLUMNS = new String[]{_ID, CREATEDAT, UPDATEDAT, CUSTOMERUSERID, PARENTID, ORDERID, ORDERNUMBER, NOTES, TAX_EXEMPTED};

    /**
     * Built once at class load from ALL_COLUMNS. The two WITH_NET_TOTAL_TRXN_STATUS path names are
     * not in it, so they never count as columns here.
     */
    private static Set<String> ALL_COLUMNS_SET = new HashSet<String>();

    static {
        ALL_COLUMNS_SET.addAll(Arrays.asList(ALL_COLUMNS));
    }

    /**
     * Returns true for a null projection, or when at least one bare name matches a column of this
     * table. An empty array returns false, and table-qualified names match as well.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // Example: {"notes"} matches the set, {"orders.createdat"} matches the prefix, and
            // {"with_net_total_trxn_status"} matches neither, so hasColumns returns false for that
            // last projection.
            if (ALL_COLUMNS_SET.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }


}
