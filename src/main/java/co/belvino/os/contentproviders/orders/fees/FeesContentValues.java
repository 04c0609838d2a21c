/*
 * Builds the column values for a fees row through chained put methods that write into the
 * inherited mContentValues and return this. The values are bound to the fees content URI, and
 * update sends them together with the sel() and args() of a FeesSelection. The orderid and
 * order_item_id setters reject null. The other setters store a null argument as-is, and five of
 * them also have a matching Null variant.
 */
package co.belvino.os.contentproviders.orders.fees;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code fees} table.
 */
public class FeesContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return FeesColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, FeesSelection where) {
        // With a null where, both the selection and its arguments are passed as null, so no filter
        // is sent; the result is the row count returned by ContentResolver.update.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public FeesContentValues putOrderid(String value) {
        // The exception is thrown before anything is written, so the stored values stay unchanged.
        if (value == null) throw new IllegalArgumentException("value for orderid must not be null");
        mContentValues.put(FeesColumns.ORDERID, value);
        return this;
    }

    public FeesContentValues putOrderItemId(String value) {
        if (value == null) throw new IllegalArgumentException("value for order_item_id must not be null");
        mContentValues.put(FeesColumns.ORDER_ITEM_ID, value);
        return this;
    }

    public FeesContentValues putName(String value) {
        // Unlike putOrderid, a null argument is stored here as a null value, the same as calling
        // putNameNull.
        mContentValues.put(FeesColumns.NAME, value);
        return this;
    }

    public FeesContentValues putNameNull() {
        mContentValues.putNull(FeesColumns.NAME);
        return this;
    }

    public FeesContentValues putIdStr(String value) {
        mContentValues.put(FeesColumns.FEE_ID_STR, value);
        return this;
    }

    public FeesContentValues putIdStrNull() {
        mContentValues.putNull(FeesColumns.FEE_ID_STR);
        return this;
    }

    public FeesContentValues putAmount(Long value) {
        mContentValues.put(FeesColumns.AMOUNT, value);
        return this;
    }

    public FeesContentValues putAmountNull() {
        mContentValues.putNull(FeesColumns.AMOUNT);
        return this;
    }

    /**
     * Accepts null without a check, and feeid has no separate Null variant.
     */
    public FeesContentValues putFeeId(String value) {
        mContentValues.put(FeesColumns.FEEID, value);
        return this;
    }

    public FeesContentValues putPercentValue(Float value) {
        // Written under the key "percentage", which is the name FeesCursor reads back through
        // getPercentValue.
        mContentValues.put(FeesColumns.PERCENT_VALUE, value);
        return this;
    }

    /**
     * Named after "percent" rather than "percentValue", and clears the same "percentage" column
     * that putPercentValue sets.
     */
    public FeesContentValues putPercentNull() {
        mContentValues.putNull(FeesColumns.PERCENT_VALUE);
        return this;
    }

    public FeesContentValues putAppliedBeforeTax(Boolean value) {
        // FeesCursor reads this column back through getBoolean.
        mContentValues.put(FeesColumns.APPLIED_BEFORE_TAX, value);
        return this;
    }

    public FeesContentValues putAppliedBeforeTaxNull() {
        mContentValues.putNull(FeesColumns.APPLIED_BEFORE_TAX);
        return this;
    }
}
