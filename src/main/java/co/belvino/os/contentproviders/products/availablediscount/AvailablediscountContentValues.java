package co.belvino.os.contentproviders.products.availablediscount;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

/*
 * Available discounts for the Linked product.
 */
public class AvailablediscountContentValues extends AbstractContentValues {
  /**
   * Writes from this object target the availablediscount table.
   */
  @Override
  public Uri uri() {
    return AvailablediscountColumns.CONTENT_URI;
  }

  /**
   * Update row(s) using the values stored by this object and the given selection.
   *
   * @param contentResolver The content resolver to use.
   * @param where The selection to use (can be {@code null}).
   */
  public int update(ContentResolver contentResolver, AvailablediscountSelection where) {
    // A null selection updates every row in the table.
    return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
  }

  /**
   * Id for the linked product
   *
   * Can be {@code null}.
   */
  public AvailablediscountContentValues putLinkedid(String value) {
    // Here, unlike in activetime, linkedid may be null.
    mContentValues.put(AvailablediscountColumns.LINKEDID, value);
    return this;
  }

  public AvailablediscountContentValues putLinkedidNull() {
    mContentValues.putNull(AvailablediscountColumns.LINKEDID);
    return this;
  }

  /**
   * Id for the discount
   *
   * Cannot be {@code null}.
   */
  public AvailablediscountContentValues putAvailablediscountid(String value) {
    // The discount id is the only required field; null is rejected before it is stored.
    if (value == null) throw new IllegalArgumentException("value for availablediscountid must not be null");
    mContentValues.put(AvailablediscountColumns.AVAILABLEDISCOUNTID, value);
    return this;
  }


  /**
   * Type of discount
   */
  public AvailablediscountContentValues putType(DiscountType value) {
    // Stored as the ordinal, so the order of the DiscountType constants must stay fixed for
    // existing rows.
    mContentValues.put(AvailablediscountColumns.TYPE, value == null ? null : value.ordinal());
    return this;
  }

  public AvailablediscountContentValues putTypeNull() {
    mContentValues.putNull(AvailablediscountColumns.TYPE);
    return this;
  }

  /**
   * Scope of discount
   */
  public AvailablediscountContentValues putScope(DiscountScope value) {
    // Stored as the ordinal, so the order of the DiscountScope constants must stay fixed.
    mContentValues.put(AvailablediscountColumns.SCOPE, value == null ? null : value.ordinal());
    return this;
  }

  public AvailablediscountContentValues putScopeNull() {
    mContentValues.putNull(AvailablediscountColumns.SCOPE);
    return this;
  }

  /**
   * value amount for non percentage discounts
   */
  public AvailablediscountContentValues putFixed(Integer value) {
    // No check against percentage is made here, so a row can hold both fixed and percentage.
    mContentValues.put(AvailablediscountColumns.FIXED, value);
    return this;
  }

  public AvailablediscountContentValues putFixedNull() {
    mContentValues.putNull(AvailablediscountColumns.FIXED);
    return this;
  }

  /**
   * percentage amount for percentage discounts
   */
  public AvailablediscountContentValues putPercentage(Float value) {
    // Stored as given, with no range check.
    mContentValues.put(AvailablediscountColumns.PERCENTAGE, value);
    return this;
  }

  public AvailablediscountContentValues putPercentageNull() {
    mContentValues.putNull(AvailablediscountColumns.PERCENTAGE);
    return this;
  }

  /**
   * Applied before tax or not
   */
  public AvailablediscountContentValues putAppliedBeforeTax(Boolean value) {
    mContentValues.put(AvailablediscountColumns.APPLIED_BEFORE_TAX, value);
    return this;
  }

  public AvailablediscountContentValues putAppliedBeforeTaxNull() {
    mContentValues.putNull(AvailablediscountColumns.APPLIED_BEFORE_TAX);
    return this;
  }

  /**
   * Code of discount
   */
  public AvailablediscountContentValues putCode(String value) {
    mContentValues.put(AvailablediscountColumns.CODE, value);
    return this;
  }

  public AvailablediscountContentValues putCodeNull() {
    mContentValues.putNull(AvailablediscountColumns.CODE);
    return this;
  }
}
