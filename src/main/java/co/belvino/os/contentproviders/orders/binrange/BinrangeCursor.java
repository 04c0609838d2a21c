package co.belvino.os.contentproviders.orders.binrange;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code binrange} table.
 */
public class BinrangeCursor extends AbstractCursor {
  public BinrangeCursor(Cursor cursor) {
    super(cursor);
  }

  /**
   * Get the {@code bin_start} value.
   */
  public long getBinStart() {
    // The value read here is unboxed to the primitive long return type.
    return getLongOrNull(BinrangeColumns.BIN_START);
  }

  /**
   * Returns null when bin_end is SQL NULL.
   */
  public Long getBinEnd() {
    return getLongOrNull(BinrangeColumns.BIN_END);
  }

  /**
   * Get the {@code country} value.
   */
  public String getCountry() {
    // Looks up the column index through the cache, and throws if the cursor has no country column.
    String res = getString(getCachedColumnIndexOrThrow(BinrangeColumns.COUNTRY));
    return res;
  }
}
