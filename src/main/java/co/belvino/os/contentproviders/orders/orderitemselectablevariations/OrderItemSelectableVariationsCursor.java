/*
 * Wraps a Cursor over selectablevariations rows and reads each column by the names in
 * OrderItemSelectableVariationsColumns. String getters look up the index through
 * getCachedColumnIndexOrThrow from AbstractCursor, and the numeric amount goes through
 * getLongOrNull.
 */
package co.belvino.os.contentproviders.orders.orderitemselectablevariations;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

public class OrderItemSelectableVariationsCursor extends AbstractCursor {
    public OrderItemSelectableVariationsCursor(Cursor cursor) {
        super(cursor);
    }

    public String getLinkedsku() {
        return getString(getCachedColumnIndexOrThrow(OrderItemSelectableVariationsColumns.LINKEDSKU));
    }

    public String getAttribute() {
        return getString(getCachedColumnIndexOrThrow(OrderItemSelectableVariationsColumns.ATTRIBUTE));
    }

    public String getName() {
        return getString(getCachedColumnIndexOrThrow(OrderItemSelectableVariationsColumns.NAME));
    }

    public String getCurrency() {
        return getString(getCachedColumnIndexOrThrow(OrderItemSelectableVariationsColumns.CURRENCY));
    }

    /**
     * getLongOrNull keeps a NULL amount as null rather than turning it into 0.
     */
    public Long getAmount() {
        return getLongOrNull(OrderItemSelectableVariationsColumns.AMOUNT);
    }

    public String getCardinality() {
        return getString(getCachedColumnIndexOrThrow(OrderItemSelectableVariationsColumns.CARDINALITY));
    }
}
