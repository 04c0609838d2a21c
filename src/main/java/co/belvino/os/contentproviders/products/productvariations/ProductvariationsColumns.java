/*
 * Names the productvariations table, its columns and its content URI, and checks whether a
 * projection touches this table. The ContentValues, Cursor and Selection classes of this package
 * import these constants, so changing a column string here changes what all three read or write.
 */
package co.belvino.os.contentproviders.products.productvariations;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class ProductvariationsColumns implements BaseColumns {
    public static final String TABLE_NAME = "productvariations";
    /**
     * Reaches CONTENT_URI_BASE through the class name because it is declared further down; as a
     * compile-time constant string it is already set here, so the URI is the base followed by
     * /productvariations.
     */
    public static final Uri CONTENT_URI = Uri.parse(ProductvariationsColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String LINKEDSKU = "linkedsku";

    public static final String ATTRIBUTE = "attribute";

    public static final String VALUE = "value";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.products";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + LINKEDSKU,
            TABLE_NAME + "." + ATTRIBUTE,
            TABLE_NAME + "." + VALUE,
    };
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINKEDSKU);
        ALL_COLUMNS.add(ATTRIBUTE);
        ALL_COLUMNS.add(VALUE);
    }
    /**
     * A null projection means all columns, so it returns true. Otherwise the first entry that is a
     * bare name in ALL_COLUMNS, or any name starting with "productvariations.", returns true.
     * Example: {"other", "value"} is true at the second entry, while {"other"} and an empty array
     * are false.
     */
    public static boolean hasColumns(String[] columns) {
        if (columns == null) return true;
        for (String column : columns) {
            if (ALL_COLUMNS.contains(column) || (column != null && column.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
