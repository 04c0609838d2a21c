/*
 * Collects column values for an orderitems row in the inherited mContentValues and writes them
 * through a ContentResolver. Each put method records one column and returns this, so calls chain
 * in any order, and a later put for the same column replaces the earlier value. Date arguments are
 * stored as epoch milliseconds from getTime, the same form the Long overloads take. update then
 * hands the gathered values and an optional OrderitemsSelection to the resolver at
 * OrderitemsColumns.CONTENT_URI.
 */
package co.belvino.os.contentproviders.orders.orderitems;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

@SuppressWarnings("unused")
public class OrderitemsContentValues extends AbstractContentValues {
    /**
     * Target of writes made with these values; it is the same URI that OrderitemsSelection
     * queries.
     */
    @Override
    public Uri uri() {
        return OrderitemsColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, OrderitemsSelection where) {
        // With a null selection, both the WHERE text and its arguments are passed as null, so no
        // row filter reaches the provider; otherwise sel() and args() carry whatever conditions
        // were added to the selection. Returns the resolver's count of updated rows.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Takes a primitive int, so this column cannot be set to null through this class; there is no
     * matching null method.
     */
    public OrderitemsContentValues putOrderitemid(int value) {
        mContentValues.put(OrderitemsColumns.ORDERITEMID, value);
        return this;
    }


    public OrderitemsContentValues putOrderid(String value) {
        // orderid is the only column whose setter rejects null, and there is no putOrderidNull, so
        // an order item cannot be written here with its order reference cleared.
        if (value == null) throw new IllegalArgumentException("value for orderid must not be null");
        mContentValues.put(OrderitemsColumns.ORDERID, value);
        return this;
    }

    /**
     * Passing null stores an explicit null, the same result as putNameNull; the other String
     * setters below behave the same way.
     */
    public OrderitemsContentValues putName(String value) {
        mContentValues.put(OrderitemsColumns.NAME, value);
        return this;
    }

    public OrderitemsContentValues putNameNull() {
        mContentValues.putNull(OrderitemsColumns.NAME);
        return this;
    }

    public OrderitemsContentValues putProductid(String value) {
        mContentValues.put(OrderitemsColumns.PRODUCTID, value);
        return this;
    }

    /**
     * Writes the categoryid column; its clearing counterpart is putCategoryidNull.
     */
    public OrderitemsContentValues putCatetoryid(String value) {
        mContentValues.put(OrderitemsColumns.CATEGORYID, value);
        return this;
    }

    public OrderitemsContentValues putProductidNull() {
        mContentValues.putNull(OrderitemsColumns.PRODUCTID);
        return this;
    }

    public OrderitemsContentValues putCategoryidNull() {
        mContentValues.putNull(OrderitemsColumns.CATEGORYID);
        return this;
    }

    public OrderitemsContentValues putSku(String value) {
        mContentValues.put(OrderitemsColumns.SKU, value);
        return this;
    }

    public OrderitemsContentValues putSkuNull() {
        mContentValues.putNull(OrderitemsColumns.SKU);
        return this;
    }

    public OrderitemsContentValues putClientnotes(String value) {
        mContentValues.put(OrderitemsColumns.CLIENTNOTES, value);
        return this;
    }

    public OrderitemsContentValues putClientnotesNull() {
        mContentValues.putNull(OrderitemsColumns.CLIENTNOTES);
        return this;
    }

    public OrderitemsContentValues putDetails(String value) {
        mContentValues.put(OrderitemsColumns.DETAILS, value);
        return this;
    }

    public OrderitemsContentValues putDetailsNull() {
        mContentValues.putNull(OrderitemsColumns.DETAILS);
        return this;
    }

    /**
     * Boxed Float, so a null argument stores a null quantity just as putQuantityNull does.
     */
    public OrderitemsContentValues putQuantity(Float value) {
        mContentValues.put(OrderitemsColumns.QUANTITY, value);
        return this;
    }

    public OrderitemsContentValues putQuantityNull() {
        mContentValues.putNull(OrderitemsColumns.QUANTITY);
        return this;
    }

    /**
     * unitprice, tax, fee and discount all take a boxed Long, so null is accepted and clears the
     * column like the matching Null method.
     */
    public OrderitemsContentValues putUnitprice(Long value) {
        mContentValues.put(OrderitemsColumns.UNITPRICE, value);
        return this;
    }

    public OrderitemsContentValues putUnitpriceNull() {
        mContentValues.putNull(OrderitemsColumns.UNITPRICE);
        return this;
    }

    public OrderitemsContentValues putTax(Long value) {
        mContentValues.put(OrderitemsColumns.TAX, value);
        return this;
    }

    public OrderitemsContentValues putTaxNull() {
        mContentValues.putNull(OrderitemsColumns.TAX);
        return this;
    }

    public OrderitemsContentValues putCreatedat(Date value) {
        // A null Date becomes a null Long and so a null column; otherwise getTime gives
        // milliseconds since the epoch, for example new Date(0) stores 0. Because of the Long
        // overload, a bare null literal does not compile without a cast; putCreatedatNull avoids
        // that.
        mContentValues.put(OrderitemsColumns.CREATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public OrderitemsContentValues putCreatedatNull() {
        mContentValues.putNull(OrderitemsColumns.CREATEDAT);
        return this;
    }

    public OrderitemsContentValues putCreatedat(Long value) {
        // Stores the number unchanged, so callers must pass epoch milliseconds to stay consistent
        // with the Date overload.
        mContentValues.put(OrderitemsColumns.CREATEDAT, value);
        return this;
    }


    public OrderitemsContentValues putUpdatedat(Date value) {
        // Same conversion as putCreatedat(Date): milliseconds from getTime, or null for a null
        // Date.
        mContentValues.put(OrderitemsColumns.UPDATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public OrderitemsContentValues putUpdatedatNull() {
        mContentValues.putNull(OrderitemsColumns.UPDATEDAT);
        return this;
    }

    public OrderitemsContentValues putUpdatedat(Long value) {
        mContentValues.put(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsContentValues putUnitofmeasure(String value) {
        mContentValues.put(OrderitemsColumns.UNITOFMEASURE, value);
        return this;
    }

    public OrderitemsContentValues putUnitofmeasureNull() {
        mContentValues.putNull(OrderitemsColumns.UNITOFMEASURE);
        return this;
    }

    public OrderitemsContentValues putStatus(String value) {
        mContentValues.put(OrderitemsColumns.STATUS, value);
        return this;
    }

    public OrderitemsContentValues putStatusNull() {
        mContentValues.putNull(OrderitemsColumns.STATUS);
        return this;
    }

    /**
     * Boxed Boolean, so null is accepted and stored as null, just as putTaxExemptedNull does.
     */
    public OrderitemsContentValues putTaxExempted(Boolean value) {
        mContentValues.put(OrderitemsColumns.TAX_EXEMPTED, value);
        return this;
    }

    public OrderitemsContentValues putTaxExemptedNull() {
        mContentValues.putNull(OrderitemsColumns.TAX_EXEMPTED);
        return this;
    }

    public OrderitemsContentValues putFee(Long value) {
        mContentValues.put(OrderitemsColumns.FEE, value);
        return this;
    }

    public OrderitemsContentValues putFeeNull() {
        mContentValues.putNull(OrderitemsColumns.FEE);
        return this;
    }

    public OrderitemsContentValues putDiscount(Long value) {
        mContentValues.put(OrderitemsColumns.DISCOUNT, value);
        return this;
    }

    public OrderitemsContentValues putDiscountNull() {
        mContentValues.putNull(OrderitemsColumns.DISCOUNT);
        return this;
    }

    public OrderitemsContentValues putServicestartat(Date value) {
        // Service start and end times follow the same Date-to-milliseconds rule as createdat, each
        // with a Long overload taking raw milliseconds and a Null method for clearing.
        mContentValues.put(OrderitemsColumns.SERVICESTARTAT, value == null ? null : value.getTime());
        return this;
    }

    public OrderitemsContentValues putServicestartatNull() {
        mContentValues.putNull(OrderitemsColumns.SERVICESTARTAT);
        return this;
    }
    public OrderitemsContentValues putServicestartat(Long value) {
        mContentValues.put(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsContentValues putServiceendat(Date value) {
        mContentValues.put(OrderitemsColumns.SERVICEENDAT, value == null ? null : value.getTime());
        return this;
    }

    public OrderitemsContentValues putServiceendatNull() {
        mContentValues.putNull(OrderitemsColumns.SERVICEENDAT);
        return this;
    }
    public OrderitemsContentValues putServiceendat(Long value) {
        mContentValues.put(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }


}
