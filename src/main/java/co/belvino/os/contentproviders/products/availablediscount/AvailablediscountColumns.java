/*
 * Holds the content URI, column names and projections for the availablediscount table, which the
 * selection, values and cursor classes in this package use to build queries and read rows.
 * CONTENT_URI joins AUTHORITY and TABLE_NAME, and hasColumns tells whether a projection asks for
 * anything from this table.
 */
package co.belvino.os.contentproviders.products.availablediscount;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class AvailablediscountColumns implements BaseColumns {
  public static final String AUTHORITY = "co.belvino.os.contentproviders.products";

  public static final String TABLE_NAME = "availablediscount";
  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
  
  public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

  public static final String _ID = BaseColumns._ID;
  
  public static final String LINKEDID = "linkedid";
  
  public static final String AVAILABLEDISCOUNTID = "availablediscountid";
  
  public static final String TYPE = "type";
  
  public static final String SCOPE = "scope";
  
  public static final String FIXED = "fixed";
  
  public static final String PERCENTAGE = "percentage";

  public static final String CODE = "code";
  
  /**
   * Unlike the other column names, this one is camel case, so any SQL that names the column must
   * use that exact spelling.
   */
  public static final String APPLIED_BEFORE_TAX = "appliedBeforeTax";
  
  /**
   * FULL_PROJECTION below qualifies each column with the table name and aliases
   * availablediscount._id back to _id; it lists scope after code, not in declaration order.
   */
  public static final String DEFAULT_ORDER = TABLE_NAME + "." +BaseColumns._ID;
  // @formatter:off
  public static final String[] FULL_PROJECTION = new String[] {
      "availablediscount" +"." +BaseColumns._ID+" AS "+_ID, TABLE_NAME+"."+LINKEDID,TABLE_NAME+"."+AVAILABLEDISCOUNTID,TABLE_NAME+"."+TYPE,TABLE_NAME+"."+FIXED,TABLE_NAME+"."+PERCENTAGE,TABLE_NAME+"."+CODE,TABLE_NAME+"."+SCOPE,TABLE_NAME+"."+APPLIED_BEFORE_TAX
  };
  // @formatter:on

  private static final Set<String> ALL_COLUMNS = new HashSet<String>();
  static {
    // Only bare names go in this set; table-qualified names are matched by the prefix test in
    // hasColumns.
    ALL_COLUMNS.add(_ID);
    ALL_COLUMNS.add(LINKEDID);
    ALL_COLUMNS.add(AVAILABLEDISCOUNTID);
    ALL_COLUMNS.add(TYPE);
    ALL_COLUMNS.add(FIXED);
    ALL_COLUMNS.add(PERCENTAGE);
    ALL_COLUMNS.add(CODE);
    ALL_COLUMNS.add(SCOPE);
    ALL_COLUMNS.add(APPLIED_BEFORE_TAX);
  }

  /**
   * A null projection means all columns and returns true; otherwise any bare name or entry
   * starting with "availablediscount." returns true, so {"x", "code"} gives true while {"x"} or an
   * empty array gives false.
   */
  public static boolean hasColumns(String[] projection) {
    if (projection == null) return true;
    for (String c : projection) {
      if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
    }
    return false;
  }




}
