/*
 * Collects column values for the discounts table through chained put methods and writes them with
 * update. The order id and order item id setters reject null, while the rest store whatever they
 * get, including null. Amount, percentage, custom name and applied-before-tax also have Null
 * variants that clear the column explicitly.
 */
package co.belvino.os.contentproviders.orders.discounts;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

public class DiscountsContentValues extends AbstractContentValues {
	@Override
	public Uri uri() {
		return DiscountsColumns.CONTENT_URI;
	}

	public int update(ContentResolver contentResolver, DiscountsSelection where) {
		// With a null where, the selection and its arguments are both null, so no filter is sent;
		// the result is the affected row count.
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
	}

	public DiscountsContentValues putOrderid(String value) {
		// Throws before touching mContentValues, so a failed call leaves earlier puts as they
		// were.
		if(value==null){
			throw new IllegalArgumentException("value for orderid must not be null");
		}
		mContentValues.put(DiscountsColumns.ORDERID, value);
		return this;
	}

	public DiscountsContentValues putOrderItemId(String value) {
		if(value==null){
			throw new IllegalArgumentException("value for order_item_id must not be null");
		}
		mContentValues.put(DiscountsColumns.ORDER_ITEM_ID, value);
		return this;
	}

	public DiscountsContentValues putCustomname(String value) {
		mContentValues.put(DiscountsColumns.CUSTOMNAME, value);
		return this;
	}

	public DiscountsContentValues putCustomnameNull() {
		mContentValues.putNull(DiscountsColumns.CUSTOMNAME);
		return this;
	}

	/**
	 * The boxed Long lets null through, so putAmount(null) also stores null.
	 */
	public DiscountsContentValues putAmount(Long value) {
		mContentValues.put(DiscountsColumns.AMOUNT, value);
		return this;
	}

	public DiscountsContentValues putAmountNull() {
		mContentValues.putNull(DiscountsColumns.AMOUNT);
		return this;
	}

	/**
	 * Stored as a Float; PERCENTAGE lines up with getFloatOrNull in DiscountsCursor.
	 */
	public DiscountsContentValues putPercentage(Float value) {
		mContentValues.put(DiscountsColumns.PERCENTAGE, value);
		return this;
	}

	public DiscountsContentValues putPercentageNull() {
		mContentValues.putNull(DiscountsColumns.PERCENTAGE);
		return this;
	}

	/**
	 * No null check, unlike the provider setter in CustomFundingSourceContentValues.
	 */
	public DiscountsContentValues putProvider(String value) {
		mContentValues.put(DiscountsColumns.PROVIDER, value);
		return this;
	}
	
	

	public DiscountsContentValues putProcessor(String value) {
		mContentValues.put(DiscountsColumns.PROCESSOR, value);
		return this;
	}
	
	public DiscountsContentValues putDiscountId(String value) {
		mContentValues.put(DiscountsColumns.DISCOUNTID, value);
		return this;
	}

	
	/**
	 * Boxed Boolean, so null is accepted as well as true and false.
	 */
	public DiscountsContentValues putAppliedBeforeTax(Boolean value) {
		mContentValues.put(DiscountsColumns.APPLIED_BEFORE_TAX, value);
		return this;
	}

	public DiscountsContentValues putAppliedBeforeTaxNull() {
		mContentValues.putNull(DiscountsColumns.APPLIED_BEFORE_TAX);
		return this;
	}


}
