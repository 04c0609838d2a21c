/*
 * Reads discount columns from a query result by column name. The String getters resolve the index
 * and read it directly, without the row-count check used in CustomFundingSourceCursor. Amount,
 * percentage and applied-before-tax go through base-class helpers that take the column name
 * instead of an index.
 */
package co.belvino.os.contentproviders.orders.discounts;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

public class DiscountsCursor extends AbstractCursor {
	public DiscountsCursor(Cursor cursor) {
		super(cursor);
	}

	public String getOrderid() {
		// The index is looked up on every call, and the value is read at the cursor's current
		// position.
		Integer index = getCachedColumnIndexOrThrow(DiscountsColumns.ORDERID);
		return getString(index);
	}

	public String getOrderItemId() {
		Integer index = getCachedColumnIndexOrThrow(DiscountsColumns.ORDER_ITEM_ID);
		return getString(index);
	}

	public String getDiscountId() {
		Integer index = getCachedColumnIndexOrThrow(DiscountsColumns.DISCOUNTID);
		return getString(index);
	}

	public String getProvider() {
		Integer index = getCachedColumnIndexOrThrow(DiscountsColumns.PROVIDER);
		return getString(index);
	}

	public String getProcessor() {
		Integer index = getCachedColumnIndexOrThrow(DiscountsColumns.PROCESSOR);
		return getString(index);
	}

	public String getCustomname() {
		Integer index = getCachedColumnIndexOrThrow(DiscountsColumns.CUSTOMNAME);
		return getString(index);
	}

	public Long getAmount() {
		// getLongOrNull takes the column name, so no index lookup is done here.
		return getLongOrNull(DiscountsColumns.AMOUNT);
	}

	public Float getPercentage() {
		return getFloatOrNull(DiscountsColumns.PERCENTAGE);
	}

	public Boolean getAppliedBeforeTax() {
		// Read through the base-class getBoolean by column name, matching the Boolean stored by
		// putAppliedBeforeTax.
		return getBoolean(DiscountsColumns.APPLIED_BEFORE_TAX);
	}
}
