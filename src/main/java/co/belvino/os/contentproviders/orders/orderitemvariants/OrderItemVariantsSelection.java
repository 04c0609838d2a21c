package co.belvino.os.contentproviders.orders.orderitemvariants;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Selection for the {@code variants} table.
 */
public class OrderItemVariantsSelection extends AbstractSelection<OrderItemVariantsSelection> {
    /**
     * Queries built by this selection run against the variants table URI.
     */
    @Override
    public Uri uri() {
        return OrderItemVariantsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code OrderItemVariantsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderItemVariantsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The cursor is null when the resolver returns null. The caller owns the returned cursor
        // and must close it.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new OrderItemVariantsCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code OrderItemVariantsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderItemVariantsCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the row order to the provider.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code OrderItemVariantsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderItemVariantsCursor query(ContentResolver contentResolver) {
        // Null projection and null sort order: all columns, provider's default order.
        return query(contentResolver, null, null);
    }


    /**
     * Each long is boxed through toObjectArray before it becomes a query argument. Passing several
     * ids matches a row whose _id equals any of them.
     */
    public OrderItemVariantsSelection id(long... value) {
        addEquals(OrderItemVariantsColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * Several values match a row whose orderid equals any of them.
     */
    public OrderItemVariantsSelection orderid(String... value) {
        addEquals(OrderItemVariantsColumns.ORDERID, value);
        return this;
    }

    public OrderItemVariantsSelection orderidNot(String... value) {
        addNotEquals(OrderItemVariantsColumns.ORDERID, value);
        return this;
    }

    /**
     * Each value is used as a LIKE pattern, so the caller supplies any % or _ wildcards.
     */
    public OrderItemVariantsSelection orderidLike(String... value) {
        addLike(OrderItemVariantsColumns.ORDERID, value);
        return this;
    }

    public OrderItemVariantsSelection orderitemid(String... value) {
        addEquals(OrderItemVariantsColumns.ORDERITEMID, value);
        return this;
    }

    public OrderItemVariantsSelection orderitemidNot(String... value) {
        addNotEquals(OrderItemVariantsColumns.ORDERITEMID, value);
        return this;
    }

    public OrderItemVariantsSelection orderitemidLike(String... value) {
        addLike(OrderItemVariantsColumns.ORDERITEMID, value);
        return this;
    }

    /**
     * Takes boxed Longs, so a caller can include null among the values.
     */
    public OrderItemVariantsSelection priceamount(Long... value) {
        addEquals(OrderItemVariantsColumns.PRICEAMOUNT, value);
        return this;
    }

    public OrderItemVariantsSelection priceamountNot(Long... value) {
        addNotEquals(OrderItemVariantsColumns.PRICEAMOUNT, value);
        return this;
    }

    /**
     * Strictly greater: priceamountGt(100) matches 101 but not 100.
     */
    public OrderItemVariantsSelection priceamountGt(long value) {
        addGreaterThan(OrderItemVariantsColumns.PRICEAMOUNT, value);
        return this;
    }

    /**
     * Inclusive: priceamountGtEq(100) matches 100 and above.
     */
    public OrderItemVariantsSelection priceamountGtEq(long value) {
        addGreaterThanOrEquals(OrderItemVariantsColumns.PRICEAMOUNT, value);
        return this;
    }

    /**
     * Strictly less: priceamountLt(100) matches 99 but not 100.
     */
    public OrderItemVariantsSelection priceamountLt(long value) {
        addLessThan(OrderItemVariantsColumns.PRICEAMOUNT, value);
        return this;
    }

    /**
     * Inclusive: priceamountLtEq(100) matches 100 and below.
     */
    public OrderItemVariantsSelection priceamountLtEq(long value) {
        addLessThanOrEquals(OrderItemVariantsColumns.PRICEAMOUNT, value);
        return this;
    }

    public OrderItemVariantsSelection pricecurrency(String... value) {
        addEquals(OrderItemVariantsColumns.PRICECURRENCY, value);
        return this;
    }

    public OrderItemVariantsSelection pricecurrencyNot(String... value) {
        addNotEquals(OrderItemVariantsColumns.PRICECURRENCY, value);
        return this;
    }

    public OrderItemVariantsSelection pricecurrencyLike(String... value) {
        addLike(OrderItemVariantsColumns.PRICECURRENCY, value);
        return this;
    }

    public OrderItemVariantsSelection sku(String... value) {
        addEquals(OrderItemVariantsColumns.SKU, value);
        return this;
    }

    public OrderItemVariantsSelection skuNot(String... value) {
        addNotEquals(OrderItemVariantsColumns.SKU, value);
        return this;
    }

    /**
     * As with the other Like methods, wildcards must be part of the value.
     */
    public OrderItemVariantsSelection skuLike(String... value) {
        addLike(OrderItemVariantsColumns.SKU, value);
        return this;
    }
}
