/*
 * Declares the names, content URI and projection of the cardagreement table, and checks whether a
 * requested projection touches that table. The values, cursor and selection classes for this table
 * take their column names and URI from these constants.
 */
package co.belvino.os.contentproviders.orders.cardagreement;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class CardagreementColumns implements BaseColumns {
  public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
  public static final String TABLE_NAME = "cardagreement";
  public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
  /**
   * Built from CONTENT_URI_BASE, so the table path sits directly under the orders authority.
   */
  public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/cardagreement");

  public static final String _ID = "_id";
  public static final String CREATED_AT = "createdat";
  public static final String UPDATED_AT = "updatedat";
  public static final String VERSION = "version";
  /**
   * The agreement's own identifier is kept in a column named id, separate from the row key _id.
   */
  public static final String AGREEMENT_ID = "id";
  public static final String CARDUUID = "carduuid";
  public static final String BUSINESS_ID = "businessId";
  public static final String AGREED_ON = "agreedon";
  public static final String DECLINED_ON = "declinedon";
  public static final String STATUS = "status";
  public static final String EMAIL = "email";

  public static final String DEFAULT_ORDER = TABLE_NAME + "." + "_id";

  // @formatter:off
  public static final String[] FULL_PROJECTION = {
      TABLE_NAME + "." + "_id AS _id",
      TABLE_NAME + "." + "agreedon",
      TABLE_NAME + "." + "declinedon",
      TABLE_NAME + "." + "createdat",
      TABLE_NAME + "." + "updatedat",
      TABLE_NAME + "." + "version",
      TABLE_NAME + "." + "status",
      TABLE_NAME + "." + "id",
      TABLE_NAME + "." + "businessId",
      TABLE_NAME + "." + "email",
      TABLE_NAME + "." + "carduuid"
  };
  // @formatter:on

  private static final Set<String> ALL_COLUMNS = new HashSet<String>();

  static {
    // Holds bare column names only; table-qualified entries such as those in FULL_PROJECTION are
    // matched by the prefix test in hasColumns instead.
    ALL_COLUMNS.add(_ID);
    ALL_COLUMNS.add(AGREED_ON);
    ALL_COLUMNS.add(DECLINED_ON);
    ALL_COLUMNS.add(CREATED_AT);
    ALL_COLUMNS.add(UPDATED_AT);
    ALL_COLUMNS.add(VERSION);
    ALL_COLUMNS.add(STATUS);
    ALL_COLUMNS.add(AGREEMENT_ID);
    ALL_COLUMNS.add(BUSINESS_ID);
    ALL_COLUMNS.add(CARDUUID);
    ALL_COLUMNS.add(EMAIL);

  }

  /**
   * Returns true when the projection is null or when any single entry is a bare column name or
   * starts with "cardagreement."; {"email"} and {"cardagreement.email AS e"} both pass, while an
   * empty array or {"name"} returns false.
   */
  public static boolean hasColumns(String[] projection) {
    if (projection == null) return true;
    for (String c : projection) {
      if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
    }
    return false;
  }

}
