package co.belvino.os.contentproviders.orders.transactionreferences;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code transactionreferences} table.
 */
public class TransactionreferencesColumns implements BaseColumns {
    public static final String TABLE_NAME = "transactionreferences";

    ///value used for transactionreferences._id
    public static final String _ID = BaseColumns._ID;

    public static final String TRANSACTIONID = "transactionid";

    public static final String REFERENCEID = "referenceid";

    public static final String CUSTOMTYPE = "customtype";

    public static final String TYPE = "type";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    /**
     * Rows are returned in insertion order of the primary key when no sort order is given, since
     * _id is the only ordering key named here.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Each name is qualified with the table name so the projection stays unambiguous when the
     * table is joined; _id is aliased back to its bare name so cursor lookups by column name still
     * find it.
     */
    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + TRANSACTIONID,
            TABLE_NAME + "." + REFERENCEID,
            TABLE_NAME + "." + CUSTOMTYPE,
            TABLE_NAME + "." + TYPE,
    };

    /**
     * Holds bare column names only; hasColumns matches unqualified names and also
     * "transactionreferences.type".
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(REFERENCEID);
        ALL_COLUMNS.add(CUSTOMTYPE);
        ALL_COLUMNS.add(TYPE);
    }

    /**
     * Check if any of the given columns is one of the columns in the {@code transactionreferences} table
     *
     * @param columns The columns to check.
     * @return true if any of the columns exists in the table (or columns is null), false otherwise.
     */
    public static boolean hasColumns(String[] columns) {

        if (null == columns) {
            // the wildcard '*' is used, so all columns will match
            return true;
        }

        // One match is enough: a projection naming a single column of this table counts, even if
        // its other entries belong to joined tables.
        for (String column : columns) {
            if (ALL_COLUMNS.contains(column) || (column != null && column.startsWith(TABLE_NAME + "."))) {
                return true;
            }
        }
        return false;
    }
}
