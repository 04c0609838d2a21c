package co.belvino.os.contentproviders.orders.binrange;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

public class BinrangeContentValues extends AbstractContentValues {
  @Override
  public Uri uri() {
    return BinrangeColumns.CONTENT_URI;
  }

  /**
   * Update row(s) using the values stored by this object and the given selection.
   *
   * @param contentResolver The content resolver to use.
   * @param where           The selection to use (can be null).
   */
  public int update(ContentResolver contentResolver, BinrangeSelection where) {
    // A null selection passes null for both the clause and its arguments, so the update applies to
    // every row.
    return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
        where == null ? null : where.args());
  }

  /**
   * Set the {@code bin_start} value.
   */
  public BinrangeContentValues putBinStart(long value) {
    // Stored as a primitive, so bin_start can never be set to null through this class.
    mContentValues.put(BinrangeColumns.BIN_START, value);
    return this;
  }

  /**
   * Set the {@code bin_end} value.
   * Can be {@code null}.
   */
  public BinrangeContentValues putBinEnd(Long value) {
    // A null value stores SQL NULL, the same result as putBinEndNull().
    mContentValues.put(BinrangeColumns.BIN_END, value);
    return this;
  }

  public BinrangeContentValues putBinEndNull() {
    mContentValues.putNull(BinrangeColumns.BIN_END);
    return this;
  }

  /**
   * Set the {@code country} value.
   */
  public BinrangeContentValues putCountry(String value) {
    // Country is never null here: a null is rejected before anything is stored.
    if (value == null) throw new IllegalArgumentException("value for country must not be null");
    mContentValues.put(BinrangeColumns.COUNTRY, value);
    return this;
  }
}
