/*
 * Names the selectablevariations table, its columns and its content URI, and decides whether a
 * projection belongs to this table. The sibling ContentValues, Cursor and Selection classes read
 * these constants, so each column string must match the table's actual column names.
 */
package co.belvino.os.contentproviders.products.selectablevariations;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class SelectablevariationsColumns implements BaseColumns {
    public static final String TABLE_NAME = "selectablevariations";
    /**
     * CONTENT_URI_BASE is declared below and reached through the class name. It is a compile-time
     * constant, so its value is inlined and the URI becomes the base plus /selectablevariations.
     */
    public static final Uri CONTENT_URI = Uri.parse(SelectablevariationsColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String LINKEDSKU = "linkedsku";

    public static final String ATTRIBUTE = "attribute";

    /**
     * The Java constant is VALUES, but the stored column is values_list. Hand-written SQL or
     * projections must use values_list.
     */
    public static final String VALUES = "values_list";

    public static final String CARDINALITY = "cardinality";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.products";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + LINKEDSKU,
            TABLE_NAME + "." + ATTRIBUTE,
            TABLE_NAME + "." + VALUES,
            TABLE_NAME + "." + CARDINALITY,
    };
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINKEDSKU);
        ALL_COLUMNS.add(ATTRIBUTE);
        ALL_COLUMNS.add(VALUES);
        ALL_COLUMNS.add(CARDINALITY);
    }
    /**
     * Returns true for a null projection, or as soon as one entry is a bare column name or starts
     * with "selectablevariations.". For example, {"values_list"} is true, {"values"} is false
     * because only the constant's string counts, and an empty array is false.
     */
    public static boolean hasColumns(String[] columns) {
        if (columns == null) return true;
        for (String column : columns) {
            if (ALL_COLUMNS.contains(column) || (column != null && column.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
