package co.belvino.os.contentproviders.products.availablediscount;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Selection for the {@code availablediscount} table.
 */
public class AvailablediscountSelection extends AbstractSelection<AvailablediscountSelection> {
  /**
   * Queries from this selection go to the availablediscount table.
   */
  @Override
  public Uri uri() {
    return AvailablediscountColumns.CONTENT_URI;
  }

  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
   * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
   * @return A <code>AvailablediscountCursor</code> object, which is positioned before the first entry, or null.
   */
  public AvailablediscountCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
    // A null cursor from the resolver is passed through as null.
    Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
    if (cursor == null) return null;
    return new AvailablediscountCursor(cursor);
  }
  
  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
   * @return A <code>AvailablediscountCursor</code> object, which is positioned before the first entry, or null.
   */
  public AvailablediscountCursor query(ContentResolver contentResolver, String[] projection) {
    return query(contentResolver, projection, null);
  }


  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @return A <code>AvailablediscountCursor</code> object, which is positioned before the first entry, or null.
   */
  public AvailablediscountCursor query(ContentResolver contentResolver) {
    return query(contentResolver, null, null);
  }


  /**
   * Primitive ids are boxed so they can go through the shared equality helper.
   */
  public AvailablediscountSelection id(long... value) {
    addEquals(AvailablediscountColumns._ID, toObjectArray(value));
    return this;
  }

  public AvailablediscountSelection linkedid(String... value) {
    addEquals(AvailablediscountColumns.LINKEDID, value);
    return this;
  }

  public AvailablediscountSelection linkedidNot(String... value) {
    addNotEquals(AvailablediscountColumns.LINKEDID, value);
    return this;
  }

  /**
   * Each value is used as a LIKE pattern, so callers supply their own wildcards.
   */
  public AvailablediscountSelection linkedidLike(String... value) {
    addLike(AvailablediscountColumns.LINKEDID, value);
    return this;
  }

  public AvailablediscountSelection availablediscountid(String... value) {
    addEquals(AvailablediscountColumns.AVAILABLEDISCOUNTID, value);
    return this;
  }

  public AvailablediscountSelection availablediscountidNot(String... value) {
    addNotEquals(AvailablediscountColumns.AVAILABLEDISCOUNTID, value);
    return this;
  }

  public AvailablediscountSelection availablediscountidLike(String... value) {
    addLike(AvailablediscountColumns.AVAILABLEDISCOUNTID, value);
    return this;
  }

  /**
   * Compared against stored ordinals, so the enum order must match what was written.
   */
  public AvailablediscountSelection type(DiscountType... value) {
    addEquals(AvailablediscountColumns.TYPE, value);
    return this;
  }

  public AvailablediscountSelection typeNot(DiscountType... value) {
    addNotEquals(AvailablediscountColumns.TYPE, value);
    return this;
  }

  public AvailablediscountSelection scope(DiscountScope... value) {
    addEquals(AvailablediscountColumns.SCOPE, value);
    return this;
  }

  public AvailablediscountSelection scopeNot(DiscountScope... value) {
    addNotEquals(AvailablediscountColumns.SCOPE, value);
    return this;
  }

  public AvailablediscountSelection fixed(Integer... value) {
    addEquals(AvailablediscountColumns.FIXED, value);
    return this;
  }

  public AvailablediscountSelection fixedNot(Integer... value) {
    addNotEquals(AvailablediscountColumns.FIXED, value);
    return this;
  }

  public AvailablediscountSelection fixedGt(int value) {
    addGreaterThan(AvailablediscountColumns.FIXED, value);
    return this;
  }

  public AvailablediscountSelection fixedGtEq(int value) {
    addGreaterThanOrEquals(AvailablediscountColumns.FIXED, value);
    return this;
  }

  public AvailablediscountSelection fixedLt(int value) {
    addLessThan(AvailablediscountColumns.FIXED, value);
    return this;
  }

  public AvailablediscountSelection fixedLtEq(int value) {
    addLessThanOrEquals(AvailablediscountColumns.FIXED, value);
    return this;
  }

  /**
   * Exact equality on a float column can miss values that differ only by rounding; the range
   * methods below avoid that.
   */
  public AvailablediscountSelection percentage(Float... value) {
    addEquals(AvailablediscountColumns.PERCENTAGE, value);
    return this;
  }

  public AvailablediscountSelection percentageNot(Float... value) {
    addNotEquals(AvailablediscountColumns.PERCENTAGE, value);
    return this;
  }

  public AvailablediscountSelection percentageGt(float value) {
    addGreaterThan(AvailablediscountColumns.PERCENTAGE, value);
    return this;
  }

  public AvailablediscountSelection percentageGtEq(float value) {
    addGreaterThanOrEquals(AvailablediscountColumns.PERCENTAGE, value);
    return this;
  }

  public AvailablediscountSelection percentageLt(float value) {
    addLessThan(AvailablediscountColumns.PERCENTAGE, value);
    return this;
  }

  public AvailablediscountSelection percentageLtEq(float value) {
    addLessThanOrEquals(AvailablediscountColumns.PERCENTAGE, value);
    return this;
  }

  public AvailablediscountSelection code(String... value) {
    addEquals(AvailablediscountColumns.CODE, value);
    return this;
  }

  public AvailablediscountSelection codeNot(String... value) {
    addNotEquals(AvailablediscountColumns.CODE, value);
    return this;
  }

  public AvailablediscountSelection codeLike(String... value) {
    addLike(AvailablediscountColumns.CODE, value);
    return this;
  }

  /**
   * A single Boolean is wrapped into an array for the equality helper.
   */
  public AvailablediscountSelection appliedBeforeTax(Boolean value) {
    addEquals(AvailablediscountColumns.APPLIED_BEFORE_TAX, toObjectArray(value));
    return this;
  }



}
