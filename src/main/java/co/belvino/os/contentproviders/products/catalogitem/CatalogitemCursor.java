package co.belvino.os.contentproviders.products.catalogitem;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

public class CatalogitemCursor extends AbstractCursor {
    public CatalogitemCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code catalogitemid} value.
     */
    public String getCatalogitemid() {
        // Looks up the column by name, so the cursor's projection must include catalogitemid.
        Integer index = getCachedColumnIndexOrThrow(CatalogitemColumns.CATALOGITEMID);
        return getString(index);
    }

    /**
     * Get the {@code linkedid} value.
     */
    public String getLinkedid() {
        Integer index = getCachedColumnIndexOrThrow(CatalogitemColumns.LINKEDID);
        return getString(index);
    }

    /**
     * Get the {@code displayorder} value.
     * Can be {@code null}.
     */
    public Integer getDisplayorder() {
        // Read through the nullable helper so a SQL NULL comes back as null rather than as 0.
        return getIntegerOrNull(CatalogitemColumns.DISPLAYORDER);
    }

    /**
     * Get the {@code color} value.
     * Can be {@code null}.
     */
    public String getColor() {
        // Color is nullable, so the returned string may be null.
        Integer index = getCachedColumnIndexOrThrow(CatalogitemColumns.COLOR);
        return getString(index);
    }
}
