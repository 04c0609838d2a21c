package co.belvino.os.contentproviders.products.productrelations;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Product Relations
 */
public class ProductrelationsCursor extends AbstractCursor {
    public ProductrelationsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code productid} value.
     */
    public String getProductid() {
        // Unlike the other getters, this one does not document a null result, matching the
        // non-null check in putProductid.
        String res = getString(getCachedColumnIndexOrThrow(ProductrelationsColumns.PRODUCTID));
        return res;
    }

    /**
     * Get the {@code price} value.
     * Can be {@code null}.
     */
    public Integer getPrice() {
        Integer res = getIntegerOrNull(ProductrelationsColumns.PRICE);
        return res;
    }

    /**
     * Get the {@code currency} value.
     * Can be {@code null}.
     */
    public String getCurrency() {
        // Reads a missing or NULL value as null through getString; the column index throws if the
        // column was left out of the projection.
        String res = getString(getCachedColumnIndexOrThrow(ProductrelationsColumns.CURRENCY));
        return res;
    }

    /**
     * Get the {@code relationcount} value.
     * Can be {@code null}.
     */
    public Integer getRelationcount() {
        Integer res = getIntegerOrNull(ProductrelationsColumns.RELATIONCOUNT);
        return res;
    }

    /**
     * Get the {@code relatedproductid} value.
     * Can be {@code null}.
     */
    public String getRelatedproductid() {
        String res = getString(getCachedColumnIndexOrThrow(ProductrelationsColumns.RELATEDPRODUCTID));
        return res;
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public ProductRelationType getType() {
        // The column holds the enum ordinal written by ProductrelationsContentValues.putType.
        Integer intValue = getIntegerOrNull(ProductrelationsColumns.TYPE);
        if (intValue == null) return null;
        // An ordinal outside the current constants, for example after the enum shrank, throws
        // ArrayIndexOutOfBoundsException here.
        return ProductRelationType.values()[intValue];
    }
}
