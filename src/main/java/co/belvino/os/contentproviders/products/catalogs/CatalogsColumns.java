/*
 * Names the catalogs table, its columns and its content URI, and decides whether a requested
 * projection touches this table. The ContentValues, Selection and Cursor classes in this package
 * take their column names and URI from these constants, so renaming a column here changes all of
 * them at once. FULL_PROJECTION and DEFAULT_ORDER qualify every column with the table name, while
 * hasColumns accepts both bare and qualified names.
 */
package co.belvino.os.contentproviders.products.catalogs;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Catalogs: in the POS, a sub section of the business inventory.
 */
public class CatalogsColumns implements BaseColumns {
    public static final String TABLE_NAME = "catalogs";
    /**
     * CONTENT_URI_BASE is declared further down. Naming it through the class is what lets this
     * forward reference compile. Because that field is a compile-time constant, its full value is
     * already in place here, so the URI is the authority followed by /catalogs.
     */
    public static final Uri CONTENT_URI = Uri.parse(CatalogsColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String CATALOGID = "catalogid";

    public static final String CREATEDAT = "createdat";

    public static final String UPDATEDAT = "updatedat";

    public static final String BUSINESSID = "businessid";

    public static final String NAME = "name";

    public static final String PRICEBOOKID = "pricebookid";

    /**
     * Restrictions for products in this catalog
     */
    public static final String RESTRICTIONS = "restrictions";

    /**
     * Restrictions applied for this catalog
     */
    public static final String APPLIED_RESTRICTIONS = "applied_restrictions";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CATALOGID,
            TABLE_NAME + "." + CREATEDAT,
            TABLE_NAME + "." + UPDATEDAT,
            TABLE_NAME + "." + BUSINESSID,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + PRICEBOOKID,
            TABLE_NAME + "." + RESTRICTIONS,
            TABLE_NAME + "." + APPLIED_RESTRICTIONS,
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // This set holds bare column names, not the table-qualified forms in FULL_PROJECTION;
        // hasColumns matches those forms separately, by their table prefix.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CATALOGID);
        ALL_COLUMNS.add(CREATEDAT);
        ALL_COLUMNS.add(UPDATEDAT);
        ALL_COLUMNS.add(BUSINESSID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(PRICEBOOKID);
        ALL_COLUMNS.add(RESTRICTIONS);
        ALL_COLUMNS.add(APPLIED_RESTRICTIONS);
    }

    /**
     * A null projection counts as all columns and gives true, and an empty array gives false.
     * Otherwise one matching entry is enough: {"name"} and {"catalogs.xyz"} both give true even
     * though xyz is no column, while {"categories.name"} gives false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
