package co.belvino.os.contentproviders.orders.binrange;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code binrange} table.
 */
public class BinrangeSelection extends AbstractSelection<BinrangeSelection> {
  @Override
  public Uri uri() {
    return BinrangeColumns.CONTENT_URI;
  }

  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
   * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the
   *                        default sort order, which may be unordered.
   * @return A {@code BinrangeCursor} object, which is positioned before the first entry, or null.
   */
  public BinrangeCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
    // Returns null when the resolver gives no cursor. Otherwise the raw cursor is wrapped, not
    // copied.
    Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
    if (cursor == null) return null;
    return new BinrangeCursor(cursor);
  }

  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
   * @return A {@code BinrangeCursor} object, which is positioned before the first entry, or null.
   */
  public BinrangeCursor query(ContentResolver contentResolver, String[] projection) {
    return query(contentResolver, projection, null);
  }

  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @return A {@code BinrangeCursor} object, which is positioned before the first entry, or null.
   */
  public BinrangeCursor query(ContentResolver contentResolver) {
    return query(contentResolver, null, null);
  }


  /**
   * Each call adds an equality condition on _id that matches any of the given values. The long
   * values are boxed to objects first because the add methods take an Object array.
   */
  public BinrangeSelection id(long... value) {
    addEquals(BinrangeColumns._ID, toObjectArray(value));
    return this;
  }

  public BinrangeSelection binStart(long... value) {
    addEquals(BinrangeColumns.BIN_START, toObjectArray(value));
    return this;
  }

  public BinrangeSelection binStartNot(long... value) {
    addNotEquals(BinrangeColumns.BIN_START, toObjectArray(value));
    return this;
  }

  public BinrangeSelection binStartGt(long value) {
    addGreaterThan(BinrangeColumns.BIN_START, value);
    return this;
  }

  public BinrangeSelection binStartGtEq(long value) {
    addGreaterThanOrEquals(BinrangeColumns.BIN_START, value);
    return this;
  }

  public BinrangeSelection binStartLt(long value) {
    addLessThan(BinrangeColumns.BIN_START, value);
    return this;
  }

  public BinrangeSelection binStartLtEq(long value) {
    addLessThanOrEquals(BinrangeColumns.BIN_START, value);
    return this;
  }

  /**
   * Takes boxed Long values, unlike binStart, because bin_end may hold SQL NULL and so null values
   * can be passed here.
   */
  public BinrangeSelection binEnd(Long... value) {
    addEquals(BinrangeColumns.BIN_END, value);
    return this;
  }

  public BinrangeSelection binEndNot(Long... value) {
    addNotEquals(BinrangeColumns.BIN_END, value);
    return this;
  }

  /**
   * The range filters take a single primitive, so they cannot be used to compare against NULL.
   */
  public BinrangeSelection binEndGt(long value) {
    addGreaterThan(BinrangeColumns.BIN_END, value);
    return this;
  }

  public BinrangeSelection binEndGtEq(long value) {
    addGreaterThanOrEquals(BinrangeColumns.BIN_END, value);
    return this;
  }

  public BinrangeSelection binEndLt(long value) {
    addLessThan(BinrangeColumns.BIN_END, value);
    return this;
  }

  public BinrangeSelection binEndLtEq(long value) {
    addLessThanOrEquals(BinrangeColumns.BIN_END, value);
    return this;
  }

  public BinrangeSelection country(String... value) {
    addEquals(BinrangeColumns.COUNTRY, value);
    return this;
  }

  public BinrangeSelection countryNot(String... value) {
    addNotEquals(BinrangeColumns.COUNTRY, value);
    return this;
  }

  /**
   * Each value is used as an SQL LIKE pattern, so any % and _ characters in it act as wildcards.
   */
  public BinrangeSelection countryLike(String... country) {
    addLike(BinrangeColumns.COUNTRY, country);
    return this;
  }
}
