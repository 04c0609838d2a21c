/*
 * Collects column values for one categories write and applies them through a ContentResolver. Each
 * put method writes into the inherited mContentValues and returns this for chaining, and update
 * sends values() to the categories URI filtered by a CategoriesSelection. Every column except
 * categoryid has a matching Null method that stores an explicit null.
 */
package co.belvino.os.contentproviders.products.categories;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

/**
 * Categories related to items
 */
public class CategoriesContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return CategoriesColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, CategoriesSelection where) {
        // With a null where, no selection or arguments are sent, so the update carries no filter.
        // The returned count comes from the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public CategoriesContentValues putCategoryid(String value) {
        // Categoryid is the only column that refuses null, and it has no Null method.
        if (value == null) {
            throw new IllegalArgumentException("value for categoryid must not be null");
        }
        mContentValues.put(CategoriesColumns.CATEGORYID, value);
        return this;
    }

    public CategoriesContentValues putDisplayorder(Integer value) {
        // The parameter is Integer rather than int, so putDisplayorder(null) compiles and stores
        // null, just as putDisplayorderNull does. There is only one overload, so no ambiguity
        // arises.
        mContentValues.put(CategoriesColumns.DISPLAYORDER, value);
        return this;
    }

    public CategoriesContentValues putDisplayorderNull() {
        mContentValues.putNull(CategoriesColumns.DISPLAYORDER);
        return this;
    }

    public CategoriesContentValues putName(String value) {
        mContentValues.put(CategoriesColumns.NAME, value);
        return this;
    }

    public CategoriesContentValues putNameNull() {
        mContentValues.putNull(CategoriesColumns.NAME);
        return this;
    }

    /**
     * category.categoryid
     */
    public CategoriesContentValues putParentcategoryid(String value) {
        // The value is stored as given, so passing null here has the same effect as
        // putParentcategoryidNull.
        mContentValues.put(CategoriesColumns.PARENTCATEGORYID, value);
        return this;
    }

    public CategoriesContentValues putParentcategoryidNull() {
        mContentValues.putNull(CategoriesColumns.PARENTCATEGORYID);
        return this;
    }

    public CategoriesContentValues putShortcode(String value) {
        mContentValues.put(CategoriesColumns.SHORTCODE, value);
        return this;
    }

    public CategoriesContentValues putShortcodeNull() {
        mContentValues.putNull(CategoriesColumns.SHORTCODE);
        return this;
    }

    /**
     * Color associated with this category
     */
    public CategoriesContentValues putColor(String value) {
        mContentValues.put(CategoriesColumns.COLOR, value);
        return this;
    }

    public CategoriesContentValues putColorNull() {
        mContentValues.putNull(CategoriesColumns.COLOR);
        return this;
    }

    /**
     * id of entity this category is linked to
     */
    public CategoriesContentValues putLinkedid(String value) {
        mContentValues.put(CategoriesColumns.LINKEDID, value);
        return this;
    }

    public CategoriesContentValues putLinkedidNull() {
        mContentValues.putNull(CategoriesColumns.LINKEDID);
        return this;
    }

}
