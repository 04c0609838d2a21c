package co.belvino.os.contentproviders.orders.orderitemselectablevariations;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Builds a where clause for the selectable variations table. Each call adds one condition, and
 * calls chain by returning this.
 */
public class OrderItemSelectableVariationsSelection extends AbstractSelection<OrderItemSelectableVariationsSelection> {
    @Override
    public Uri uri() {
        return OrderItemSelectableVariationsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null}
     * @param sortOrder How to order the rows, generally SQL based.
     * @return A {@code OrderItemSelectableVariationsCursor} object, which is positioned before the first entry, or null.
     */
    @SuppressWarnings("ConstantConditions")
    public OrderItemSelectableVariationsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The resolver may return null when the provider is unavailable, so callers must check the
        // result before using it.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new OrderItemSelectableVariationsCursor(cursor);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null}
     * @return A {@code OrderItemSelectableVariationsCursor} object, which is positioned before the first entry, or null.
     */
    @SuppressWarnings("ConstantConditions")
    public OrderItemSelectableVariationsCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code OrderItemSelectableVariationsCursor} object, which is positioned before the first entry, or null.
     */
    @SuppressWarnings("ConstantConditions")
    public OrderItemSelectableVariationsCursor query(ContentResolver contentResolver) {
        // A null projection asks for all columns, which hasColumns treats as matching this table.
        return query(contentResolver, null);
    }

    /**
     * Uses the literal "_id" because Columns._ID holds the same name; the long values are boxed so
     * the base class can bind them as arguments.
     */
    public OrderItemSelectableVariationsSelection id( long ... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }

    /**
     * Passing several values matches a row equal to any one of them.
     */
    public OrderItemSelectableVariationsSelection linkedsku( String ... value) {
        addEquals(OrderItemSelectableVariationsColumns.LINKEDSKU, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection linkedskuNot( String ... value) {
        addNotEquals(OrderItemSelectableVariationsColumns.LINKEDSKU, value);
        return this;
    }

    /**
     * Values are used as LIKE patterns, so any % or _ characters inside them act as wildcards.
     */
    public OrderItemSelectableVariationsSelection linkedskuLike( String... value) {
        addLike(OrderItemSelectableVariationsColumns.LINKEDSKU, value);
        return this;
    }


    public OrderItemSelectableVariationsSelection attribute( String ... value) {
        addEquals(OrderItemSelectableVariationsColumns.ATTRIBUTE, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection attributeNot( String ... value) {
        addNotEquals(OrderItemSelectableVariationsColumns.ATTRIBUTE, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection attributeLike( String... value) {
        addLike(OrderItemSelectableVariationsColumns.ATTRIBUTE, value);
        return this;
    }


    public OrderItemSelectableVariationsSelection name( String ... value) {
        addEquals(OrderItemSelectableVariationsColumns.NAME, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection nameNot( String ... value) {
        addNotEquals(OrderItemSelectableVariationsColumns.NAME, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection nameLike( String... value) {
        addLike(OrderItemSelectableVariationsColumns.NAME, value);
        return this;
    }


    public OrderItemSelectableVariationsSelection cardinality( String ... value) {
        addEquals(OrderItemSelectableVariationsColumns.CARDINALITY, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection cardinalityNot( String ... value) {
        addNotEquals(OrderItemSelectableVariationsColumns.CARDINALITY, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection cardinalityLike( String... value) {
        addLike(OrderItemSelectableVariationsColumns.CARDINALITY, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection currency( String ... value) {
        addEquals(OrderItemSelectableVariationsColumns.CURRENCY, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection currencyNot( String ... value) {
        addNotEquals(OrderItemSelectableVariationsColumns.CURRENCY, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection currencyLike( String... value) {
        addLike(OrderItemSelectableVariationsColumns.CURRENCY, value);
        return this;
    }

    /**
     * Boxed Long varargs allow a null element, unlike the primitive range methods below.
     */
    public OrderItemSelectableVariationsSelection amount( Long ... value) {
        addEquals(OrderItemSelectableVariationsColumns.AMOUNT, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection amountNot( Long ... value) {
        addNotEquals(OrderItemSelectableVariationsColumns.AMOUNT, value);
        return this;
    }

    /**
     * The range methods take a single primitive long, so a null bound cannot be passed.
     */
    public OrderItemSelectableVariationsSelection amountGt( long value) {
        addGreaterThan(OrderItemSelectableVariationsColumns.AMOUNT, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection amountGtEq( long value) {
        addGreaterThanOrEquals(OrderItemSelectableVariationsColumns.AMOUNT, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection amountLt( long value) {
        addLessThan(OrderItemSelectableVariationsColumns.AMOUNT, value);
        return this;
    }

    public OrderItemSelectableVariationsSelection amountLtEq( long value) {
        addLessThanOrEquals(OrderItemSelectableVariationsColumns.AMOUNT, value);
        return this;
    }


}
