package co.belvino.os.contentproviders.products.availablediscount;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/*
 * Available discounts for the Linked product.
 */
public class AvailablediscountCursor extends AbstractCursor {
  /**
   * Wraps the cursor; every getter reads the row at the current position.
   */
  public AvailablediscountCursor(Cursor cursor) {
    super(cursor);
  }


  /**
   * Id for the linked product
   * Can be {@code null}.
   */
  public String getLinkedid() {
    // Throws if linkedid is not in the projection.
    String res = getString(getCachedColumnIndexOrThrow(AvailablediscountColumns.LINKEDID));
    return res;
  }

  /**
   * Id for the discount
   */
  public String getAvailablediscountid() {
    String res = getString(getCachedColumnIndexOrThrow(AvailablediscountColumns.AVAILABLEDISCOUNTID));
    return res;
  }

  /**
   * Type of discount
   * Can be {@code null}.
   */
  public DiscountType getType() {
    Integer intValue = getIntegerOrNull(AvailablediscountColumns.TYPE);
    if (intValue == null) return null;
    // An ordinal outside DiscountType.values() throws ArrayIndexOutOfBoundsException.
    return DiscountType.values()[intValue];
  }

  /**
   * Scope of discount
   * Can be {@code null}.
   */
  public DiscountScope getScope() {
    Integer intValue = getIntegerOrNull(AvailablediscountColumns.SCOPE);
    if (intValue == null) return null;
    // An ordinal outside DiscountScope.values() throws ArrayIndexOutOfBoundsException.
    return DiscountScope.values()[intValue];
  }

  /**
   * value amount for non percentage discounts
   * Can be {@code null}.
   */
  public Integer getFixed() {
    return getIntegerOrNull(AvailablediscountColumns.FIXED);
  }

  /**
   * percentage amount for percentage discounts
   * Can be {@code null}.
   */
  public Float getPercentage() {
    return getFloatOrNull(AvailablediscountColumns.PERCENTAGE);
  }

  /**
   * Code of discount
   */
  public String getCode() {
    // Throws if the code column is absent from the projection.
    String res = getString(getCachedColumnIndexOrThrow(AvailablediscountColumns.CODE));
    return res;
  }

  /**
   * Applied before tax or not
   * Can be {@code null}.
   */
  public Boolean getAppliedBeforeTax() {
    return getBoolean(AvailablediscountColumns.APPLIED_BEFORE_TAX);
  }
}
