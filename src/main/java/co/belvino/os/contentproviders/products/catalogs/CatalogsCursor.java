package co.belvino.os.contentproviders.products.catalogs;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

import java.util.Date;

/**
 * Catalogs: in the POS, a sub section of the business inventory.
 */
public class CatalogsCursor extends AbstractCursor {
    /**
     * Wraps a cursor from a catalogs query, and the column lookups below go by name.
     */
    public CatalogsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Cannot be {@code null}.
     */

    public String getCatalogid() {
        // Throws if the cursor's projection left out catalogid. The other getters throw in the
        // same case.
        return getString(getCachedColumnIndexOrThrow(CatalogsColumns.CATALOGID));
    }

    public Date getCreatedat() {
        // Reads the epoch-millisecond value written by the content values put methods.
        return getDate(CatalogsColumns.CREATEDAT);
    }

    public Date getUpdatedat() {
        return getDate(CatalogsColumns.UPDATEDAT);
    }

    public String getBusinessid() {
        return getString(getCachedColumnIndexOrThrow(CatalogsColumns.BUSINESSID));
    }

    public String getName() {
        return getString(getCachedColumnIndexOrThrow(CatalogsColumns.NAME));
    }

    /**
     * Can be {@code null}.
     */

    public String getPricebookid() {
        return getString(getCachedColumnIndexOrThrow(CatalogsColumns.PRICEBOOKID));
    }

    /**
     * Restrictions for products in this catalog
     * Can be {@code null}.
     */

    public String getRestrictions() {
        return getString(getCachedColumnIndexOrThrow(CatalogsColumns.RESTRICTIONS));
    }

    /**
     * Restrictions applied for this catalog
     * Can be {@code null}.
     */

    public String getAppliedRestrictions() {
        return getString(getCachedColumnIndexOrThrow(CatalogsColumns.APPLIED_RESTRICTIONS));
    }
}
