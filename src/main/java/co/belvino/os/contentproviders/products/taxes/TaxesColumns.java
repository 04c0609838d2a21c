/*
 * Holds the content URI, column names, default order and full projection of the taxes table served
 * by the products content provider, along with a check of whether a projection refers to that
 * table. CONTENT_URI is built from AUTHORITY and TABLE_NAME. FULL_PROJECTION prefixes every column
 * with the table name and aliases _ID back to its bare name so cursors can still find it.
 * hasColumns reads ALL_COLUMNS, which the static block fills once at class load.
 */
package co.belvino.os.contentproviders.products.taxes;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class TaxesColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "taxes";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String TAXID = "taxid";

    public static final String LINKEDID = "linkedid";

    public static final String CREATEDAT = "createdat";

    public static final String UPDATEDAT = "updatedat";

    public static final String RATE = "rate";

    public static final String AMOUNT = "amount";

    public static final String BUSINESSID = "businessid";

    public static final String NAME = "name";

    public static final String DESCRIPTION = "description";

    public static final String TYPE = "type";

    /**
     * Qualified as "taxes._id" rather than plain "_id", so the sort column names this table's key
     * even when other tables in the same query have an _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + TAXID,
            TABLE_NAME + "." + LINKEDID,
            TABLE_NAME + "." + CREATEDAT,
            TABLE_NAME + "." + UPDATEDAT,
            TABLE_NAME + "." + RATE,
            TABLE_NAME + "." + AMOUNT,
            TABLE_NAME + "." + BUSINESSID,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + DESCRIPTION,
            TABLE_NAME + "." + TYPE
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection stands for every column, so it always counts as touching this table.
        if (projection == null) return true;
        // Returns true as soon as one entry matches. Matching is exact against the bare names in
        // ALL_COLUMNS, and a table-qualified name such as "taxes.taxid" matches by its prefix.
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

    /**
     * Holds only the eleven bare column names; hasColumns handles qualified names through the
     * prefix test instead.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TAXID);
        ALL_COLUMNS.add(LINKEDID);
        ALL_COLUMNS.add(CREATEDAT);
        ALL_COLUMNS.add(UPDATEDAT);
        ALL_COLUMNS.add(RATE);
        ALL_COLUMNS.add(AMOUNT);
        ALL_COLUMNS.add(BUSINESSID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(DESCRIPTION);
        ALL_COLUMNS.add(TYPE);
    }
}
