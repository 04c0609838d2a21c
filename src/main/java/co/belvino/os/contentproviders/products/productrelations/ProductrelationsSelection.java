/*
 * Builds a filter over the productrelations table by chaining condition methods, then runs it
 * through query. Each condition method hands a column name and its values to an inherited add
 * method and returns this. query sends the accumulated sel() and args() to the ContentResolver
 * against CONTENT_URI and wraps the resulting Cursor in a ProductrelationsCursor for typed reads.
 * The same object can serve as the where of ProductrelationsContentValues.update, which reads
 * sel() and args() the same way.
 */
package co.belvino.os.contentproviders.products.productrelations;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * The base is parameterised with this class, matching how each filter method below returns this as
 * a ProductrelationsSelection so calls can be chained.
 */
public class ProductrelationsSelection extends AbstractSelection<ProductrelationsSelection> {
    @Override
    public Uri uri() {
        return ProductrelationsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ProductrelationsCursor} object, which is positioned before the first entry, or null.
     */
    public ProductrelationsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // uri(), sel() and args() are read at call time, so conditions added after a query affect
        // only later queries, not the cursor already returned.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null, for example when the provider cannot be reached;
        // that null is passed on unwrapped, so callers must check before reading.
        if (cursor == null) return null;
        return new ProductrelationsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public ProductrelationsCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider; DEFAULT_ORDER is not applied here.
        return query(contentResolver, projection, null);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public ProductrelationsCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }

    /**
     * Because the varargs are primitive longs, they are boxed through toObjectArray before
     * reaching addEquals. For example, id(3, 7) hands over a two-element object array for _id.
     */
    public ProductrelationsSelection id(long... value) {
        addEquals(ProductrelationsColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * Equals, Not and Like variants exist only for the text columns productid, currency and
     * relatedproductid. The numeric columns get Gt, GtEq, Lt and LtEq instead of Like.
     */
    public ProductrelationsSelection productid(String... value) {
        addEquals(ProductrelationsColumns.PRODUCTID, value);
        return this;
    }

    public ProductrelationsSelection productidNot(String... value) {
        addNotEquals(ProductrelationsColumns.PRODUCTID, value);
        return this;
    }

    public ProductrelationsSelection productidLike(String... value) {
        addLike(ProductrelationsColumns.PRODUCTID, value);
        return this;
    }

    public ProductrelationsSelection price(Integer... value) {
        addEquals(ProductrelationsColumns.PRICE, value);
        return this;
    }

    public ProductrelationsSelection priceNot(Integer... value) {
        addNotEquals(ProductrelationsColumns.PRICE, value);
        return this;
    }

    /**
     * The range variants take a primitive int, so unlike price(Integer...) they cannot be given
     * null.
     */
    public ProductrelationsSelection priceGt(int value) {
        addGreaterThan(ProductrelationsColumns.PRICE, value);
        return this;
    }

    public ProductrelationsSelection priceGtEq(int value) {
        addGreaterThanOrEquals(ProductrelationsColumns.PRICE, value);
        return this;
    }

    public ProductrelationsSelection priceLt(int value) {
        addLessThan(ProductrelationsColumns.PRICE, value);
        return this;
    }

    public ProductrelationsSelection priceLtEq(int value) {
        addLessThanOrEquals(ProductrelationsColumns.PRICE, value);
        return this;
    }

    public ProductrelationsSelection currency(String... value) {
        addEquals(ProductrelationsColumns.CURRENCY, value);
        return this;
    }

    public ProductrelationsSelection currencyNot(String... value) {
        addNotEquals(ProductrelationsColumns.CURRENCY, value);
        return this;
    }

    public ProductrelationsSelection currencyLike(String... value) {
        addLike(ProductrelationsColumns.CURRENCY, value);
        return this;
    }

    public ProductrelationsSelection relationcount(Integer... value) {
        addEquals(ProductrelationsColumns.RELATIONCOUNT, value);
        return this;
    }

    public ProductrelationsSelection relationcountNot(Integer... value) {
        addNotEquals(ProductrelationsColumns.RELATIONCOUNT, value);
        return this;
    }

    /**
     * Same four range variants as for price, applied to relationcount with a primitive int bound.
     */
    public ProductrelationsSelection relationcountGt(int value) {
        addGreaterThan(ProductrelationsColumns.RELATIONCOUNT, value);
        return this;
    }

    public ProductrelationsSelection relationcountGtEq(int value) {
        addGreaterThanOrEquals(ProductrelationsColumns.RELATIONCOUNT, value);
        return this;
    }

    public ProductrelationsSelection relationcountLt(int value) {
        addLessThan(ProductrelationsColumns.RELATIONCOUNT, value);
        return this;
    }

    public ProductrelationsSelection relationcountLtEq(int value) {
        addLessThanOrEquals(ProductrelationsColumns.RELATIONCOUNT, value);
        return this;
    }

    public ProductrelationsSelection relatedproductid(String... value) {
        addEquals(ProductrelationsColumns.RELATEDPRODUCTID, value);
        return this;
    }

    public ProductrelationsSelection relatedproductidNot(String... value) {
        addNotEquals(ProductrelationsColumns.RELATEDPRODUCTID, value);
        return this;
    }

    public ProductrelationsSelection relatedproductidLike(String... value) {
        addLike(ProductrelationsColumns.RELATEDPRODUCTID, value);
        return this;
    }

    /**
     * The type column offers only equality and inequality filters, with no Like or range variants.
     */
    public ProductrelationsSelection type(ProductRelationType... value) {
        addEquals(ProductrelationsColumns.TYPE, value);
        return this;
    }

    public ProductrelationsSelection typeNot(ProductRelationType... value) {
        addNotEquals(ProductrelationsColumns.TYPE, value);
        return this;
    }

}
