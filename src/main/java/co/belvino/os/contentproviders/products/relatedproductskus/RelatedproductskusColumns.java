/*
 * Names the relatedproductskus table, its columns and its content URI, and tests whether a
 * projection refers to this table. The type column holds the number that
 * RelatedproductskusContentValues derives from a ProductRelationType. RelatedproductskusCursor
 * turns that number back into the enum.
 */
package co.belvino.os.contentproviders.products.relatedproductskus;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class RelatedproductskusColumns implements BaseColumns {
    public static final String TABLE_NAME = "relatedproductskus";
    /**
     * Uses the class-qualified name because CONTENT_URI_BASE is declared below. Being a
     * compile-time constant, its value is already inlined here, so the URI is the base plus
     * /relatedproductskus.
     */
    public static final Uri CONTENT_URI = Uri.parse(RelatedproductskusColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * Product ID
     */
    public static final String RELATEDPRODUCTID = "relatedproductid";

    /**
     * Related product sku
     */
    public static final String RELATEDPRODUCTSKU = "relatedproductsku";

    /**
     * Related product Type
     */
    public static final String TYPE = "type";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.products";

    /**
     * Orders by primary key, prefixed with the table name so the clause stays unambiguous if the
     * query names another table that also has an _id column.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + RELATEDPRODUCTID,
            TABLE_NAME + "." + RELATEDPRODUCTSKU,
            TABLE_NAME + "." + TYPE,
    };
    /**
     * Holds only bare column names. hasColumns checks these names and accepts table-prefixed names
     * by their prefix alone.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(RELATEDPRODUCTID);
        ALL_COLUMNS.add(RELATEDPRODUCTSKU);
        ALL_COLUMNS.add(TYPE);
    }
    /**
     * Null means all columns and gives true. Otherwise one matching entry is enough. Example:
     * {"type"} or {"relatedproductskus.anything"} is true, while {"sku"} or an empty array is
     * false.
     */
    public static boolean hasColumns(String[] columns) {
        if (columns == null) return true;
        for (String column : columns) {
            if (ALL_COLUMNS.contains(column) || (column != null && column.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
