/*
 * Defines the catalogitem table's column names, content URI and authority, plus a fully
 * table-qualified projection. hasColumns checks a projection against these names, using a set
 * filled once in the static block.
 */
package co.belvino.os.contentproviders.products.catalogitem;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class CatalogitemColumns implements BaseColumns {
    public static final String TABLE_NAME = "catalogitem";
    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.products";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/catalogitem");


    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

    public static final String _ID = BaseColumns._ID;

    /**
     * Qualified as "catalogitem._id", matching the qualified form used in FULL_PROJECTION.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    public static final String CATALOGITEMID = "catalogitemid";

    public static final String LINKEDID = "linkedid";

    public static final String DISPLAYORDER = "displayorder";

    public static final String COLOR = "color";


    /**
     * Each entry is qualified with the table name, and _id is aliased back to the bare "_id", so a
     * cursor built from this projection exposes it under that name.
     */
    public static final String[] FULL_PROJECTION  = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CATALOGITEMID,
            TABLE_NAME + "." + LINKEDID,
            TABLE_NAME + "." + DISPLAYORDER,
            TABLE_NAME + "." + COLOR
    };

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CATALOGITEMID);
        ALL_COLUMNS.add(LINKEDID);
        ALL_COLUMNS.add(DISPLAYORDER);
        ALL_COLUMNS.add(COLOR);
    }

    public static boolean hasColumns(String[] projection) {
        // A null projection asks for all columns, so it counts as matching.
        if (projection == null) return true;
        // Returns true as soon as one entry matches, so a projection mixing these names with
        // others still passes; bare names are looked up in the set, and table-qualified ones as in
        // FULL_PROJECTION match by prefix.
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        // Reached only when no entry matched, including for an empty array. For example,
        // {"catalogitem.color"} passes by prefix and {"color"} passes by set lookup, while
        // {"other.color"} ends here.
        return false;
    }

}
