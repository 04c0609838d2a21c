package co.belvino.os.contentproviders.products.productvariations;

import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.ATTRIBUTE;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.LINKEDSKU;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.VALUE;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code productvariations} table.
 */
public class ProductvariationsCursor extends AbstractCursor  {
    /**
     * Wraps the given cursor. Column lookups go through the cached-index helpers of the base
     * class.
     */
    public ProductvariationsCursor(Cursor cursor) {
        super(cursor);
    }


    /**
     * Get the {@code linkedsku} value.
     */
    public String getLinkedsku() {
        // Throws if the linkedsku column is absent from the projection the cursor was queried
        // with. It does not return null in that case.
        String res = getString(getCachedColumnIndexOrThrow(LINKEDSKU));
        return res;
    }

    /**
     * Get the {@code attribute} value.
     * Can be {@code null}.
     */
    public String getAttribute() {
        // Throws when the column is not in the projection. Returns null when the stored value is
        // NULL.
        String res = getString(getCachedColumnIndexOrThrow(ATTRIBUTE));
        return res;
    }

    /**
     * Get the {@code value} value.
     * Can be {@code null}.
     */
    public String getValue() {
        // Same rule as getAttribute, applied to the VALUE column.
        String res = getString(getCachedColumnIndexOrThrow(VALUE));
        return res;
    }
}
