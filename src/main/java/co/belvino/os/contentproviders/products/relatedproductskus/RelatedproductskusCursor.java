package co.belvino.os.contentproviders.products.relatedproductskus;

import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.RELATEDPRODUCTID;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.RELATEDPRODUCTSKU;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.TYPE;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code relatedproductskus} table.
 */
public class RelatedproductskusCursor extends AbstractCursor  {
    /**
     * Wraps a cursor queried from relatedproductskus.
     */
    public RelatedproductskusCursor(Cursor cursor) {
        super(cursor);
    }


    /**
     * Get the {@code relatedproductid} value.
     */
    public String getRelatedproductid() {
        // Throws if the column was not included in the projection.
        String res = getString(getCachedColumnIndexOrThrow(RELATEDPRODUCTID));
        return res;
    }

    /**
     * Get the {@code relatedproductsku} value.
     * Can be {@code null}.
     */
    public String getRelatedproductsku() {
        // Returns null for a stored NULL. Throws if the column was left out of the projection.
        String res = getString(getCachedColumnIndexOrThrow(RELATEDPRODUCTSKU));
        return res;
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public ProductRelationType getType() {
        // A NULL type maps to a null enum before any array indexing happens.
        Integer intValue = getIntegerOrNull(TYPE);
        if (intValue == null) return null;
        // The stored int is read as an ordinal. A value outside the range of values() throws
        // ArrayIndexOutOfBoundsException.
        return ProductRelationType.values()[intValue];
    }
}
