package co.belvino.os.contentproviders.products.activetime;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

import java.util.Date;

/*
 * Active times for the Linked product.
 */
public class ActivetimeCursor extends AbstractCursor {
  /**
   * Wraps the cursor; every getter reads the row at the current position.
   */
  public ActivetimeCursor(Cursor cursor) {
    super(cursor);
  }


  /**
   * Id for the linked product
   */
  public String getLinkedid() {
    // Throws if the linkedid column is not in the cursor's projection.
    String res = getString(getCachedColumnIndexOrThrow(ActivetimeColumns.LINKEDID));
    return res;
  }

  /**
   * If the timings are for a repeated event
   * Can be {@code null}.
   */
  public Boolean getRepeat() {
    // Returns null when the column holds SQL NULL.
    return getBoolean(ActivetimeColumns.REPEAT);
  }

  /**
   * Start date by which product becomes active
   *
   * Can be {@code null}.
   */
  public Date getStartat() {
    // Converts stored epoch milliseconds back to a Date; returns null for SQL NULL.
    return getDate(ActivetimeColumns.STARTAT);
  }

  /**
   * End date by which product becomes inactive
   *
   * Can be {@code null}.
   */
  public Date getEndat() {
    return getDate(ActivetimeColumns.ENDAT);
  }

  /**
   * Can be {@code null}.
   */
  public Integer getStarthour() {
    return getIntegerOrNull(ActivetimeColumns.STARTHOUR);
  }

  /**
   * Can be {@code null}.
   */
  public Integer getEndhour() {
    return getIntegerOrNull(ActivetimeColumns.ENDHOUR);
  }

  /**
   * Can be {@code null}.
   */
  public RepeatType getRepeattype() {
    Integer intValue = getIntegerOrNull(ActivetimeColumns.REPEATTYPE);
    if (intValue == null) return null;
    // The stored ordinal must be within RepeatType.values(), otherwise this throws
    // ArrayIndexOutOfBoundsException.
    return RepeatType.values()[intValue];
  }

  public String getEvery() {
    // Throws if the every column is absent from the projection.
    String res = getString(getCachedColumnIndexOrThrow(ActivetimeColumns.EVERY));
    return res;
  }
}
