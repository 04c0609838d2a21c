/*
 * Defines the column names, content URI, default sort order and full projection of the
 * orderamounts table as string constants. These constants are the keys used by the content-values
 * setters and the cursor getters. At class load a static block fills ALL_COLUMNS with the bare
 * column names. hasColumns checks a projection against that set, and also against the table-name
 * prefix used in FULL_PROJECTION, to tell whether the projection refers to this table.
 */
package co.belvino.os.contentproviders.orders.orderamounts;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementing BaseColumns also brings in _COUNT. The _ID declared below hides BaseColumns._ID but
 * has the same "_id" value, so both names resolve to one column.
 */
public class OrderamountsColumns implements BaseColumns {
  public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
  /**
   * Scheme plus authority only; CONTENT_URI appends "/" and the table name as the single path
   * segment.
   */
  public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

  public static final String TABLE_NAME = "orderamounts";
  /**
   * Parsed once when the class loads, so every user shares the same Uri instance.
   */
  public static final Uri CONTENT_URI = Uri.parse(OrderamountsColumns.CONTENT_URI_BASE + "/" + TABLE_NAME);

  /**
   * Primary key.
   */
  public static final String _ID = "_id";

  /**
   * Text column; its content-values setter rejects null, as does the currency setter.
   */
  public static final String ORDERID = "orderid";

  public static final String CURRENCY = "currency";

  /**
   * From here on every amount column is written with a Long setter and read with a Long getter.
   */
  public static final String SUBTOTAL = "subtotal";

  public static final String DISCOUNTTOTAL = "discounttotal";

  public static final String FEETOTAL = "feetotal";

  public static final String TAXTOTAL = "taxtotal";

  public static final String NETTOTAL = "nettotal";

  /**
   * Five groups (authorized, captured, refunded, saved, voided) each repeat the same four amounts,
   * with the group name as an underscore prefix: 20 columns, plus the 8 above, for 28 in all.
   */
  public static final String AUTHORIZEDTOTALS_TRANSACTIONAMOUNT = "authorizedtotals_transactionamount";

  public static final String AUTHORIZEDTOTALS_ORDERAMOUNT = "authorizedtotals_orderamount";

  public static final String AUTHORIZEDTOTALS_TIPAMOUNT = "authorizedtotals_tipamount";

  public static final String AUTHORIZEDTOTALS_CASHBACKAMOUNT = "authorizedtotals_cashbackamount";

  public static final String CAPTUREDTOTALS_TRANSACTIONAMOUNT = "capturedtotals_transactionamount";

  public static final String CAPTUREDTOTALS_ORDERAMOUNT = "capturedtotals_orderamount";

  public static final String CAPTUREDTOTALS_TIPAMOUNT = "capturedtotals_tipamount";

  public static final String CAPTUREDTOTALS_CASHBACKAMOUNT = "capturedtotals_cashbackamount";

  public static final String REFUNDEDTOTALS_TRANSACTIONAMOUNT = "refundedtotals_transactionamount";

  public static final String REFUNDEDTOTALS_ORDERAMOUNT = "refundedtotals_orderamount";

  public static final String REFUNDEDTOTALS_TIPAMOUNT = "refundedtotals_tipamount";

  public static final String REFUNDEDTOTALS_CASHBACKAMOUNT = "refundedtotals_cashbackamount";

  public static final String SAVEDTOTALS_TRANSACTIONAMOUNT = "savedtotals_transactionamount";

  public static final String SAVEDTOTALS_ORDERAMOUNT = "savedtotals_orderamount";

  public static final String SAVEDTOTALS_TIPAMOUNT = "savedtotals_tipamount";

  public static final String SAVEDTOTALS_CASHBACKAMOUNT = "savedtotals_cashbackamount";

  public static final String VOIDEDTOTALS_TRANSACTIONAMOUNT = "voidedtotals_transactionamount";

  public static final String VOIDEDTOTALS_ORDERAMOUNT = "voidedtotals_orderamount";

  public static final String VOIDEDTOTALS_TIPAMOUNT = "voidedtotals_tipamount";

  public static final String VOIDEDTOTALS_CASHBACKAMOUNT = "voidedtotals_cashbackamount";

