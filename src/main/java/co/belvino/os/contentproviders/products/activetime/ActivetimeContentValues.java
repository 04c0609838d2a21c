package co.belvino.os.contentproviders.products.activetime;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

import java.util.Date;

/*
 * Active times for the Linked product.
 */
public class ActivetimeContentValues extends AbstractContentValues {
  /**
   * Both updates and inserts built from this object target the activetime table.
   */
  @Override
  public Uri uri() {
    return ActivetimeColumns.CONTENT_URI;
  }

  /**
   * Update row(s) using the values stored by this object and the given selection.
   *
   * @param contentResolver The content resolver to use.
   * @param where The selection to use (can be {@code null}).
   */
  public int update(ContentResolver contentResolver, ActivetimeSelection where) {
    // A null selection passes a null where clause and null arguments, which updates every row in
    // the table.
    return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
  }

  /**
   * Id for the linked product
   *
   * Cannot be {@code null}.
   */
  public ActivetimeContentValues putLinkedid(String value) {
    // This is the only setter here that refuses null, and it has no matching putLinkedidNull.
    if (value == null) throw new IllegalArgumentException("value for linkedid must not be null");
    mContentValues.put(ActivetimeColumns.LINKEDID, value);
    return this;
  }


  /**
   * If the timings are for a repeated event
   */
  public ActivetimeContentValues putRepeat(Boolean value) {
    // Passing null stores SQL NULL, the same result as putRepeatNull.
    mContentValues.put(ActivetimeColumns.REPEAT, value);
    return this;
  }

  public ActivetimeContentValues putRepeatNull() {
    mContentValues.putNull(ActivetimeColumns.REPEAT);
    return this;
  }

  /**
   * Start date by which product becomes active
   *
   * Can be {@code null}.
   */
  public ActivetimeContentValues putStartat(Date value) {
    // Stored as epoch milliseconds, so the Date and Long overloads write the same form; for
    // example, new Date(1000L) stores 1000.
    mContentValues.put(ActivetimeColumns.STARTAT, value == null ? null : value.getTime());
    return this;
  }

  public ActivetimeContentValues putStartatNull() {
    mContentValues.putNull(ActivetimeColumns.STARTAT);
    return this;
  }
  /**
   * Start timestamp by which product becomes active
   */
  public ActivetimeContentValues putStartat(Long value) {
    // A raw millisecond value, matching what the Date overload stores.
    mContentValues.put(ActivetimeColumns.STARTAT, value);
    return this;
  }

  /**
   * End date by which product becomes inactive
   *
   * Can be {@code null}.
   */
  public ActivetimeContentValues putEndat(Date value) {
    // Stored as epoch milliseconds, the same form as putEndat(Long).
    mContentValues.put(ActivetimeColumns.ENDAT, value == null ? null : value.getTime());
    return this;
  }

  public ActivetimeContentValues putEndatNull() {
    mContentValues.putNull(ActivetimeColumns.ENDAT);
    return this;
  }
  /**
   * End timestamp by which product becomes inactive
   */
  public ActivetimeContentValues putEndat(Long value) {
    mContentValues.put(ActivetimeColumns.ENDAT, value);
    return this;
  }

  /**
   * Range is not checked here; any Integer, including null, is stored as given.
   */
  public ActivetimeContentValues putStarthour(Integer value) {
    mContentValues.put(ActivetimeColumns.STARTHOUR, value);
    return this;
  }

  public ActivetimeContentValues putStarthourNull() {
    mContentValues.putNull(ActivetimeColumns.STARTHOUR);
    return this;
  }

  public ActivetimeContentValues putEndhour(Integer value) {
    mContentValues.put(ActivetimeColumns.ENDHOUR, value);
    return this;
  }

  public ActivetimeContentValues putEndhourNull() {
    mContentValues.putNull(ActivetimeColumns.ENDHOUR);
    return this;
  }

  /**
   * Stored as the ordinal of the repeat type.
   */
  public ActivetimeContentValues putRepeattype(RepeatType value) {
    // Reordering or inserting RepeatType constants changes the meaning of rows already stored,
    // because the cursor maps the number back by position.
    mContentValues.put(ActivetimeColumns.REPEATTYPE, value == null ? null : value.ordinal());
    return this;
  }

  public ActivetimeContentValues putRepeattypeNull() {
    mContentValues.putNull(ActivetimeColumns.REPEATTYPE);
    return this;
  }

  public ActivetimeContentValues putEvery(String value) {
    mContentValues.put(ActivetimeColumns.EVERY, value);
    return this;
  }

  public ActivetimeContentValues putEveryNull() {
    mContentValues.putNull(ActivetimeColumns.EVERY);
    return this;
  }
}
