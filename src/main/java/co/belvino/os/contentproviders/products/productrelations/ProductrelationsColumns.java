/*
 * Defines the productrelations table's name, its seven column names and its content URI as string
 * constants. It also provides a table-qualified projection and a set of bare names that hasColumns
 * uses to tell whether a projection refers to this table. The content-values and selection
 * builders address rows through CONTENT_URI.
 */
package co.belvino.os.contentproviders.products.productrelations;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Product Relations
 */
public class ProductrelationsColumns implements BaseColumns {
    public static final String TABLE_NAME = "productrelations";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    /**
     * The authority is the same one ProductsColumns uses, so the two content URIs differ only in
     * the final path segment: productrelations here, products there.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = "_id";

    public static final String PRODUCTID = "productid";

    public static final String PRICE = "price";

    public static final String CURRENCY = "currency";

    public static final String RELATIONCOUNT = "relationcount";

    public static final String RELATEDPRODUCTID = "relatedproductid";

    public static final String TYPE = "type";

    /**
     * Resolves to "productrelations._id"; the table prefix keeps the order unambiguous against the
     * _id column that products also has.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + PRODUCTID,
            TABLE_NAME + "." + PRICE,
            TABLE_NAME + "." + CURRENCY,
            TABLE_NAME + "." + RELATIONCOUNT,
            TABLE_NAME + "." + RELATEDPRODUCTID,
            TABLE_NAME + "." + TYPE
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // The seven adds match the seven constants and the seven projection entries, so a new
        // column belongs in all three places.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(PRODUCTID);
        ALL_COLUMNS.add(PRICE);
        ALL_COLUMNS.add(CURRENCY);
        ALL_COLUMNS.add(RELATIONCOUNT);
        ALL_COLUMNS.add(RELATEDPRODUCTID);
        ALL_COLUMNS.add(TYPE);
    }

    /**
     * Returns true for a null projection; otherwise returns true on the first entry that names a
     * column of this table. Bare "_id", "productid" and "type" also exist in ProductsColumns, so a
     * projection of just "type" matches both classes.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // Matches bare column names; a qualified entry such as "productrelations.price" is
            // not in the set but counts through its table prefix.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }
}
