/*
 * Builds a filter over orderitems rows by chaining calls that each add one condition on a column
 * through the inherited AbstractSelection helpers and then return this. The accumulated clause and
 * its arguments, read back through sel() and args(), are used either by query, which sends them to
 * the ContentResolver at OrderitemsColumns.CONTENT_URI and wraps the result in an
 * OrderitemsCursor, or by OrderitemsContentValues.update. Conditions must be added before query or
 * update is called, since both read the state at call time. Most columns get equality and
 * inequality tests, text columns also LIKE, and orderitemid, quantity, unitprice, tax and the four
 * date columns get range comparisons; _id and tax_exempted get equality only.
 */
package co.belvino.os.contentproviders.orders.orderitems;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

@SuppressWarnings("unused")
public class OrderitemsSelection extends AbstractSelection<OrderitemsSelection> {
    /**
     * Same URI that OrderitemsContentValues writes to, so a selection built here filters exactly
     * the rows those values update.
     */
    @Override
    public Uri uri() {
        return OrderitemsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code OrderitemsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderitemsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Projection and sortOrder are passed through unchanged; the selection text and its
        // arguments come from the conditions added so far.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null cursor from the resolver is returned as null rather than wrapped, so callers must
        // check before reading rows.
        if (cursor == null) return null;
        return new OrderitemsCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code OrderitemsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderitemsCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code OrderitemsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderitemsCursor query(ContentResolver contentResolver) {
        // Null projection and sort order: every column, in the provider's default order.
        return query(contentResolver, null, null);
    }

    public OrderitemsSelection id(long... value) {
        // The primitive long varargs are boxed by toObjectArray for addEquals, so id(3, 7) passes
        // {3L, 7L}; _id has no inequality or range variants.
        addEquals(OrderitemsColumns._ID, toObjectArray(value));
        return this;
    }

    public OrderitemsSelection orderitemid(int... value) {
        // The int values are boxed the same way, so orderitemid(5) tests orderitemid against 5.
        addEquals(OrderitemsColumns.ORDERITEMID, toObjectArray(value));
        return this;
    }

    public OrderitemsSelection orderitemidNot(int... value) {
        // Inequality counterpart, taking the same boxed values.
        addNotEquals(OrderitemsColumns.ORDERITEMID, toObjectArray(value));
        return this;
    }

    public OrderitemsSelection orderitemidGt(int value) {
        // Strict comparison: orderitemidGt(10) excludes 10, while orderitemidGtEq(10) includes it.
        // The Lt and LtEq pair mirror this on the low side.
        addGreaterThan(OrderitemsColumns.ORDERITEMID, value);
        return this;
    }

    public OrderitemsSelection orderitemidGtEq(int value) {
        addGreaterThanOrEquals(OrderitemsColumns.ORDERITEMID, value);
        return this;
    }

    public OrderitemsSelection orderitemidLt(int value) {
        addLessThan(OrderitemsColumns.ORDERITEMID, value);
        return this;
    }

    public OrderitemsSelection orderitemidLtEq(int value) {
        addLessThanOrEquals(OrderitemsColumns.ORDERITEMID, value);
        return this;
    }

    public OrderitemsSelection orderid(String... value) {
        // String varargs are already an object array, so they go to addEquals without conversion.
        addEquals(OrderitemsColumns.ORDERID, value);
        return this;
    }

    public OrderitemsSelection orderidNot(String... value) {
        // Inequality takes the same varargs as equality; addNotEquals decides how several values
        // combine into one condition.
        addNotEquals(OrderitemsColumns.ORDERID, value);
        return this;
    }

    public OrderitemsSelection orderidLike(String... value) {
        // Values reach addLike unchanged; this method adds no wildcards of its own.
        addLike(OrderitemsColumns.ORDERID, value);
        return this;
    }

    public OrderitemsSelection name(String... value) {
        addEquals(OrderitemsColumns.NAME, value);
        return this;
    }

    public OrderitemsSelection nameNot(String... value) {
        addNotEquals(OrderitemsColumns.NAME, value);
        return this;
    }

    public OrderitemsSelection nameLike(String... value) {
        addLike(OrderitemsColumns.NAME, value);
        return this;
    }

    public OrderitemsSelection productid(String... value) {
        addEquals(OrderitemsColumns.PRODUCTID, value);
        return this;
    }

    public OrderitemsSelection categoryid(String... value) {
        // categoryid gets the same equality, inequality and LIKE tests as productid.
        addEquals(OrderitemsColumns.CATEGORYID, value);
        return this;
    }

    public OrderitemsSelection productidNot(String... value) {
        addNotEquals(OrderitemsColumns.PRODUCTID, value);
        return this;
    }

    public OrderitemsSelection categoryidNot(String... value) {
        addNotEquals(OrderitemsColumns.CATEGORYID, value);
        return this;
    }

    public OrderitemsSelection productidLike(String... value) {
        addLike(OrderitemsColumns.PRODUCTID, value);
        return this;
    }

    public OrderitemsSelection categoryidLike(String... value) {
        addLike(OrderitemsColumns.CATEGORYID, value);
        return this;
    }

    public OrderitemsSelection sku(String... value) {
        addEquals(OrderitemsColumns.SKU, value);
        return this;
    }

    public OrderitemsSelection skuNot(String... value) {
        addNotEquals(OrderitemsColumns.SKU, value);
        return this;
    }

    public OrderitemsSelection skuLike(String... value) {
        addLike(OrderitemsColumns.SKU, value);
        return this;
    }

    public OrderitemsSelection clientnotes(String... value) {
        addEquals(OrderitemsColumns.CLIENTNOTES, value);
        return this;
    }

    public OrderitemsSelection clientnotesNot(String... value) {
        addNotEquals(OrderitemsColumns.CLIENTNOTES, value);
        return this;
    }

    public OrderitemsSelection clientnotesLike(String... value) {
        addLike(OrderitemsColumns.CLIENTNOTES, value);
        return this;
    }

    public OrderitemsSelection details(String... value) {
        addEquals(OrderitemsColumns.DETAILS, value);
        return this;
    }

    public OrderitemsSelection detailsNot(String... value) {
        addNotEquals(OrderitemsColumns.DETAILS, value);
        return this;
    }

    public OrderitemsSelection detailsLike(String... value) {
        addLike(OrderitemsColumns.DETAILS, value);
        return this;
    }

    public OrderitemsSelection quantity(Float... value) {
        // Boxed Float varargs pass straight through, so no toObjectArray step is needed here.
        addEquals(OrderitemsColumns.QUANTITY, value);
        return this;
    }

    public OrderitemsSelection quantityNot(Float... value) {
        addNotEquals(OrderitemsColumns.QUANTITY, value);
        return this;
    }

    public OrderitemsSelection quantityGt(float value) {
        // Range tests take a primitive float, so the bound cannot be null.
        addGreaterThan(OrderitemsColumns.QUANTITY, value);
        return this;
    }

    public OrderitemsSelection quantityGtEq(float value) {
        addGreaterThanOrEquals(OrderitemsColumns.QUANTITY, value);
        return this;
    }

    public OrderitemsSelection quantityLt(float value) {
        // quantityLt(0) keeps only negative quantities; quantityLtEq(0) also keeps zero.
        addLessThan(OrderitemsColumns.QUANTITY, value);
        return this;
    }

    public OrderitemsSelection quantityLtEq(float value) {
        addLessThanOrEquals(OrderitemsColumns.QUANTITY, value);
        return this;
    }

    public OrderitemsSelection unitprice(Long... value) {
        // unitprice and tax take Long for equality and a primitive long for range bounds, with the
        // same strict and inclusive pattern as orderitemid.
        addEquals(OrderitemsColumns.UNITPRICE, value);
        return this;
    }

    public OrderitemsSelection unitpriceNot(Long... value) {
        addNotEquals(OrderitemsColumns.UNITPRICE, value);
        return this;
    }

    public OrderitemsSelection unitpriceGt(long value) {
        // unitpriceGt(100) keeps 101 and above; unitpriceGtEq(100) also keeps 100.
        addGreaterThan(OrderitemsColumns.UNITPRICE, value);
        return this;
    }

    public OrderitemsSelection unitpriceGtEq(long value) {
        addGreaterThanOrEquals(OrderitemsColumns.UNITPRICE, value);
        return this;
    }

    public OrderitemsSelection unitpriceLt(long value) {
        addLessThan(OrderitemsColumns.UNITPRICE, value);
        return this;
    }

    public OrderitemsSelection unitpriceLtEq(long value) {
        addLessThanOrEquals(OrderitemsColumns.UNITPRICE, value);
        return this;
    }

    public OrderitemsSelection tax(Long... value) {
        addEquals(OrderitemsColumns.TAX, value);
        return this;
    }

    public OrderitemsSelection taxNot(Long... value) {
        addNotEquals(OrderitemsColumns.TAX, value);
        return this;
    }

    public OrderitemsSelection taxGt(long value) {
        addGreaterThan(OrderitemsColumns.TAX, value);
        return this;
    }

    public OrderitemsSelection taxGtEq(long value) {
        addGreaterThanOrEquals(OrderitemsColumns.TAX, value);
        return this;
    }

    public OrderitemsSelection taxLt(long value) {
        addLessThan(OrderitemsColumns.TAX, value);
        return this;
    }

    public OrderitemsSelection taxLtEq(long value) {
        addLessThanOrEquals(OrderitemsColumns.TAX, value);
        return this;
    }


    public OrderitemsSelection createdat(Date... value) {
        // Date values go to addEquals as Date objects; AbstractSelection converts them for the
        // query.
        addEquals(OrderitemsColumns.CREATEDAT, value);
        return this;
    }

    public OrderitemsSelection createdatNot(Date... value) {
        addNotEquals(OrderitemsColumns.CREATEDAT, value);
        return this;

    }

    public OrderitemsSelection createdat(Long... value) {
        // Long overload for matching raw stored milliseconds, the form OrderitemsContentValues
        // writes for this column.
        addEquals(OrderitemsColumns.CREATEDAT, value);
        return this;
    }

    public OrderitemsSelection createdatAfter(Date value) {
        // After is strict and AfterEq is inclusive, and Before and BeforeEq mirror that; for
        // example, createdatAfter(d) drops rows created exactly at d.
        addGreaterThan(OrderitemsColumns.CREATEDAT, value);
        return this;
    }

    public OrderitemsSelection createdatAfterEq(Date value) {
        addGreaterThanOrEquals(OrderitemsColumns.CREATEDAT, value);
        return this;
    }

    public OrderitemsSelection createdatBefore(Date value) {
        addLessThan(OrderitemsColumns.CREATEDAT, value);
        return this;
    }

    public OrderitemsSelection createdatBeforeEq(Date value) {
        addLessThanOrEquals(OrderitemsColumns.CREATEDAT, value);
        return this;
    }

    public OrderitemsSelection updatedat(Date... value) {
        // updatedat, servicestartat and serviceendat repeat the createdat set: Date and Long
        // equality, Date inequality and four Date range tests.
        addEquals(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsSelection updatedatNot(Date... value) {
        addNotEquals(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsSelection updatedat(Long... value) {
        addEquals(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsSelection updatedatAfter(Date value) {
        addGreaterThan(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsSelection updatedatBefore(Date value) {
        addLessThan(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals(OrderitemsColumns.UPDATEDAT, value);
        return this;
    }

    public OrderitemsSelection servicestartat(Date... value) {
        addEquals(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsSelection servicestartatNot(Date... value) {
        addNotEquals(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsSelection servicestartat(Long... value) {
        // Raw milliseconds for servicestartat, matching what putServicestartat(Long) stores.
        addEquals(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsSelection servicestartatAfter(Date value) {
        addGreaterThan(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsSelection servicestartatAfterEq(Date value) {
        addGreaterThanOrEquals(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsSelection servicestartatBefore(Date value) {
        addLessThan(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsSelection servicestartatBeforeEq(Date value) {
        addLessThanOrEquals(OrderitemsColumns.SERVICESTARTAT, value);
        return this;
    }

    public OrderitemsSelection serviceendat(Date... value) {
        addEquals(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }

    public OrderitemsSelection serviceendatNot(Date... value) {
        addNotEquals(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }

    public OrderitemsSelection serviceendat(Long... value) {
        addEquals(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }

    public OrderitemsSelection serviceendatAfter(Date value) {
        // serviceendatAfter(d) keeps end times later than d; serviceendatAfterEq(d) also keeps an
        // end time exactly at d.
        addGreaterThan(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }

    public OrderitemsSelection serviceendatAfterEq(Date value) {
        addGreaterThanOrEquals(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }

    public OrderitemsSelection serviceendatBefore(Date value) {
        addLessThan(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }

    public OrderitemsSelection serviceendatBeforeEq(Date value) {
        addLessThanOrEquals(OrderitemsColumns.SERVICEENDAT, value);
        return this;
    }


    public OrderitemsSelection unitofmeasure(String... value) {
        // Text filters for unitofmeasure and status follow the same equality, inequality and LIKE
        // pattern as the other String columns.
        addEquals(OrderitemsColumns.UNITOFMEASURE, value);
        return this;
    }

    public OrderitemsSelection unitofmeasureNot(String... value) {
        addNotEquals(OrderitemsColumns.UNITOFMEASURE, value);
        return this;
    }

    public OrderitemsSelection unitofmeasureLike(String... value) {
        addLike(OrderitemsColumns.UNITOFMEASURE, value);
        return this;
    }

    public OrderitemsSelection status(String... value) {
        addEquals(OrderitemsColumns.STATUS, value);
        return this;
    }

    public OrderitemsSelection statusNot(String... value) {
        addNotEquals(OrderitemsColumns.STATUS, value);
        return this;
    }

    public OrderitemsSelection statusLike(String... value) {
        // statusLike passes its patterns unchanged, like every Like method here.
        addLike(OrderitemsColumns.STATUS, value);
        return this;
    }

    public OrderitemsSelection tax_exempted(Boolean value) {
        // Takes a single Boolean, wrapped into a one-element array by toObjectArray; this column
        // has no inequality or range variants.
        addEquals(OrderitemsColumns.TAX_EXEMPTED, toObjectArray(value));
        return this;
    }

}
