/*
 * Names the binrange table and its columns, builds its content URI, and supplies a qualified
 * projection, a default id order and a check that a projection refers to this table.
 */
package co.belvino.os.contentproviders.orders.binrange;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class BinrangeColumns implements BaseColumns {
  public static final String TABLE_NAME = "binrange";
  /**
   * CONTENT_URI_BASE is declared lower down, but as a constant built only from literals it is
   * folded in at compile time, so the URI gets the full authority.
   */
  public static final Uri CONTENT_URI = Uri.parse(BinrangeColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

  /**
   * Primary key.
   */
  public static final String _ID = "_id";

  public static final String BIN_START = "bin_start";

  public static final String BIN_END = "bin_end";

  public static final String COUNTRY = "country";

  public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

  // @formatter:off
  public static final String[] FULL_PROJECTION = new String[] {
      TABLE_NAME + "." + BinrangeColumns._ID + " AS _id",
      TABLE_NAME + "." + BinrangeColumns.BIN_START,
      TABLE_NAME + "." + BinrangeColumns.BIN_END,
      TABLE_NAME + "." + BinrangeColumns.COUNTRY,
  };
  // @formatter:on

  public static final String CONTENT_URI_BASE = "content://" + BinrangeColumns.AUTHORITY;

  public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";

  private static final Set<String> ALL_COLUMNS = new HashSet<String>();

  static {
    ALL_COLUMNS.add(_ID);
    ALL_COLUMNS.add(BIN_START);
    ALL_COLUMNS.add(BIN_END);
    ALL_COLUMNS.add(COUNTRY);
  }

  /**
   * A null projection means all columns, so it counts; otherwise one bare column name or one name
   * prefixed with "binrange." is enough, e.g. {"x", "binrange.country"} gives true and an empty
   * array gives false.
   */
  public static boolean hasColumns(String[] projection) {
    if (projection == null) return true;
    for (String c : projection) {
      if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
    }
    return false;
  }
}
