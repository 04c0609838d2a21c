package co.belvino.os.contentproviders.orders.orderitemvariants;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code variants} table.
 */
public class OrderItemVariantsCursor extends AbstractCursor {
    /**
     * Wraps the given cursor; the getters below read the row the cursor is currently positioned
     * on.
     */
    public OrderItemVariantsCursor(Cursor cursor) {
        super(cursor);
    }


    /**
     * Get the {@code orderid} value.
     * Cannot be {@code null}.
     */
    public String getOrderid() {
        // Throws if the cursor's projection left out the orderid column.
        String res = getString(getCachedColumnIndexOrThrow(OrderItemVariantsColumns.ORDERID));
        return res;
    }


    /**
     * Get the {@code orderitemid} value.
     * Can be {@code null}.
     */
    public String getOrderitemid() {
        String res = getString(getCachedColumnIndexOrThrow(OrderItemVariantsColumns.ORDERITEMID));
        return res;
    }

    /**
     * Get the {@code priceamount} value.
     * Can be {@code null}.
     */
    public Long getPriceamount() {
        // Returns null rather than 0 when the stored value is null.
        return getLongOrNull(OrderItemVariantsColumns.PRICEAMOUNT);
    }

    /**
     * Get the {@code pricecurrency} value.
     * Can be {@code null}.
     */
    public String getPricecurrency() {
        String res = getString(getCachedColumnIndexOrThrow(OrderItemVariantsColumns.PRICECURRENCY));
        return res;
    }

    /**
     * Get the {@code sku} value.
     * Can be {@code null}.
     */
    public String getSku() {
        String res = getString(getCachedColumnIndexOrThrow(OrderItemVariantsColumns.SKU));
        return res;
    }
}
