/*
 * Collects column values for the productrelations table through chained put calls that each return
 * this, then sends them with update against ProductrelationsColumns.CONTENT_URI. Only putProductid
 * rejects null; every other setter stores whatever it is given, and each has a Null variant that
 * writes SQL NULL explicitly. The type column holds an enum ordinal, which the cursor turns back
 * into a ProductRelationType by indexing values().
 */
package co.belvino.os.contentproviders.products.productrelations;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

/**
 * Product Relations
 */
public class ProductrelationsContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return ProductrelationsColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, ProductrelationsSelection where) {
        // Returns the row count reported by ContentResolver.update. A null where sends null for
        // both selection and arguments, so no filter is passed beyond the URI itself.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public ProductrelationsContentValues putProductid(String value) {
        // The check runs before anything is stored, so a rejected call leaves the existing values
        // unchanged.
        if (value == null) throw new IllegalArgumentException("value for productid must not be null");
        mContentValues.put(ProductrelationsColumns.PRODUCTID, value);
        return this;
    }


    /**
     * A null Integer here still records a null for price, through ContentValues.put, just as
     * putPriceNull does.
     */
    public ProductrelationsContentValues putPrice(Integer value) {
        mContentValues.put(ProductrelationsColumns.PRICE, value);
        return this;
    }

    public ProductrelationsContentValues putPriceNull() {
        mContentValues.putNull(ProductrelationsColumns.PRICE);
        return this;
    }

    public ProductrelationsContentValues putCurrency(String value) {
        mContentValues.put(ProductrelationsColumns.CURRENCY, value);
        return this;
    }

    public ProductrelationsContentValues putCurrencyNull() {
        mContentValues.putNull(ProductrelationsColumns.CURRENCY);
        return this;
    }

    public ProductrelationsContentValues putRelationcount(Integer value) {
        mContentValues.put(ProductrelationsColumns.RELATIONCOUNT, value);
        return this;
    }

    public ProductrelationsContentValues putRelationcountNull() {
        mContentValues.putNull(ProductrelationsColumns.RELATIONCOUNT);
        return this;
    }

    public ProductrelationsContentValues putRelatedproductid(String value) {
        mContentValues.put(ProductrelationsColumns.RELATEDPRODUCTID, value);
        return this;
    }

    public ProductrelationsContentValues putRelatedproductidNull() {
        mContentValues.putNull(ProductrelationsColumns.RELATEDPRODUCTID);
        return this;
    }

    public ProductrelationsContentValues putType(ProductRelationType value) {
        // Stores value.ordinal(), so the first constant is written as 0. Reordering or inserting
        // constants in ProductRelationType would change what already stored numbers read back as.
        mContentValues.put(ProductrelationsColumns.TYPE, value == null ? null : value.ordinal());
        return this;
    }

    public ProductrelationsContentValues putTypeNull() {
        mContentValues.putNull(ProductrelationsColumns.TYPE);
        return this;
    }
}
