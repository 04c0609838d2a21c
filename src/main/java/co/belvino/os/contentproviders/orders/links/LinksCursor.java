package co.belvino.os.contentproviders.orders.links;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code links} table.
 */
public class LinksCursor extends AbstractCursor {
    public LinksCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code linkedid} value.
     */
    public String getLinkedid() {
        // Throws if linkedid is not in the cursor's projection, so queries must include every
        // column whose getter is used.
        String res = getString(getCachedColumnIndexOrThrow(LinksColumns.LINKEDID));
        return res;
    }

    /**
     * Get the {@code href} value.
     */
    public String getHref() {
        String res = getString(getCachedColumnIndexOrThrow(LinksColumns.HREF));
        return res;
    }

    /**
     * Get the {@code rel} value.
     * Can be {@code null}.
     */
    public String getRel() {
        // Returns null when the row has no rel.
        String res = getString(getCachedColumnIndexOrThrow(LinksColumns.REL));
        return res;
    }

    /**
     * Get the {@code method} value.
     * Can be {@code null}.
     */
    public String getMethod() {
        String res = getString(getCachedColumnIndexOrThrow(LinksColumns.METHOD));
        return res;
    }
}
