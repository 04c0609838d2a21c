/*
 * Constants for the fees table of the orders content provider: its content URI, column names, a
 * table-qualified projection and a default sort order. FULL_PROJECTION prefixes every column with
 * "fees." and aliases the id back to "_id". hasColumns tells whether a projection asks for any
 * fees column, using ALL_COLUMNS, which the static block fills with the same nine bare names the
 * projection lists.
 */
package co.belvino.os.contentproviders.orders.fees;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class FeesColumns implements BaseColumns {
    public static final String TABLE_NAME = "fees";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = BaseColumns._ID;
    public static final String ORDERID = "orderid";
    public static final String ORDER_ITEM_ID = "order_item_id";
    public static final String NAME = "name";
    public static final String AMOUNT = "amount";
    public static final String PERCENT_VALUE = "percentage";
    public static final String APPLIED_BEFORE_TAX = "appliedBeforeTax";
    public static final String FEE_ID_STR = "idStr";
    public static final String FEEID = "feeid";

    /**
     * Evaluates to "fees._id", qualified the same way as the entries of FULL_PROJECTION.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS _id",
            TABLE_NAME + "." + FEEID,
            TABLE_NAME + "." + ORDERID,
            TABLE_NAME + "." + ORDER_ITEM_ID,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + AMOUNT,
            TABLE_NAME + "." + PERCENT_VALUE,
            TABLE_NAME + "." + APPLIED_BEFORE_TAX,
            TABLE_NAME + "." + FEE_ID_STR,
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it always counts as touching this table.
        if (projection == null) return true;
        for (String c : projection) {
            // Matches bare column names; a table-qualified entry such as "fees.amount" is not in
            // the set but counts through its "fees." prefix.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        // Reached only when no entry matches, which includes an empty array.
        return false;
    }

    /**
     * Holds bare names only, so a new column must be added both here and to FULL_PROJECTION.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(FEEID);
        ALL_COLUMNS.add(ORDERID);
        ALL_COLUMNS.add(ORDER_ITEM_ID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(AMOUNT);
        ALL_COLUMNS.add(PERCENT_VALUE);
        ALL_COLUMNS.add(APPLIED_BEFORE_TAX);
        ALL_COLUMNS.add(FEE_ID_STR);
    }
}
