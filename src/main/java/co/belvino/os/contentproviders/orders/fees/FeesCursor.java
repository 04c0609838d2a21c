package co.belvino.os.contentproviders.orders.fees;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code fees} table.
 */
public class FeesCursor extends AbstractCursor {
    public FeesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code orderid} value.
     */
    public String getOrderid() {
        // Each getter throws if its column is absent from the query projection, so a cursor built
        // with a narrow projection fails on the getters for columns it left out.
        String res = getString(getCachedColumnIndexOrThrow(FeesColumns.ORDERID));
        return res;
    }

    /**
     * Get the {@code order_item_id} value.
     */
    public String getOrderItemId() {
        String res = getString(getCachedColumnIndexOrThrow(FeesColumns.ORDER_ITEM_ID));
        return res;
    }

    /**
     * Get the {@code feeid} value.
     */
    public String getFeeId() {
        String res = getString(getCachedColumnIndexOrThrow(FeesColumns.FEEID));
        return res;
    }

    /**
     * Get the {@code name} value.
     * Can be {@code null}.
     */
    public String getName() {
        String res = getString(getCachedColumnIndexOrThrow(FeesColumns.NAME));
        return res;
    }

    /**
     * Get the {@code idStr} value.
     * Can be {@code null}.
     */
    public String getIdStr() {
        String res = getString(getCachedColumnIndexOrThrow(FeesColumns.FEE_ID_STR));
        return res;
    }

    /**
     * Get the {@code amount} value.
     * Can be {@code null}.
     */
    public Long getAmount() {
        // Returns null rather than 0 for an SQL NULL amount, so a missing amount stays
        // distinguishable from a zero one.
        Long res = getLongOrNull(FeesColumns.AMOUNT);
        return res;
    }

    /**
     * Get the {@code percentage} value.
     * Can be {@code null}.
     */
    public Float getPercentValue() {
        Float res = getFloatOrNull(FeesColumns.PERCENT_VALUE);
        return res;
    }

    /**
     * Get the {@code appliedBeforeTax} value.
     * Can be {@code null}.
     */
    public Boolean getAppliedBeforeTax() {
        // Nullable Boolean so a row with no stored value does not read as false.
        Boolean res = getBoolean(FeesColumns.APPLIED_BEFORE_TAX);
        return res;
    }
}
