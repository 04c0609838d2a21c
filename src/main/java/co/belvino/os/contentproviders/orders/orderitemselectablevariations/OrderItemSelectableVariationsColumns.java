/*
 * Names the selectablevariations table, its content URI under the orders authority, and its column
 * keys, which the ContentValues and Cursor classes of this package use for writes, reads and the
 * target URI. FULL_PROJECTION and DEFAULT_ORDER qualify each column with the table name, while
 * hasColumns checks a requested projection against the bare names.
 */
package co.belvino.os.contentproviders.orders.orderitemselectablevariations;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class OrderItemSelectableVariationsColumns implements BaseColumns {
    public static final String TABLE_NAME = "selectablevariations";
    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.orders";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";

    public static final String _ID = "_id";
    public static final String LINKEDSKU = "linkedsku";
    public static final String ATTRIBUTE = "attribute";
    public static final String CARDINALITY="cardinality";
    public static final String NAME = "name";
    public static final String CURRENCY = "currency";
    public static final String AMOUNT = "amount";



    /**
     * Gives "selectablevariations._id", a table-qualified sort key that stays unambiguous if
     * another table's _id is present.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * The id is aliased back to the bare name _id so the result column carries that name; the
     * other columns stay qualified.
     */
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + LINKEDSKU,
            TABLE_NAME + "." + ATTRIBUTE,
            TABLE_NAME + "." + CARDINALITY,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + AMOUNT,
            TABLE_NAME + "." + CURRENCY
    };

    /**
     * Holds bare column names, not the qualified forms in FULL_PROJECTION; hasColumns matches
     * unqualified input and input qualified with TABLE_NAME.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINKEDSKU);
        ALL_COLUMNS.add(ATTRIBUTE);
        ALL_COLUMNS.add(CARDINALITY);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(AMOUNT);
        ALL_COLUMNS.add(CURRENCY);
    }

    /**
     * Returns true for a null projection, and as soon as one entry is a bare column name or starts
     * with "selectablevariations."; the prefix alone is enough, whatever follows it. {"name"}
     * gives true, {"orders.name"} gives false, and an empty array gives false.
     */
    public static boolean hasColumns(String[] columns) {
        if (columns == null) return true;
        for (String c : columns) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }
}
