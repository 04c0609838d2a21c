package co.belvino.os.contentproviders.orders.orderstatuses;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code orderstatuses} table.
 */
public class OrderstatusesCursor extends AbstractCursor {
    public OrderstatusesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code orderid} value.
     */
    public String getOrderid() {
        // The column index is looked up by name and cached; it throws if the cursor's projection
        // left out this column.
        String res = getString(getCachedColumnIndexOrThrow(OrderstatusesColumns.ORDERID));
        return res;
    }

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    public String getStatus() {
        String res = getString(getCachedColumnIndexOrThrow(OrderstatusesColumns.STATUS));
        return res;
    }

    /**
     * Get the {@code fulfillmentstatus} value.
     * Can be {@code null}.
     */
    public String getFulfillmentstatus() {
        String res = getString(getCachedColumnIndexOrThrow(OrderstatusesColumns.FULFILLMENTSTATUS));
        return res;
    }

    /**
     * Get the {@code transactionStatusSummary} value.
     * Can be {@code null}.
     */
    public String getTransactionstatussummary() {
        // The column name here is mixed case, unlike the other columns of this table.
        String res = getString(getCachedColumnIndexOrThrow(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY));
        return res;
    }
}
