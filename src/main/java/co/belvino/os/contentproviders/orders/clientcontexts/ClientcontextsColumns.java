/*
 * Names the clientcontexts table, its content URI and its columns, and offers hasColumns so a
 * caller can test whether a projection touches this table. FULL_PROJECTION qualifies every column
 * with the table name so each stays unambiguous when the table is joined with others, and
 * DEFAULT_ORDER sorts by the qualified row id.
 */
package co.belvino.os.contentproviders.orders.clientcontexts;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code clientcontexts} table.
 */
public class ClientcontextsColumns implements BaseColumns {
    public static final String TABLE_NAME = "clientcontexts";
    /**
     * AUTHORITY is declared further down but is a compile-time constant, so Java inlines its value
     * here and the base URI is the content scheme followed by that authority.
     */
    public static final String CONTENT_URI_BASE = "content://" + ClientcontextsColumns.AUTHORITY;
    /**
     * The table URI is the base with "/clientcontexts" appended.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/clientcontexts");
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";

    public static final String _ID = "_id";
    public static final String LINKEDID = "linkedid";
    public static final String TRANSMISSIONATLOCAL = "transmissionatlocal";
    public static final String BUSINESSID = "businessid";
    public static final String STOREID = "storeid";
    public static final String EMPLOYEEUSERID = "employeeuserid";
    public static final String STOREDEVICEID = "storedeviceid";
    public static final String MID = "mid";
    public static final String TID = "tid";
    public static final String MCC = "mcc";
    public static final String SOURCE = "source";
    public static final String TRANSACTIONINSTRUCTION = "transactioninstruction";
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] { 
    			TABLE_NAME + "." + _ID + " AS " + _ID, 
    			TABLE_NAME + "." + LINKEDID, 
    			TABLE_NAME + "." + TRANSMISSIONATLOCAL, 
    			TABLE_NAME + "." + BUSINESSID, 
    			TABLE_NAME + "." + STOREID, 
    			TABLE_NAME + "." + EMPLOYEEUSERID, 
    			TABLE_NAME + "." + STOREDEVICEID, 
    			TABLE_NAME + "." + MID, 
    			TABLE_NAME + "." + TID, 
    			TABLE_NAME + "." + MCC, 
    			TABLE_NAME + "." + SOURCE, 
    			TABLE_NAME + "." + TRANSACTIONINSTRUCTION};
    /**
     * Holds bare column names; hasColumns matches unqualified names and also matches the
     * "clientcontexts."-prefixed entries of FULL_PROJECTION.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>(Arrays.asList(_ID, LINKEDID, TRANSMISSIONATLOCAL, BUSINESSID, STOREID, EMPLOYEEUSERID, STOREDEVICEID, MID, TID, MCC, SOURCE, TRANSACTIONINSTRUCTION));
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection asks for all columns, so it is treated as touching this table.
        if (projection == null) return true;
        for (String c : projection) {
            // One matching entry is enough: for example {"orders.total", "mid"} returns true on
            // "mid", while {"orders.total"} and an empty array fall through to false.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }
}
