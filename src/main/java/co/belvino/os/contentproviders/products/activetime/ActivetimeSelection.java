package co.belvino.os.contentproviders.products.activetime;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code activetime} table.
 */
public class ActivetimeSelection extends AbstractSelection<ActivetimeSelection> {
  /**
   * All queries from this selection go to the activetime table.
   */
  @Override
  public Uri uri() {
    return ActivetimeColumns.CONTENT_URI;
  }

  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
   * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
   * @return A <code>ActivetimeCursor</code> object, which is positioned before the first entry, or null.
   */
  public ActivetimeCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
    // A null cursor from the resolver is passed through as null instead of being wrapped.
    Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
    if (cursor == null) return null;
    return new ActivetimeCursor(cursor);
  }
  
  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
   * @return A <code>ActivetimeCursor</code> object, which is positioned before the first entry, or null.
   */
  public ActivetimeCursor query(ContentResolver contentResolver, String[] projection) {
    // A null sort order leaves ordering to the provider.
    return query(contentResolver, projection, null);
  }


  /**
   * Query the given content resolver using this selection.
   *
   * @param contentResolver The content resolver to query.
   * @return A <code>ActivetimeCursor</code> object, which is positioned before the first entry, or null.
   */
  public ActivetimeCursor query(ContentResolver contentResolver) {
    return query(contentResolver, null, null);
  }


  /**
   * Primitive ids are boxed so they can go through the shared equality helper.
   */
  public ActivetimeSelection id(long... value) {
    addEquals(ActivetimeColumns._ID, toObjectArray(value));
    return this;
  }

  /**
   * Several values give one condition per value on linkedid.
   */
  public ActivetimeSelection linkedid(String... value) {
    addEquals(ActivetimeColumns.LINKEDID, value);
    return this;
  }

  public ActivetimeSelection linkedidNot(String... value) {
    addNotEquals(ActivetimeColumns.LINKEDID, value);
    return this;
  }

  /**
   * Each value is used as a LIKE pattern, so callers supply their own wildcards.
   */
  public ActivetimeSelection linkedidLike(String... value) {
    addLike(ActivetimeColumns.LINKEDID, value);
    return this;
  }

  /**
   * A single Boolean is wrapped into an array for the equality helper.
   */
  public ActivetimeSelection repeat(Boolean value) {
    addEquals(ActivetimeColumns.REPEAT, toObjectArray(value));
    return this;
  }

  /**
   * The Date overload and the Long overload below both compare against the stored millisecond
   * column.
   */
  public ActivetimeSelection startat(Date... value) {
    addEquals(ActivetimeColumns.STARTAT, value);
    return this;
  }

  public ActivetimeSelection startatNot(Date... value) {
    addNotEquals(ActivetimeColumns.STARTAT, value);
    return this;
  }

  public ActivetimeSelection startat(Long... value) {
    addEquals(ActivetimeColumns.STARTAT, value);
    return this;
  }

  /**
   * Strictly later than the given date; startatAfterEq includes it.
   */
  public ActivetimeSelection startatAfter(Date value) {
    addGreaterThan(ActivetimeColumns.STARTAT, value);
    return this;
  }

  public ActivetimeSelection startatAfterEq(Date value) {
    addGreaterThanOrEquals(ActivetimeColumns.STARTAT, value);
    return this;
  }

  public ActivetimeSelection startatBefore(Date value) {
    addLessThan(ActivetimeColumns.STARTAT, value);
    return this;
  }

  public ActivetimeSelection startatBeforeEq(Date value) {
    addLessThanOrEquals(ActivetimeColumns.STARTAT, value);
    return this;
  }

  public ActivetimeSelection endat(Date... value) {
    addEquals(ActivetimeColumns.ENDAT, value);
    return this;
  }

  public ActivetimeSelection endatNot(Date... value) {
    addNotEquals(ActivetimeColumns.ENDAT, value);
    return this;
  }

  public ActivetimeSelection endat(Long... value) {
    addEquals(ActivetimeColumns.ENDAT, value);
    return this;
  }

  public ActivetimeSelection endatAfter(Date value) {
    addGreaterThan(ActivetimeColumns.ENDAT, value);
    return this;
  }

  public ActivetimeSelection endatAfterEq(Date value) {
    addGreaterThanOrEquals(ActivetimeColumns.ENDAT, value);
    return this;
  }

  public ActivetimeSelection endatBefore(Date value) {
    addLessThan(ActivetimeColumns.ENDAT, value);
    return this;
  }

  public ActivetimeSelection endatBeforeEq(Date value) {
    addLessThanOrEquals(ActivetimeColumns.ENDAT, value);
    return this;
  }

  /**
   * Integer values here may be null, unlike the int range helpers below.
   */
  public ActivetimeSelection starthour(Integer... value) {
    addEquals(ActivetimeColumns.STARTHOUR, value);
    return this;
  }

  public ActivetimeSelection starthourNot(Integer... value) {
    addNotEquals(ActivetimeColumns.STARTHOUR, value);
    return this;
  }

  /**
   * Primitive int, so a null bound cannot be passed.
   */
  public ActivetimeSelection starthourGt(int value) {
    addGreaterThan(ActivetimeColumns.STARTHOUR, value);
    return this;
  }

  public ActivetimeSelection starthourGtEq(int value) {
    addGreaterThanOrEquals(ActivetimeColumns.STARTHOUR, value);
    return this;
  }

  public ActivetimeSelection starthourLt(int value) {
    addLessThan(ActivetimeColumns.STARTHOUR, value);
    return this;
  }

  public ActivetimeSelection starthourLtEq(int value) {
    addLessThanOrEquals(ActivetimeColumns.STARTHOUR, value);
    return this;
  }

  public ActivetimeSelection endhour(Integer... value) {
    addEquals(ActivetimeColumns.ENDHOUR, value);
    return this;
  }

  public ActivetimeSelection endhourNot(Integer... value) {
    addNotEquals(ActivetimeColumns.ENDHOUR, value);
    return this;
  }

  public ActivetimeSelection endhourGt(int value) {
    addGreaterThan(ActivetimeColumns.ENDHOUR, value);
    return this;
  }

  public ActivetimeSelection endhourGtEq(int value) {
    addGreaterThanOrEquals(ActivetimeColumns.ENDHOUR, value);
    return this;
  }

  public ActivetimeSelection endhourLt(int value) {
    addLessThan(ActivetimeColumns.ENDHOUR, value);
    return this;
  }

  public ActivetimeSelection endhourLtEq(int value) {
    addLessThanOrEquals(ActivetimeColumns.ENDHOUR, value);
    return this;
  }

  /**
   * Enums are passed through unchanged; the stored column holds ordinals.
   */
  public ActivetimeSelection repeattype(RepeatType... value) {
    addEquals(ActivetimeColumns.REPEATTYPE, value);
    return this;
  }

  public ActivetimeSelection repeattypeNot(RepeatType... value) {
    addNotEquals(ActivetimeColumns.REPEATTYPE, value);
    return this;
  }

  /**
   * Exact match on every; use everyLike for patterns.
   */
  public ActivetimeSelection every(String... value) {
    addEquals(ActivetimeColumns.EVERY, value);
    return this;
  }

  public ActivetimeSelection everyNot(String... value) {
    addNotEquals(ActivetimeColumns.EVERY, value);
    return this;
  }

  public ActivetimeSelection everyLike(String... value) {
    addLike(ActivetimeColumns.EVERY, value);
    return this;
  }



}
