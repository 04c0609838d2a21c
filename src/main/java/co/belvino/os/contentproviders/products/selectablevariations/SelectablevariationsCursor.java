package co.belvino.os.contentproviders.products.selectablevariations;

import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.ATTRIBUTE;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.CARDINALITY;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.LINKEDSKU;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.VALUES;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code selectablevariations} table.
 */
public class SelectablevariationsCursor extends AbstractCursor  {
    /**
     * Wraps a cursor queried from selectablevariations.
     */
    public SelectablevariationsCursor(Cursor cursor) {
        super(cursor);
    }


    /**
     * Get the {@code linkedsku} value.
     */
    public String getLinkedsku() {
        // Throws if linkedsku is missing from the projection.
        String res = getString(getCachedColumnIndexOrThrow(LINKEDSKU));
        return res;
    }

    /**
     * Get the {@code attribute} value.
     * Can be {@code null}.
     */
    public String getAttribute() {
        // Returns null for SQL NULL. Throws if the column was not projected.
        String res = getString(getCachedColumnIndexOrThrow(ATTRIBUTE));
        return res;
    }

    /**
     * Get the {@code values} value.
     * Can be {@code null}.
     */
    public String getValues() {
        // Reads the values_list column. The text is returned as stored, without being split.
        String res = getString(getCachedColumnIndexOrThrow(VALUES));
        return res;
    }

    /**
     * Get the {@code cardinality} value.
     * Can be {@code null}.
     */
    public String getCardinality() {
        // Returned as raw text, or null. Callers do any numeric parsing themselves.
        String res = getString(getCachedColumnIndexOrThrow(CARDINALITY));
        return res;
    }
}
