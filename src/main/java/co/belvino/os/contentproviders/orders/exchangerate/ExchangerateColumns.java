/*
 * Declares the exchangerate table's URI, its column names, a full projection, a default sort order
 * and a column membership check. Callers build queries from FULL_PROJECTION and DEFAULT_ORDER.
 * hasColumns tests a projection against ALL_COLUMNS, which the static block fills with the
 * unqualified names, or against the table-name prefix.
 */
package co.belvino.os.contentproviders.orders.exchangerate;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class ExchangerateColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";

    public static final String TABLE_NAME = "exchangerate";
    /**
     * The qualified forward reference to CONTENT_URI_BASE works because that field is a
     * compile-time constant built from the constant AUTHORITY, so its text is inlined here. If it
     * stopped being a constant, this initializer would run first and read null, giving
     * "null/exchangerate".
     */
    public static final Uri CONTENT_URI = Uri.parse(ExchangerateColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TRANSACTIONID = "transactionid";

    public static final String REQUESTEDAT = "requestedat";

    public static final String BUSINESSID = "businessid";

    public static final String RATE = "rate";

    public static final String RATEPRECISION = "rateprecision";

    public static final String CARDAMOUNT = "cardamount";

    public static final String TXNAMOUNT = "txnamount";

    public static final String CARDCURRENCY = "cardcurrency";

    public static final String TXNCURRENCY = "txncurrency";

    public static final String PROVIDER = "provider";

    public static final String MARKUPPERCENTAGE = "markuppercentage";

    public static final String DISCLAIMER = "disclaimer";

    /**
     * Qualified with the table name, giving "exchangerate._id", so the sort column stays
     * unambiguous if another table with an _id column is joined in.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
                TABLE_NAME + "." + TRANSACTIONID,
                TABLE_NAME + "." + REQUESTEDAT,
                TABLE_NAME + "." + BUSINESSID,
                TABLE_NAME + "." + RATE,
                TABLE_NAME + "." + RATEPRECISION,
                TABLE_NAME + "." + CARDAMOUNT,
                TABLE_NAME + "." + TXNAMOUNT,
                TABLE_NAME + "." + CARDCURRENCY,
                TABLE_NAME + "." + TXNCURRENCY,
                TABLE_NAME + "." + PROVIDER,
                TABLE_NAME + "." + MARKUPPERCENTAGE,
                TABLE_NAME + "." + DISCLAIMER,
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // Only unqualified names go in, so a projection entry like "rate" matches here, while
        // "exchangerate.rate" matches only through the prefix test in hasColumns.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(REQUESTEDAT);
        ALL_COLUMNS.add(BUSINESSID);
        ALL_COLUMNS.add(RATE);
        ALL_COLUMNS.add(RATEPRECISION);
        ALL_COLUMNS.add(CARDAMOUNT);
        ALL_COLUMNS.add(TXNAMOUNT);
        ALL_COLUMNS.add(CARDCURRENCY);
        ALL_COLUMNS.add(TXNCURRENCY);
        ALL_COLUMNS.add(PROVIDER);
        ALL_COLUMNS.add(MARKUPPERCENTAGE);
        ALL_COLUMNS.add(DISCLAIMER);
    }

    /**
     * Returns true for a null projection, since null means all columns, and true as soon as any
     * one name belongs to this table; qualified names like "exchangerate.rate" are matched too.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // The null check guards startsWith, so a null entry is skipped rather than throwing;
            // HashSet.contains(null) simply returns false. The prefix test only inspects text, so
            // {"x", "exchangerate.anything"} returns true.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        // Reached only when every entry missed, including an empty array, which gives false unlike
        // a null projection.
        return false;
    }
}
