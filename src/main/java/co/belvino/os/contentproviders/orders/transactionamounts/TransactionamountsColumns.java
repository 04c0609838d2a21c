/*
 * Describes the transactionamounts table of the orders content provider: its content URI, its
 * column names, a table-qualified projection, and a check for whether a projection refers to this
 * table. The values, selection and cursor classes in this package build against these same
 * constants.
 */
package co.belvino.os.contentproviders.orders.transactionamounts;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class TransactionamountsColumns implements BaseColumns {
    public static final String TABLE_NAME = "transactionamounts";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE  + "/" + TABLE_NAME);
    public static final String DEFAULT_ORDER = "transactionamounts._id";

    // @formatter:off
    public static final String _ID = "_id";
    public static final String TRANSACTIONID = "transactionid";
    public static final String CURRENCY = "currency";
    public static final String TRANSACTIONAMOUNT = "transactionamount";
    public static final String ORDERAMOUNT = "orderamount";
    public static final String TIPAMOUNT = "tipamount";
    public static final String CASHBACKAMOUNT = "cashbackamount";
    public static final String CUSTOMER_OPTED_NO_TIP = "customeroptednotip";
    // @formatter:on

    public static final String[] FULL_PROJECTION = new String[]{"transactionamounts." + _ID + " AS " + _ID, "transactionamounts." + TRANSACTIONID, "transactionamounts." + CURRENCY, "transactionamounts." + TRANSACTIONAMOUNT, "transactionamounts." + ORDERAMOUNT, "transactionamounts." + TIPAMOUNT, "transactionamounts." + CASHBACKAMOUNT, "transactionamounts." + CUSTOMER_OPTED_NO_TIP};

    private static final Set<String> ALL_COLUMNS = new HashSet();
    static  {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(CURRENCY);
        ALL_COLUMNS.add(TRANSACTIONAMOUNT);
        ALL_COLUMNS.add(ORDERAMOUNT);
        ALL_COLUMNS.add(TIPAMOUNT);
        ALL_COLUMNS.add(CASHBACKAMOUNT);
        ALL_COLUMNS.add(CUSTOMER_OPTED_NO_TIP);
    }

    /**
     * Returns true for a null projection, or as soon as one entry is a bare column name listed
     * above or starts with "transactionamounts.". For example, {"tipamount"} and
     * {"transactionamounts.x"} give true, while {"transactionreasons.program"} or an empty array
     * give false. Because _id is a listed name, {"_id"} also gives true.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
