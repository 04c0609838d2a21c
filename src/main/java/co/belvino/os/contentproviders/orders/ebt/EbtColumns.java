/*
 * Defines the ebt table's schema constants: the content URI built from authority and table name,
 * column names, a default sort by row id, and a projection with table-qualified names. hasColumns
 * tells whether a projection touches this table, using the bare-name set filled in the static
 * block together with an "ebt." prefix test.
 */
package co.belvino.os.contentproviders.orders.ebt;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class EbtColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "ebt";
    public static final Uri CONTENT_URI = Uri.parse(EbtColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = BaseColumns._ID;

    public static final String ACCOUNTTYPE = "accounttype";

    public static final String TRANSACTIONID = "transactionid";

    public static final String TYPE = "type";

    /**
     * Electronic voucher serial number.
     */
    public static final String ELECTRONICVOUCHERSERIALNUMBER = "electronicvoucherserialnumber";

    /**
     * Electronic voucher approval code.
     */
    public static final String ELECTRONICVOUCHERAPPROVALCODE = "electronicvoucherapprovalcode";

    public static final String ORIGNETWORKID = "orignetworkid";

    public static final String ORIGTRACENUMBER = "origtracenumber";

    /**
     * Original retrieval reference number.
     */
    public static final String ORIGRETRIEVALREFNUMBER = "origretrievalrefnumber";

    /**
     * Original approval code.
     */
    public static final String ORIGAPPROVALCODE = "origapprovalcode";

    public static final String ORIGCREATEDAT = "origcreatedat";

    /**
     * Evaluates to "ebt._id", qualified so that it still names this table's id when other tables
     * share the query.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + ACCOUNTTYPE,
            TABLE_NAME + "." + TRANSACTIONID,
            TABLE_NAME + "." + TYPE,
            TABLE_NAME + "." + ELECTRONICVOUCHERSERIALNUMBER,
            TABLE_NAME + "." + ELECTRONICVOUCHERAPPROVALCODE,
            TABLE_NAME + "." + ORIGNETWORKID,
            TABLE_NAME + "." + ORIGTRACENUMBER,
            TABLE_NAME + "." + ORIGRETRIEVALREFNUMBER,
            TABLE_NAME + "." + ORIGAPPROVALCODE,
            TABLE_NAME + "." + ORIGCREATEDAT
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // Holds bare column names with no table prefix; hasColumns matches unqualified names and
        // also the table-qualified entries of FULL_PROJECTION.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ACCOUNTTYPE);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(ELECTRONICVOUCHERSERIALNUMBER);
        ALL_COLUMNS.add(ELECTRONICVOUCHERAPPROVALCODE);
        ALL_COLUMNS.add(ORIGNETWORKID);
        ALL_COLUMNS.add(ORIGTRACENUMBER);
        ALL_COLUMNS.add(ORIGRETRIEVALREFNUMBER);
        ALL_COLUMNS.add(ORIGAPPROVALCODE);
        ALL_COLUMNS.add(ORIGCREATEDAT);
    }

    /**
     * Returns true on the first matching entry, so {"foo", "ebt.type"} is true at its second
     * entry, while {"foo"} and an empty array both fall through to false.
     */
    public static boolean hasColumns(String[] projection) {
        // A null projection asks for all columns, so it counts as touching this table.
        if (projection == null) return true;
        for (String c : projection) {
            // The null check stops startsWith from throwing on a null entry; any "ebt." prefix
            // passes, even one naming no listed column.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
