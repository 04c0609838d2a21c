/*
 * Collects column values for a selectablevariations row and writes them through
 * ContentResolver.update against OrderItemSelectableVariationsColumns.CONTENT_URI, narrowed by an
 * OrderItemSelectableVariationsSelection. Each put method stores one key in the mContentValues map
 * inherited from AbstractContentValues and returns this, so calls chain before update. Keys come
 * from OrderItemSelectableVariationsColumns, so writes use the same names
 * OrderItemSelectableVariationsCursor reads.
 */
package co.belvino.os.contentproviders.orders.orderitemselectablevariations;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

public class OrderItemSelectableVariationsContentValues extends AbstractContentValues {
    /**
     * Supplies the table URI that update, and any base-class write that uses uri(), targets.
     */
    @Override
    public Uri uri() {
        return OrderItemSelectableVariationsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, OrderItemSelectableVariationsSelection where) {

        // With a null where, both selection and arguments are null, so the provider gets no
        // filter. Returns the resolver's count of updated rows.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * The one setter that rejects null, with IllegalArgumentException, before anything is stored;
     * there is no putLinkedskuNull.
     */
    public OrderItemSelectableVariationsContentValues putLinkedsku( String value) {
        if (value == null) throw new IllegalArgumentException("value for linkedsku must not be null");
        mContentValues.put(OrderItemSelectableVariationsColumns.LINKEDSKU, value);
        return this;
    }

    public OrderItemSelectableVariationsContentValues putAttribute(String value) {
        mContentValues.put(OrderItemSelectableVariationsColumns.ATTRIBUTE, value);
        return this;
    }
    /**
     * Stores an explicit NULL for the column, unlike never calling a setter, which leaves the
     * column out of the write altogether.
     */
    public OrderItemSelectableVariationsContentValues putAttributeNull() {
        mContentValues.putNull(OrderItemSelectableVariationsColumns.ATTRIBUTE);
        return this;
    }

    public OrderItemSelectableVariationsContentValues putCardinality (String value) {
        mContentValues.put(OrderItemSelectableVariationsColumns.CARDINALITY, value);
        return this;
    }
    public OrderItemSelectableVariationsContentValues putCardinalityNull() {
        mContentValues.putNull(OrderItemSelectableVariationsColumns.CARDINALITY);
        return this;
    }


    public OrderItemSelectableVariationsContentValues putName(String value) {
        mContentValues.put(OrderItemSelectableVariationsColumns.NAME, value);
        return this;
    }
    public OrderItemSelectableVariationsContentValues putNameNull() {
        mContentValues.putNull(OrderItemSelectableVariationsColumns.NAME);
        return this;
    }

    public OrderItemSelectableVariationsContentValues putCurrency(String value) {
        mContentValues.put(OrderItemSelectableVariationsColumns.CURRENCY, value);
        return this;
    }
    public OrderItemSelectableVariationsContentValues putCurrencyNull() {
        mContentValues.putNull(OrderItemSelectableVariationsColumns.CURRENCY);
        return this;
    }

    /**
     * A null Long is put into the map unchanged, so it writes NULL just as putAmountNull does.
     */
    public OrderItemSelectableVariationsContentValues putAmount(Long value) {
        mContentValues.put(OrderItemSelectableVariationsColumns.AMOUNT, value);
        return this;
    }
    public OrderItemSelectableVariationsContentValues putAmountNull() {
        mContentValues.putNull(OrderItemSelectableVariationsColumns.AMOUNT);
        return this;
    }
}
