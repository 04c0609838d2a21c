/*
 * Holds the content URI, column names and projections for the activetime table, which the
 * selection, values and cursor classes in this package use to query and read rows. CONTENT_URI
 * joins AUTHORITY and TABLE_NAME, and hasColumns checks whether a projection asks for anything
 * from this table.
 */
package co.belvino.os.contentproviders.products.activetime;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class ActivetimeColumns implements BaseColumns {
  public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

  public static final String TABLE_NAME = "activetime";
  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
  
  public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

  public static final String _ID = BaseColumns._ID;
  
  public static final String LINKEDID = "linkedid";
  
  public static final String REPEAT = "repeat";
  
  public static final String STARTAT = "startat";
  
  public static final String ENDAT = "endat";
  
  public static final String STARTHOUR = "starthour";
  
  public static final String ENDHOUR = "endhour";
  
  public static final String REPEATTYPE = "repeattype";
  
  public static final String EVERY = "every";
  
  /**
   * FULL_PROJECTION below qualifies every column the same way and aliases activetime._id back to
   * _id, so cursors still find a column named _id.
   */
  public static final String DEFAULT_ORDER = TABLE_NAME + "." +BaseColumns._ID;
  // @formatter:off
  public static final String[] FULL_PROJECTION = new String[] {
      "activetime" +"." +BaseColumns._ID+" AS "+_ID, TABLE_NAME+"."+LINKEDID,TABLE_NAME+"."+REPEAT,TABLE_NAME+"."+STARTAT,TABLE_NAME+"."+ENDAT,TABLE_NAME+"."+STARTHOUR,TABLE_NAME+"."+ENDHOUR,TABLE_NAME+"."+REPEATTYPE,TABLE_NAME+"."+EVERY
  };
  // @formatter:on

  private static final Set<String> ALL_COLUMNS = new HashSet<String>();
  static {
    // Only bare names go in this set; table-qualified names are matched by the prefix test in
    // hasColumns.
    ALL_COLUMNS.add(_ID);
    ALL_COLUMNS.add(LINKEDID);
    ALL_COLUMNS.add(REPEAT);
    ALL_COLUMNS.add(STARTAT);
    ALL_COLUMNS.add(ENDAT);
    ALL_COLUMNS.add(STARTHOUR);
    ALL_COLUMNS.add(ENDHOUR);
    ALL_COLUMNS.add(REPEATTYPE);
    ALL_COLUMNS.add(EVERY);
  }

  /**
   * A null projection means all columns and returns true; otherwise any bare column name or any
   * entry starting with "activetime." returns true, so {"x", "activetime.every"} gives true while
   * {"x"} or an empty array gives false.
   */
  public static boolean hasColumns(String[] projection) {
    if (projection == null) return true;
    for (String c : projection) {
      if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
    }
    return false;
  }




}
