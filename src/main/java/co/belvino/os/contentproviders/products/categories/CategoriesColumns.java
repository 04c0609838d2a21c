/*
 * Names the categories table, its columns and its content URI, and decides whether a requested
 * projection touches this table. It shares its authority with the catalogs table, so the two
 * content URIs differ only in the last path segment. The other categories classes take their
 * column names from here, so a rename here reaches them all.
 */
package co.belvino.os.contentproviders.products.categories;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Categories related to items
 */
public class CategoriesColumns implements BaseColumns {
    public static final String TABLE_NAME = "categories";
    /**
     * As in CatalogsColumns, this can refer forward to CONTENT_URI_BASE only through the class
     * name. It gets the full value because that field is a compile-time constant, and the result
     * ends in /categories.
     */
    public static final Uri CONTENT_URI = Uri.parse(CategoriesColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String CATEGORYID = "categoryid";

    public static final String DISPLAYORDER = "displayorder";

    public static final String NAME = "name";

    /**
     * category.categoryid
     */
    public static final String PARENTCATEGORYID = "parentcategoryid";

    public static final String SHORTCODE = "shortcode";

    /**
     * Color associated with this category
     */
    public static final String COLOR = "color";

    /**
     * id of entity this category is linked to
     */
    public static final String LINKEDID = "linkedid";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CATEGORYID,
            TABLE_NAME + "." + DISPLAYORDER,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + PARENTCATEGORYID,
            TABLE_NAME + "." + SHORTCODE,
            TABLE_NAME + "." + COLOR,
            TABLE_NAME + "." + LINKEDID,
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // These are unqualified names. hasColumns also matches table-qualified entries such as
        // the ones in FULL_PROJECTION.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CATEGORYID);
        ALL_COLUMNS.add(DISPLAYORDER);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(PARENTCATEGORYID);
        ALL_COLUMNS.add(SHORTCODE);
        ALL_COLUMNS.add(COLOR);
        ALL_COLUMNS.add(LINKEDID);
    }

    /**
     * A null projection means all columns and gives true, and an empty array gives false. A bare
     * "name" gives true both here and in CatalogsColumns, since both tables have that column,
     * while "catalogs.name" gives false here.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
