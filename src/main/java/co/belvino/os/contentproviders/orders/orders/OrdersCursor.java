package co.belvino.os.contentproviders.orders.orders;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code orders} table.
 */
public class OrdersCursor extends AbstractCursor {
    /**
     * Wraps the given cursor; the getters read its current row.
     */
    public OrdersCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code createdat} value.
     * Can be {@code null}.
     */
    public Date getCreatedat() {
        // Reads the stored epoch milliseconds back as a Date, or null when the column is null.
        Date res = getDate(OrdersColumns.CREATEDAT);
        return res;
    }

    /**
     * Get the {@code updatedat} value.
     * Can be {@code null}.
     */
    public Date getUpdatedat() {
        Date res = getDate(OrdersColumns.UPDATEDAT);
        return res;
    }

    /**
     * Get the {@code customeruserid} value.
     * Can be {@code null}.
     */
    public Long getCustomeruserid() {
        // Returns null rather than 0 for a null value.
        return getLongOrNull(OrdersColumns.CUSTOMERUSERID);
    }

    /**
     * Get the {@code parentid} value.
     * Can be {@code null}.
     */
    public String getParentid() {
        String res = getString(getCachedColumnIndexOrThrow(OrdersColumns.PARENTID));
        return res;
    }


    /**
     * Get the {@code orderid} value.
     * Cannot be {@code null}.
     */
    public String getOrderid() {
        // Throws if the cursor's projection left out the orderid column.
        String res = getString(getCachedColumnIndexOrThrow(OrdersColumns.ORDERID));
        return res;
    }

    /**
     * Get the {@code ordernumber} value.
     * Can be {@code null}.
     */
    public String getOrdernumber() {
        String res = getString(getCachedColumnIndexOrThrow(OrdersColumns.ORDERNUMBER));
        return res;
    }

    /**
     * Get the {@code notes} value.
     * Can be {@code null}.
     */
    public String getNotes() {
        String res = getString(getCachedColumnIndexOrThrow(OrdersColumns.NOTES));
        return res;
    }

    /**
     * Get the {@code tax_exempted} value.
     * Can be {@code null}.
     */
    public Boolean getTaxExempted() {
        // Returns a boxed Boolean, so a null value comes back as null rather than false.
        return getBoolean(OrdersColumns.TAX_EXEMPTED);
    }

}
