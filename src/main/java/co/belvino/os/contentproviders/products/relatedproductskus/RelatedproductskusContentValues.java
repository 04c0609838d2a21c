/*
 * Builds the values for relatedproductskus rows through chainable put methods that fill the
 * inherited mContentValues and return this. update sends them to CONTENT_URI, limited by an
 * optional RelatedproductskusSelection.
 */
package co.belvino.os.contentproviders.products.relatedproductskus;

import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.CONTENT_URI;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.RELATEDPRODUCTID;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.RELATEDPRODUCTSKU;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.TYPE;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

public class RelatedproductskusContentValues extends AbstractContentValues {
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
    public int update(ContentResolver contentResolver, RelatedproductskusSelection where) {
        // With a null selection, both the where clause and its arguments are null, so no filter
        // reaches the provider. Returns the resolver's count of changed rows.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * Product ID
     */
    public RelatedproductskusContentValues putRelatedproductid(String value) {
        // relatedproductid rejects null with IllegalArgumentException, and no null setter exists
        // for it. The other setters here accept null.
        if (value == null) throw new IllegalArgumentException("value for relatedproductid must not be null");
        mContentValues.put(RELATEDPRODUCTID, value);
        return this;
    }


    /**
     * Related product sku
     */
    public RelatedproductskusContentValues putRelatedproductsku(String value) {
        // A null argument is stored as null, the same as with putRelatedproductskuNull.
        mContentValues.put(RELATEDPRODUCTSKU, value);
        return this;
    }

    public RelatedproductskusContentValues putRelatedproductskuNull() {
        mContentValues.putNull(RELATEDPRODUCTSKU);
        return this;
    }

    /**
     * Related product Type
     */
    public RelatedproductskusContentValues putType(ProductRelationType value) {
        // Stores the enum's declaration position rather than its name. For example, the third
        // declared constant becomes 2, and RelatedproductskusCursor reads it back through
        // ProductRelationType.values(). Reordering or inserting constants therefore changes the
        // meaning of rows already stored. The ternary types as Integer, so null is stored as null.
        mContentValues.put(TYPE, value == null ? null : value.ordinal());
        return this;
    }

    public RelatedproductskusContentValues putTypeNull() {
        mContentValues.putNull(TYPE);
        return this;
    }

}
