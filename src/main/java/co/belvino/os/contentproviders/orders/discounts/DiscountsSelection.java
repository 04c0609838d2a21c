/*
 * Builds filters on the discounts table and runs them as queries through a ContentResolver. Filter
 * methods hand a column and values to AbstractSelection helpers and return this, so calls chain
 * before query is called. query passes sel() and args() to the resolver and wraps a non-null
 * result in a DiscountsCursor. Text columns take equality, not-equal and Like filters, and amount
 * and percentage add greater-than and less-than comparisons.
 */
package co.belvino.os.contentproviders.orders.discounts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

public class DiscountsSelection extends AbstractSelection<DiscountsSelection> {
	@Override
	public Uri uri() {
		return DiscountsColumns.CONTENT_URI;
	}

	public DiscountsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
		// Projection and sort order pass straight to the resolver; the overloads below fill them
		// with null.
		Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
		// A null result from the resolver is returned as null instead of being wrapped.
		if (cursor == null) {
			return null;
		}
		return new DiscountsCursor(cursor);
	}

	public DiscountsCursor query(ContentResolver contentResolver, String[] projection) {
		return query(contentResolver, projection, null);
	}

	public DiscountsCursor query(ContentResolver contentResolver) {
		return query(contentResolver, null, null);
	}

	public DiscountsSelection id(long... value) {
		// The literal "_id" names the column; toObjectArray boxes the primitive longs.
		addEquals("_id", toObjectArray(value));
		return this;
	}

	public DiscountsSelection orderid(String... value) {
		addEquals(DiscountsColumns.ORDERID, value);
		return this;
	}

	public DiscountsSelection orderidNot(String... value) {
		addNotEquals(DiscountsColumns.ORDERID, value);
		return this;
	}

	public DiscountsSelection orderidLike(String... value) {
		addLike(DiscountsColumns.ORDERID, value);
		return this;
	}

	/**
	 * Only equality is offered for order item id; it has no Not or Like variant.
	 */
	public DiscountsSelection orderItemId(String... value) {
		addEquals(DiscountsColumns.ORDER_ITEM_ID, value);
		return this;
	}

	
	public DiscountsSelection customname(String... value) {
		addEquals(DiscountsColumns.CUSTOMNAME, value);
		return this;
	}

	public DiscountsSelection customnameNot(String... value) {
		addNotEquals(DiscountsColumns.CUSTOMNAME, value);
		return this;
	}

	public DiscountsSelection customnameLike(String... value) {
		addLike(DiscountsColumns.CUSTOMNAME, value);
		return this;
	}

	/**
	 * Boxed Long varargs, so several amounts can be matched in a single call.
	 */
	public DiscountsSelection amount(Long... value) {
		addEquals(DiscountsColumns.AMOUNT, value);
		return this;
	}

	public DiscountsSelection amountNot(Long... value) {
		addNotEquals(DiscountsColumns.AMOUNT, value);
		return this;
	}

	/**
	 * Takes a single primitive long, so one bound per call; chain amountGt and amountLt to express
	 * a range.
	 */
	public DiscountsSelection amountGt(long value) {
		addGreaterThan(DiscountsColumns.AMOUNT, value);
		return this;
	}

	public DiscountsSelection amountGtEq(long value) {
		addGreaterThanOrEquals(DiscountsColumns.AMOUNT, value);
		return this;
	}

	public DiscountsSelection amountLt(long value) {
		addLessThan(DiscountsColumns.AMOUNT, value);
		return this;
	}

	public DiscountsSelection amountLtEq(long value) {
		addLessThanOrEquals(DiscountsColumns.AMOUNT, value);
		return this;
	}

	public DiscountsSelection percentage(Float... value) {
		addEquals(DiscountsColumns.PERCENTAGE, value);
		return this;
	}

	public DiscountsSelection percentageNot(Float... value) {
		addNotEquals(DiscountsColumns.PERCENTAGE, value);
		return this;
	}

	/**
	 * Like the amount comparisons, each takes one primitive value and adds one condition.
	 */
	public DiscountsSelection percentageGt(float value) {
		addGreaterThan(DiscountsColumns.PERCENTAGE, value);
		return this;
	}

	public DiscountsSelection percentageGtEq(float value) {
		addGreaterThanOrEquals(DiscountsColumns.PERCENTAGE, value);
		return this;
	}

	public DiscountsSelection percentageLt(float value) {
		addLessThan(DiscountsColumns.PERCENTAGE, value);
		return this;
	}

	public DiscountsSelection percentageLtEq(float value) {
		addLessThanOrEquals(DiscountsColumns.PERCENTAGE, value);
		return this;
	}

	public DiscountsSelection provider(String... value) {
		addEquals(DiscountsColumns.PROVIDER, value);
		return this;
	}

	public DiscountsSelection providerNot(String... value) {
		addNotEquals(DiscountsColumns.PROVIDER, value);
		return this;
	}

	public DiscountsSelection providerLike(String... value) {
		addLike(DiscountsColumns.PROVIDER, value);
		return this;
	}

	public DiscountsSelection processor(String... value) {
		addEquals(DiscountsColumns.PROCESSOR, value);
		return this;
	}

	public DiscountsSelection processorNot(String... value) {
		addNotEquals(DiscountsColumns.PROCESSOR, value);
		return this;
	}

	public DiscountsSelection processorLike(String... value) {
		addLike(DiscountsColumns.PROCESSOR, value);
		return this;
	}

	public DiscountsSelection appliedBeforeTax(Boolean value) {
		// Takes a single Boolean, not varargs, and toObjectArray wraps it in the array that
		// addEquals expects.
		addEquals(DiscountsColumns.APPLIED_BEFORE_TAX, toObjectArray(value));
		return this;
	}

}
