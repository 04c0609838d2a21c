package co.belvino.os.contentproviders.products.categories;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Categories related to items
 */
public class CategoriesCursor extends AbstractCursor {
    /**
     * Wraps a cursor from a categories query. The getters throw if their column is missing from
     * the projection.
     */
    public CategoriesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Cannot be {@code null}.
     */

    public String getCategoryid() {
        return getString(getCachedColumnIndexOrThrow(CategoriesColumns.CATEGORYID));
    }

    /**
     * Can be {@code null}.
     */

    public Integer getDisplayorder() {
        // Returns null rather than 0 when the stored value is NULL, so callers can tell an unset
        // order apart from order 0.
        return getIntegerOrNull(CategoriesColumns.DISPLAYORDER);
    }

    /**
     * Can be {@code null}.
     */

    public String getName() {
        return getString(getCachedColumnIndexOrThrow(CategoriesColumns.NAME));
    }

    /**
     * category.categoryid
     * Can be {@code null}.
     */

    public String getParentcategoryid() {
        // Null means no parent was stored, which makes it a top-level category.
        return getString(getCachedColumnIndexOrThrow(CategoriesColumns.PARENTCATEGORYID));
    }

    /**
     * Can be {@code null}.
     */

    public String getShortcode() {
        return getString(getCachedColumnIndexOrThrow(CategoriesColumns.SHORTCODE));
    }

    /**
     * Color associated with this category
     * Can be {@code null}.
     */

    public String getColor() {
        return getString(getCachedColumnIndexOrThrow(CategoriesColumns.COLOR));
    }

    /**
     * id of entity this category is linked to
     * Can be {@code null}.
     */

    public String getLinkedid() {
        return getString(getCachedColumnIndexOrThrow(CategoriesColumns.LINKEDID));
    }
}
