/*
 * Constants for the links table of the orders content provider: its content URI, the four column
 * names plus _id, a projection qualified with "links.", and a default sort order. hasColumns
 * relies on ALL_COLUMNS, which the static block fills with the bare names.
 */
package co.belvino.os.contentproviders.orders.links;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class LinksColumns implements BaseColumns {
    public static final String TABLE_NAME = "links";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = BaseColumns._ID;
    public static final String LINKEDID = "linkedid";
    public static final String HREF = "href";
    public static final String REL = "rel";
    public static final String METHOD = "method";

    /**
     * Evaluates to "links._id".
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS _id",
            TABLE_NAME + "." + LINKEDID,
            TABLE_NAME + "." + HREF,
            TABLE_NAME + "." + REL,
            TABLE_NAME + "." + METHOD,
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection stands for all columns and so counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // Bare names match via the set; entries qualified with this table's name match too.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        // An empty array also ends here.
        return false;
    }

    /**
     * Lists bare names only; keep it in step with FULL_PROJECTION.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINKEDID);
        ALL_COLUMNS.add(HREF);
        ALL_COLUMNS.add(REL);
        ALL_COLUMNS.add(METHOD);
    }
}
