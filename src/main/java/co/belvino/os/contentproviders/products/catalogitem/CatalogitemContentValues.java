/*
 * Builds the ContentValues for a catalogitem row and writes them through a ContentResolver, either
 * with the inherited insert or with update on rows picked by a CatalogitemSelection. Each put
 * method returns this so calls can be chained. Values accumulate in the inherited map until one of
 * those writes uses them.
 */
package co.belvino.os.contentproviders.products.catalogitem;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

public class CatalogitemContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return CatalogitemColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, CatalogitemSelection where) {
        // A null selection sends both the clause and its arguments as null, so no row filter
        // reaches the provider.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public CatalogitemContentValues putCatalogitemid(String value) {
        // Null is refused here and in putLinkedid, unlike displayorder and color, which have
        // explicit putNull methods.
        if (value == null) {
            throw new IllegalArgumentException("value for catalogitemid must not be null");
        }
        mContentValues.put(CatalogitemColumns.CATALOGITEMID, value);
        return this;
    }


    public CatalogitemContentValues putLinkedid(String value) {
        if (value == null) {
            throw new IllegalArgumentException("value for linkedid must not be null");
        }
        mContentValues.put(CatalogitemColumns.LINKEDID, value);
        return this;
    }


    /**
     * A null Integer is stored as a null column value, the same result as putDisplayorderNull.
     */
    public CatalogitemContentValues putDisplayorder(Integer value) {
        mContentValues.put(CatalogitemColumns.DISPLAYORDER, value);
        return this;
    }

    public CatalogitemContentValues putDisplayorderNull() {
        mContentValues.putNull(CatalogitemColumns.DISPLAYORDER);
        return this;
    }

    public CatalogitemContentValues putColor(String value) {
        mContentValues.put(CatalogitemColumns.COLOR, value);
        return this;
    }

    public CatalogitemContentValues putColorNull() {
        mContentValues.putNull(CatalogitemColumns.COLOR);
        return this;
    }
}
