package co.belvino.os.contentproviders.orders.orderitems;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

@SuppressWarnings("unused")
public class OrderitemsCursor extends AbstractCursor {
    public OrderitemsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code orderitemid} value.
     */
    public int getOrderitemid() {
        // Unboxed to int on return, so a NULL orderitemid throws a NullPointerException instead of
        // returning null.
        Integer res = getIntegerOrNull(OrderitemsColumns.ORDERITEMID);
        return res;
    }

    /**
     * Get the {@code orderid} value.
     */
    public String getOrderid() {
        // getCachedColumnIndexOrThrow throws if the column was left out of the projection, not
        // merely if its value is NULL.
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.ORDERID));
        return res;
    }

    /**
     * Get the {@code name} value.
     */
    public String getName() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.NAME));
        return res;
    }

    /**
     * Get the {@code productid} value.
     */
    public String getProductid() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.PRODUCTID));
        return res;
    }

    /**
     * Get the {@code categoryid} value.
     */
    public String getCategoryid() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.CATEGORYID));
        return res;
    }


    /**
     * Get the {@code sku} value.
     */
    public String getSku() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.SKU));
        return res;
    }

    /**
     * Get the {@code clientnotes} value.
     */
    public String getClientnotes() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.CLIENTNOTES));
        return res;
    }

    /**
     * Get the {@code details} value.
     */
    public String getDetails() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.DETAILS));
        return res;
    }

    /**
     * Get the {@code quantity} value.
     */
    public Float getQuantity() {
        // Nullable wrappers are used for numeric columns so SQL NULL stays distinct from 0.
        Float res = getFloatOrNull(OrderitemsColumns.QUANTITY);
        return res;
    }

    /**
     * Get the {@code unitprice} value.
     */
    public Long getUnitprice() {
        Long res = getLongOrNull(OrderitemsColumns.UNITPRICE);
        return res;
    }


    /**
     * Get the {@code tax} value.
     */
    public Long getTax() {
        Long res = getLongOrNull(OrderitemsColumns.TAX);
        return res;
    }


    /**
     * Get the {@code createdat} value.
     */
    public Date getCreatedat() {
        // Read back from the stored epoch milliseconds written by the content values setters.
        Date res = getDate(OrderitemsColumns.CREATEDAT);
        return res;
    }


    /**
     * Get the {@code updatedat} value.
     */
    public Date getUpdatedat() {
        Date res = getDate(OrderitemsColumns.UPDATEDAT);
        return res;
    }


    /**
     * Get the {@code unitofmeasure} value.
     */
    public String getUnitofmeasure() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.UNITOFMEASURE));
        return res;
    }


    /**
     * Get the {@code status} value.
     */
    public String getStatus() {
        String res = getString(getCachedColumnIndexOrThrow(OrderitemsColumns.STATUS));
        return res;
    }


    /**
     * Get the {@code tax_exempted} value.
     */
    public Boolean getTaxExempted() {
        // Boxed so a NULL tax_exempted can be told apart from false.
        Boolean res = getBoolean(OrderitemsColumns.TAX_EXEMPTED);
        return res;
    }


    /**
     * Get the {@code fee} value.
     */
    public Long getFee() {
        Long res = getLongOrNull(OrderitemsColumns.FEE);
        return res;
    }


    /**
     * Get the {@code discount} value.
     */
    public Long getDiscount() {
        Long res = getLongOrNull(OrderitemsColumns.DISCOUNT);
        return res;
    }


    /**
     * Get the {@code servicestartat} value.
     */
    public Date getServicestartat() {
        Date res = getDate(OrderitemsColumns.SERVICESTARTAT);
        return res;
    }


    /**
     * Get the {@code serviceendat} value.
     */
    public Date getServiceendat() {
        Date res = getDate(OrderitemsColumns.SERVICEENDAT);
        return res;
    }


}