  /**
   * Qualified with the table name so the sort stays unambiguous if the query joins another table
   * that also has an _id column; with no direction given, SQL sorts ascending.
   */
  public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;
  // @formatter:off
  public static final String[] FULL_PROJECTION = {
      TABLE_NAME + "." +_ID + " AS " + _ID
      , TABLE_NAME + "." +ORDERID
      , TABLE_NAME + "." +CURRENCY
      , TABLE_NAME + "." +SUBTOTAL
      , TABLE_NAME + "." +DISCOUNTTOTAL
      , TABLE_NAME + "." +FEETOTAL
      , TABLE_NAME + "." +TAXTOTAL
      , TABLE_NAME + "." +NETTOTAL
      , TABLE_NAME + "." +AUTHORIZEDTOTALS_TRANSACTIONAMOUNT
      , TABLE_NAME + "." +AUTHORIZEDTOTALS_ORDERAMOUNT
      , TABLE_NAME + "." +AUTHORIZEDTOTALS_TIPAMOUNT
      , TABLE_NAME + "." +AUTHORIZEDTOTALS_CASHBACKAMOUNT
      , TABLE_NAME + "." +CAPTUREDTOTALS_TRANSACTIONAMOUNT
      , TABLE_NAME + "." +CAPTUREDTOTALS_ORDERAMOUNT
      , TABLE_NAME + "." +CAPTUREDTOTALS_TIPAMOUNT
      , TABLE_NAME + "." +CAPTUREDTOTALS_CASHBACKAMOUNT
      , TABLE_NAME + "." +REFUNDEDTOTALS_TRANSACTIONAMOUNT
      , TABLE_NAME + "." +REFUNDEDTOTALS_ORDERAMOUNT
      , TABLE_NAME + "." +REFUNDEDTOTALS_TIPAMOUNT
      , TABLE_NAME + "." +REFUNDEDTOTALS_CASHBACKAMOUNT
      , TABLE_NAME + "." +SAVEDTOTALS_TRANSACTIONAMOUNT
      , TABLE_NAME + "." +SAVEDTOTALS_ORDERAMOUNT
      , TABLE_NAME + "." +SAVEDTOTALS_TIPAMOUNT
      , TABLE_NAME + "." +SAVEDTOTALS_CASHBACKAMOUNT
      , TABLE_NAME + "." +VOIDEDTOTALS_TRANSACTIONAMOUNT
      , TABLE_NAME + "." +VOIDEDTOTALS_ORDERAMOUNT
      , TABLE_NAME + "." +VOIDEDTOTALS_TIPAMOUNT
      , TABLE_NAME + "." +VOIDEDTOTALS_CASHBACKAMOUNT
  };
  // @formatter:on

  private static final Set<String> ALL_COLUMNS = new HashSet<String>();

  static {
    // This set has to list exactly the same columns as the constants above, because hasColumns
    // checks bare names against it alone.
    ALL_COLUMNS.add(_ID);
    ALL_COLUMNS.add(ORDERID);
    ALL_COLUMNS.add(CURRENCY);
    ALL_COLUMNS.add(SUBTOTAL);
    ALL_COLUMNS.add(DISCOUNTTOTAL);
    ALL_COLUMNS.add(FEETOTAL);
    ALL_COLUMNS.add(TAXTOTAL);
    ALL_COLUMNS.add(NETTOTAL);
    // The set holds only bare names, so contains() matches entries like "subtotal"; qualified
    // entries are caught by the prefix test in hasColumns instead.
    ALL_COLUMNS.add(AUTHORIZEDTOTALS_TRANSACTIONAMOUNT);
    ALL_COLUMNS.add(AUTHORIZEDTOTALS_ORDERAMOUNT);
    ALL_COLUMNS.add(AUTHORIZEDTOTALS_TIPAMOUNT);
    ALL_COLUMNS.add(AUTHORIZEDTOTALS_CASHBACKAMOUNT);
    ALL_COLUMNS.add(CAPTUREDTOTALS_TRANSACTIONAMOUNT);
    ALL_COLUMNS.add(CAPTUREDTOTALS_ORDERAMOUNT);
    ALL_COLUMNS.add(CAPTUREDTOTALS_TIPAMOUNT);
    ALL_COLUMNS.add(CAPTUREDTOTALS_CASHBACKAMOUNT);
    ALL_COLUMNS.add(REFUNDEDTOTALS_TRANSACTIONAMOUNT);
    ALL_COLUMNS.add(REFUNDEDTOTALS_ORDERAMOUNT);
    ALL_COLUMNS.add(REFUNDEDTOTALS_TIPAMOUNT);
    ALL_COLUMNS.add(REFUNDEDTOTALS_CASHBACKAMOUNT);
    ALL_COLUMNS.add(SAVEDTOTALS_TRANSACTIONAMOUNT);
    ALL_COLUMNS.add(SAVEDTOTALS_ORDERAMOUNT);
    ALL_COLUMNS.add(SAVEDTOTALS_TIPAMOUNT);
    ALL_COLUMNS.add(SAVEDTOTALS_CASHBACKAMOUNT);
    ALL_COLUMNS.add(VOIDEDTOTALS_TRANSACTIONAMOUNT);
    ALL_COLUMNS.add(VOIDEDTOTALS_ORDERAMOUNT);
    ALL_COLUMNS.add(VOIDEDTOTALS_TIPAMOUNT);
    ALL_COLUMNS.add(VOIDEDTOTALS_CASHBACKAMOUNT);
  }

  /**
   * Returns true as soon as one entry matches. For example, {"foo", "nettotal"} fails on "foo",
   * matches "nettotal" and returns true, while {"foo"} returns false.
   */
  public static boolean hasColumns(String[] projection) {
    // A null projection asks for all columns in ContentResolver queries, so it counts as touching
    // this table.
    if (projection == null) return true;
    for (String c : projection) {
      // Matching is on bare names such as "subtotal", and table-qualified entries like
      // "orderamounts.subtotal" also count as matches here.
      if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
    }
    // Reached when no entry matched, which includes an empty array and an array holding only
    // nulls.
    return false;
  }

}
