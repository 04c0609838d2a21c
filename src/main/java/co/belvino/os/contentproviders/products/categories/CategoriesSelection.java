/*
 * Builds a filter over the categories table through chained calls, then queries with it or hands
 * it to CategoriesContentValues.update. Each filter method passes a column name and its values to
 * an operator helper inherited from AbstractSelection and returns this, and query reads the result
 * through sel() and args(). Text columns get equality, not-equal and Like filters, while
 * displayorder gets equality and ordered comparisons.
 */
package co.belvino.os.contentproviders.products.categories;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Categories related to items
 */
public class CategoriesSelection extends AbstractSelection<CategoriesSelection> {
    @Override
    public Uri uri() {
        return CategoriesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A <code>CategoriesCursor</code> object, which is positioned before the first entry, or null.
     */
    public CategoriesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() carry every condition added before this call, and the URI alone fixes
        // the table.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null, for instance when no provider serves the URI.
        // That null is passed through unwrapped, so callers must check for it.
        if (cursor == null) {
            return null;
        }
        // The caller owns the returned cursor and must close it.
        return new CategoriesCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public CategoriesCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public CategoriesCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }

    public CategoriesSelection id(long... value) {
        // Uses the literal "_id", the same name as CategoriesColumns._ID. toObjectArray boxes the
        // primitive longs because the helpers here are given object arrays, so id(3, 7) passes
        // both ids in one addEquals call.
        addEquals("_id", toObjectArray(value));
        return this;
    }



    public CategoriesSelection categoryid(String... value) {
        addEquals(CategoriesColumns.CATEGORYID, value);
        return this;
    }

    public CategoriesSelection categoryidNot(String... value) {
        addNotEquals(CategoriesColumns.CATEGORYID, value);
        return this;
    }

    public CategoriesSelection categoryidLike(String... value) {
        addLike(CategoriesColumns.CATEGORYID, value);
        return this;
    }

    /**
     * Takes Integer values, so displayorder((Integer) null) passes a null element to the helper.
     * The Gt, GtEq, Lt and LtEq variants take a primitive int and so always get a number.
     */
    public CategoriesSelection displayorder(Integer... value) {
        addEquals(CategoriesColumns.DISPLAYORDER, value);
        return this;
    }

    public CategoriesSelection displayorderNot(Integer... value) {
        addNotEquals(CategoriesColumns.DISPLAYORDER, value);
        return this;
    }

    /**
     * Gt, GtEq, Lt and LtEq map to the greater-than, greater-or-equal, less-than and less-or-equal
     * helpers, in that order.
     */
    public CategoriesSelection displayorderGt(int value) {
        addGreaterThan(CategoriesColumns.DISPLAYORDER, value);
        return this;
    }

    public CategoriesSelection displayorderGtEq(int value) {
        addGreaterThanOrEquals(CategoriesColumns.DISPLAYORDER, value);
        return this;
    }

    public CategoriesSelection displayorderLt(int value) {
        addLessThan(CategoriesColumns.DISPLAYORDER, value);
        return this;
    }

    public CategoriesSelection displayorderLtEq(int value) {
        addLessThanOrEquals(CategoriesColumns.DISPLAYORDER, value);
        return this;
    }

    public CategoriesSelection name(String... value) {
        addEquals(CategoriesColumns.NAME, value);
        return this;
    }

    public CategoriesSelection nameNot(String... value) {
        addNotEquals(CategoriesColumns.NAME, value);
        return this;
    }

    /**
     * The column name matches the one CatalogsSelection.nameLike uses, but this class only ever
     * queries the categories URI.
     */
    public CategoriesSelection nameLike(String... value) {
        addLike(CategoriesColumns.NAME, value);
        return this;
    }

    public CategoriesSelection parentcategoryid(String... value) {
        addEquals(CategoriesColumns.PARENTCATEGORYID, value);
        return this;
    }

    public CategoriesSelection parentcategoryidNot(String... value) {
        addNotEquals(CategoriesColumns.PARENTCATEGORYID, value);
        return this;
    }

    public CategoriesSelection parentcategoryidLike(String... value) {
        addLike(CategoriesColumns.PARENTCATEGORYID, value);
        return this;
    }

    public CategoriesSelection shortcode(String... value) {
        addEquals(CategoriesColumns.SHORTCODE, value);
        return this;
    }

    public CategoriesSelection shortcodeNot(String... value) {
        addNotEquals(CategoriesColumns.SHORTCODE, value);
        return this;
    }

    public CategoriesSelection shortcodeLike(String... value) {
        addLike(CategoriesColumns.SHORTCODE, value);
        return this;
    }

    public CategoriesSelection color(String... value) {
        addEquals(CategoriesColumns.COLOR, value);
        return this;
    }

    public CategoriesSelection colorNot(String... value) {
        addNotEquals(CategoriesColumns.COLOR, value);
        return this;
    }

    public CategoriesSelection colorLike(String... value) {
        addLike(CategoriesColumns.COLOR, value);
        return this;
    }

    /**
     * Each Like method here passes its pattern values to addLike unchanged, so any wildcards must
     * already be part of the value given.
     */
    public CategoriesSelection linkedid(String... value) {
        addEquals(CategoriesColumns.LINKEDID, value);
        return this;
    }

    public CategoriesSelection linkedidNot(String... value) {
        addNotEquals(CategoriesColumns.LINKEDID, value);
        return this;
    }

    public CategoriesSelection linkedidLike(String... value) {
        addLike(CategoriesColumns.LINKEDID, value);
        return this;
    }

}
