/*
 * Builds a filter over orderitemtaxes rows by chaining calls, each of which adds one condition
 * through the add helpers of AbstractSelection. query then hands the resulting sel() text and
 * args() values to ContentResolver.query and wraps the result in an OrderitemtaxesCursor. The same
 * object can instead be passed to OrderitemtaxesContentValues.update, which reads sel() and args()
 * from it. Each filter method returns this, so conditions are added in call order; how they are
 * joined is decided by AbstractSelection.
 */
package co.belvino.os.contentproviders.orders.orderitemtaxes;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

public class OrderitemtaxesSelection extends AbstractSelection<OrderitemtaxesSelection> {
    /**
     * Used by query, and by any base-class operation that needs this table's URI.
     */
    @Override
    public Uri uri() {
        return OrderitemtaxesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null}
     * @param sortOrder How to order the rows, generally SQL based.
     * @return A {@code OrderitemtaxesCursor} object, which is positioned before the first entry, or null.
     */
    @SuppressWarnings("ConstantConditions")
    public OrderitemtaxesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Projection and sort order pass straight to the provider; a null projection requests all
        // columns.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null cursor from the resolver is returned as null rather than wrapped, so callers must
        // check before reading.
        if (cursor == null) return null;
        return new OrderitemtaxesCursor(cursor);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null}
     * @return A {@code OrderitemtaxesCursor} object, which is positioned before the first entry, or null.
     */
    @SuppressWarnings("ConstantConditions")
    public OrderitemtaxesCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, leaving row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code OrderitemtaxesCursor} object, which is positioned before the first entry, or null.
     */
    @SuppressWarnings("ConstantConditions")
    public OrderitemtaxesCursor query(ContentResolver contentResolver) {
        // Delegates with a null projection, so all columns are requested, and then on to the
        // three-argument form with no sort order.
        return query(contentResolver, null);
    }

    public OrderitemtaxesSelection id( long ... value) {
        // The literal "_id" equals OrderitemtaxesColumns._ID. toObjectArray turns the primitive
        // long varargs into objects for addEquals, and id(3, 7) passes both ids to a single
        // addEquals call.
        addEquals("_id", toObjectArray(value));
        return this;
    }

    /**
     * Several values are handed together to one addEquals call. orderidNot and orderidLike below
     * do the same with addNotEquals and addLike, and the other string columns follow this pattern.
     */
    public OrderitemtaxesSelection orderid( String ... value) {
        addEquals(OrderitemtaxesColumns.ORDERID, value);
        return this;
    }

    public OrderitemtaxesSelection orderidNot( String ... value) {
        addNotEquals(OrderitemtaxesColumns.ORDERID, value);
        return this;
    }

    public OrderitemtaxesSelection orderidLike( String... value) {
        addLike(OrderitemtaxesColumns.ORDERID, value);
        return this;
    }


    public OrderitemtaxesSelection orderitemid( String ... value) {
        addEquals(OrderitemtaxesColumns.ORDERITEMID, value);
        return this;
    }

    public OrderitemtaxesSelection orderitemidNot( String ... value) {
        addNotEquals(OrderitemtaxesColumns.ORDERITEMID, value);
        return this;
    }

    public OrderitemtaxesSelection orderitemidLike( String... value) {
        addLike(OrderitemtaxesColumns.ORDERITEMID, value);
        return this;
    }


    public OrderitemtaxesSelection productid( String ... value) {
        addEquals(OrderitemtaxesColumns.PRODUCTID, value);
        return this;
    }

    public OrderitemtaxesSelection productidNot( String ... value) {
        addNotEquals(OrderitemtaxesColumns.PRODUCTID, value);
        return this;
    }

    public OrderitemtaxesSelection productidLike( String... value) {
        addLike(OrderitemtaxesColumns.PRODUCTID, value);
        return this;
    }


    public OrderitemtaxesSelection sku( String ... value) {
        addEquals(OrderitemtaxesColumns.SKU, value);
        return this;
    }

    public OrderitemtaxesSelection skuNot( String ... value) {
        addNotEquals(OrderitemtaxesColumns.SKU, value);
        return this;
    }

    public OrderitemtaxesSelection skuLike( String... value) {
        addLike(OrderitemtaxesColumns.SKU, value);
        return this;
    }


    public OrderitemtaxesSelection orderitemtaxid( String ... value) {
        addEquals(OrderitemtaxesColumns.ORDERITEMTAXID, value);
        return this;
    }

    public OrderitemtaxesSelection orderitemtaxidNot( String ... value) {
        addNotEquals(OrderitemtaxesColumns.ORDERITEMTAXID, value);
        return this;
    }

    public OrderitemtaxesSelection orderitemtaxidLike( String... value) {
        addLike(OrderitemtaxesColumns.ORDERITEMTAXID, value);
        return this;
    }


    public OrderitemtaxesSelection type( String ... value) {
        addEquals(OrderitemtaxesColumns.TYPE, value);
        return this;
    }

    public OrderitemtaxesSelection typeNot( String ... value) {
        addNotEquals(OrderitemtaxesColumns.TYPE, value);
        return this;
    }

    public OrderitemtaxesSelection typeLike( String... value) {
        addLike(OrderitemtaxesColumns.TYPE, value);
        return this;
    }


    /**
     * Takes boxed Long varargs, so a null element can reach addEquals, while the range methods
     * below take a primitive long and cannot receive null.
     */
    public OrderitemtaxesSelection amount( Long ... value) {
        addEquals(OrderitemtaxesColumns.AMOUNT, value);
        return this;
    }

    /**
     * taxRateFixedAmount, taxRatePercentage and amountPrecision have only this equality form;
     * AMOUNT is the only column here with Not and range filters.
     */
    public OrderitemtaxesSelection taxRateFixedAmount( Long ... value) {
        addEquals(OrderitemtaxesColumns.TAX_RATE_FIXED_AMOUNT, value);
        return this;
    }

    public OrderitemtaxesSelection taxRatePercentage( Double ... value) {
        addEquals(OrderitemtaxesColumns.TAX_RATE_PERCENTAGE, value);
        return this;
    }

    /**
     * Rows written through putAmountPrecision with null hold
     * OrderitemsColumns.DEFAULT_AMOUNT_PRECISION, not NULL, so match that value to find them.
     */
    public OrderitemtaxesSelection amountPrecision( Integer ... value) {
        addEquals(OrderitemtaxesColumns.AMOUNT_PRECISION, value);
        return this;
    }

    public OrderitemtaxesSelection amountNot( Long ... value) {
        addNotEquals(OrderitemtaxesColumns.AMOUNT, value);
        return this;
    }

    /**
     * Strict bound: amountGt(100) excludes a row whose amount is 100, while amountGtEq(100) below
     * includes it.
     */
    public OrderitemtaxesSelection amountGt( long value) {
        addGreaterThan(OrderitemtaxesColumns.AMOUNT, value);
        return this;
    }

    public OrderitemtaxesSelection amountGtEq( long value) {
        addGreaterThanOrEquals(OrderitemtaxesColumns.AMOUNT, value);
        return this;
    }

    /**
     * amountLt and amountLtEq mirror the two above: amountLt(100) keeps 99 but not 100, and
     * amountLtEq(100) keeps both.
     */
    public OrderitemtaxesSelection amountLt( long value) {
        addLessThan(OrderitemtaxesColumns.AMOUNT, value);
        return this;
    }

    public OrderitemtaxesSelection amountLtEq( long value) {
        addLessThanOrEquals(OrderitemtaxesColumns.AMOUNT, value);
        return this;
    }


}
