/*
 * Gathers column values for productvariations rows through chainable put methods that fill the
 * inherited mContentValues and return this. update then writes those values to CONTENT_URI,
 * filtered by an optional ProductvariationsSelection.
 */
package co.belvino.os.contentproviders.products.productvariations;

import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.ATTRIBUTE;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.CONTENT_URI;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.LINKEDSKU;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.VALUE;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

public class ProductvariationsContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be <code>null</code>).
     */
    public int update(ContentResolver contentResolver, ProductvariationsSelection where) {
        // A null selection passes neither a where clause nor arguments, so the provider gets no
        // row filter. The int returned is whatever the resolver reports as the updated row count.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public ProductvariationsContentValues putLinkedsku(String value) {
        // linkedsku is the only column here that refuses null. This throws
        // IllegalArgumentException before anything is stored, and there is no putLinkedskuNull to
        // clear it.
        if (value == null) throw new IllegalArgumentException("value for linkedsku must not be null");
        mContentValues.put(LINKEDSKU, value);
        return this;
    }


    public ProductvariationsContentValues putAttribute(String value) {
        // Unlike putLinkedsku, a null argument is stored as it is, giving the same null as
        // putAttributeNull.
        mContentValues.put(ATTRIBUTE, value);
        return this;
    }

    public ProductvariationsContentValues putAttributeNull() {
        mContentValues.putNull(ATTRIBUTE);
        return this;
    }

    /**
     * Sets the column named value; null is accepted here, just as in putAttribute.
     */
    public ProductvariationsContentValues putValue(String value) {
        mContentValues.put(VALUE, value);
        return this;
    }

    public ProductvariationsContentValues putValueNull() {
        mContentValues.putNull(VALUE);
        return this;
    }

}
