/*
 * Describes the transactionreasons table of the same orders provider: its content URI, its four
 * column names, a table-qualified projection, and a check for whether a projection refers to this
 * table.
 */
package co.belvino.os.contentproviders.orders.transactionreasons;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class TransactionreasonsColumns implements BaseColumns {
    public static final String TABLE_NAME = "transactionreasons";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    /**
     * Shares its authority with transactionamounts, so the path segment transactionreasons is what
     * routes requests here.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE  + "/" + TABLE_NAME);
    public static final String DEFAULT_ORDER = "transactionreasons._id";

    // @formatter:off
    public static final String _ID = "_id";
    public static final String TRANSACTIONID = "transactionid";
    public static final String PROGRAM = "program";
    public static final String PROGRAMFOR = "programfor";
    // @formatter:on

    public static final String[] FULL_PROJECTION = new String[]{"transactionreasons." + _ID + " AS " + _ID, "transactionreasons." + TRANSACTIONID, "transactionreasons." + PROGRAM, "transactionreasons." + PROGRAMFOR};

    private static final Set<String> ALL_COLUMNS = new HashSet();
    static  {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(PROGRAM);
        ALL_COLUMNS.add(PROGRAMFOR);
    }

    /**
     * Returns true for a null projection, or as soon as one entry is a bare column name here or
     * starts with "transactionreasons.". For example, {"program"} gives true, while
     * {"transactionamounts.tipamount"} or an empty array give false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
