/*
 * Holds the names that the stays table and its provider share: the table and column names, the
 * projection and default order built from them, and content URIs formed from the base URI, a slash
 * and a path name. Besides the plain table URI, several URIs point at named paths for joined or
 * filtered views, and the provider has to map each path to a query. hasColumns lets a caller test
 * whether a projection asks for anything from this table. Its set of bare column names is filled
 * once, in the static block, when the class loads.
 */
package co.belvino.os.contentproviders.orders.stays;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code stays} table.
 */
public class StaysColumns implements BaseColumns {

    public static final String TABLE_NAME = "stays";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    /**
     * Path name for a view of stays, paired with the URI below; which rows come back for it is
     * decided by the provider.
     */
    public static final String STAY_OPEN_AND_TRX_SUMMERY_ITEM_NAME = "stay_with_open_state_trx_summery_pending_match_room_number";

    public static final Uri CONTENT_URI_STAY_OPEN_MATCH_ROOM_NUMBER = Uri.parse(CONTENT_URI_BASE + "/" + STAY_OPEN_AND_TRX_SUMMERY_ITEM_NAME);


    /**
     * Name for {@code stay} table including associated/joined items
     */
    public static final String STAY_WITH_NET_TOTAL_TRXN_STATUS = "stay_with_net_total_trxn_status";

    /**
     * Uri for {@code stay} table including associated/joined items
     */
    public static final Uri CONTENT_URI_STAY_WITH_NETTOTAL_TRXN_STATUS = Uri.parse(CONTENT_URI_BASE + "/" + STAY_WITH_NET_TOTAL_TRXN_STATUS);

    /**
     * Name for {@code stay} table including openStay and associated/joined items
     */
    public static final String STAY_WITH_NET_TOTAL_TRXN_STATUS_OPEN = "stay_with_net_total_trxn_status_open";

    /**
     * Uri for {@code stay} table including openStay and associated/joined items
     */
    public static final Uri CONTENT_URI_STAY_WITH_NETTOTAL_TRXN_STATUS_OPEN = Uri.parse(CONTENT_URI_BASE + "/" + STAY_WITH_NET_TOTAL_TRXN_STATUS_OPEN);

    /**
     * Name for child stays with their transactions.
     */
    public static final String CHILD_STAY_WITH_TRXN = "child_stay_with_transaction";

    /**
     * Built like the other view URIs: the base URI, a slash, then the CHILD_STAY_WITH_TRXN path
     * name.
     */
    public static final Uri CONTENT_URI_CHILD_STAY_WITH_TRXN = Uri.parse(CONTENT_URI_BASE + "/" + CHILD_STAY_WITH_TRXN);


    /**
     * Name for {@code stay} table filter with specific room and status OPEN
     */
    public static final String STAY_WITH_SPECIFIC_ROOM_NUMBER_OPEN  = "stay_with_net_total_trxn_status";

    /**
     * Uri for {@code stay} table filter with specific room and status OPEN
     */
    public static final Uri CONTENT_URI_STAY_WITH_ROOM_NUMBER_STATUS_OPEN = Uri.parse(CONTENT_URI_BASE + "/" + STAY_WITH_SPECIFIC_ROOM_NUMBER_OPEN);

    /**
     * The path segment differs from the constant's name, and the URI below is built from the
     * segment, so the provider must match this exact string.
     */
    public static final String STAY_WITH_PARENT_ID_NULL_AND_TRX_SUMMERY  = "stay_with_parent_id_is_null";

    /**
     * Uri for {@code stay} table filter with parent id null
     */
    public static final Uri CONTENT_URI_STAY_WITH_PARENT_ID_IS_NULL_AND_TRX_SUMMERY = Uri.parse(CONTENT_URI_BASE + "/" + STAY_WITH_PARENT_ID_NULL_AND_TRX_SUMMERY);



    /**
     * Plain table URI; StaysContentValues and StaysSelection both return it from uri(), so writes
     * and queries made through them go here.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);


    // @formatter:off
    public static final String _ID = "_id";
    /**
     * CREATEDAT and UPDATEDAT hold epoch milliseconds, because StaysContentValues stores Date
     * values through getTime().
     */
    public static final String CREATEDAT = "createdat";
    public static final String UPDATEDAT = "updatedat";
    public static final String TAXEXEMPTED = "taxexempted";
    public static final String STAYTYPE = "staytype";
    public static final String ISOFFLINE = "isoffline";
    public static final String CUSTOMERUSERID = "customeruserid";
    public static final String PARENTID = "parentid";
    /**
     * StaysContentValues rejects a null orderid, although a write can still leave the column out.
     */
    public static final String ORDERID = "orderid";
    public static final String NOTES = "notes";
    public static final String ORDERNUMBER = "ordernumber";
    // @formatter:on

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CREATEDAT,
            TABLE_NAME + "." + UPDATEDAT,
            TABLE_NAME + "." + TAXEXEMPTED,
            TABLE_NAME + "." + STAYTYPE,
            TABLE_NAME + "." + ISOFFLINE,
            TABLE_NAME + "." + CUSTOMERUSERID,
            TABLE_NAME + "." + PARENTID,
            TABLE_NAME + "." + ORDERID,
            TABLE_NAME + "." + NOTES,
            TABLE_NAME + "." + ORDERNUMBER

    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        // Holds bare names only, without the stays. prefix; hasColumns checks prefixed names
        // separately.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CREATEDAT);
        ALL_COLUMNS.add(UPDATEDAT);
        ALL_COLUMNS.add(TAXEXEMPTED);
        ALL_COLUMNS.add(STAYTYPE);
        ALL_COLUMNS.add(ISOFFLINE);
        ALL_COLUMNS.add(CUSTOMERUSERID);
        ALL_COLUMNS.add(PARENTID);
        ALL_COLUMNS.add(ORDERID);
        ALL_COLUMNS.add(NOTES);
        ALL_COLUMNS.add(ORDERNUMBER);
        }

    /**
     * Returns true as soon as one entry names a column of this table, either bare or prefixed; for
     * example, notes and stays.notes both give true, and an empty array gives false.
     */
    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, and that includes this table's.
        if (projection == null) return true;
        for (String c : projection) {
            // The null check keeps startsWith from running on a null entry; contains returns false
            // for null here because the set never holds null.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
