package co.belvino.os.contentproviders.products.productvariations;

import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.ATTRIBUTE;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.CONTENT_URI;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.LINKEDSKU;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns.VALUE;
import static co.belvino.os.contentproviders.products.productvariations.ProductvariationsColumns._ID;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Selection for the {@code productvariations} table.
 */
public class ProductvariationsSelection extends AbstractSelection<ProductvariationsSelection> {
    /**
     * Queries and updates built from this selection target the productvariations table only.
     */
    @Override
    public Uri uri() {
        return CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A ProductvariationsCursor object, which is positioned before the first entry, or null.
     */
    public ProductvariationsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Where clause and arguments come from the conditions added so far. With no conditions,
        // the query covers every row.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver may return null, for example when no provider serves the URI. Null is
        // passed on instead of being wrapped.
        if (cursor == null) return null;
        return new ProductvariationsCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A ProductvariationsCursor object, which is positioned before the first entry, or null.
     */
    public ProductvariationsCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A ProductvariationsCursor object, which is positioned before the first entry, or null.
     */
    public ProductvariationsCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }



    /**
     * Primitive ids are boxed to an object array because the base class takes Object values.
     * Several ids give a match on any one of them.
     */
    public ProductvariationsSelection id(long... value) {
        addEquals(_ID, toObjectArray(value));
        return this;
    }



    /**
     * Several values give a match on any one of them. Each call adds one more condition to the
     * selection.
     */
    public ProductvariationsSelection linkedsku(String... value) {
        addEquals(LINKEDSKU, value);
        return this;
    }

    public ProductvariationsSelection linkedskuNot(String... value) {
        addNotEquals(LINKEDSKU, value);
        return this;
    }

    /**
     * The values are used as LIKE patterns, so callers supply any wildcards themselves.
     */
    public ProductvariationsSelection linkedskuLike(String... value) {
        addLike(LINKEDSKU, value);
        return this;
    }

    public ProductvariationsSelection attribute(String... value) {
        addEquals(ATTRIBUTE, value);
        return this;
    }

    public ProductvariationsSelection attributeNot(String... value) {
        addNotEquals(ATTRIBUTE, value);
        return this;
    }

    public ProductvariationsSelection attributeLike(String... value) {
        addLike(ATTRIBUTE, value);
        return this;
    }

    /**
     * Filters on the VALUE column. The method name drops the column's plural-free naming only for
     * the Java getter style.
     */
    public ProductvariationsSelection value(String... value) {
        addEquals(VALUE, value);
        return this;
    }

    public ProductvariationsSelection valueNot(String... value) {
        addNotEquals(VALUE, value);
        return this;
    }

    public ProductvariationsSelection valueLike(String... value) {
        addLike(VALUE, value);
        return this;
    }
}
