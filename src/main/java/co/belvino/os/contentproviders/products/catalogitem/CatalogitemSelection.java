package co.belvino.os.contentproviders.products.catalogitem;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Selection for the {@code catalogitem} table.
 */
@SuppressWarnings("unused")
public class CatalogitemSelection extends AbstractSelection<CatalogitemSelection> {
    @Override
    public Uri uri() {
        return CatalogitemColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver
     *            The content resolver to query.
     * @param projection
     *            A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder
     *            How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY
     *            itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code CatalogitemCursor} object, which is positioned before the first entry, or null.
     */
    public CatalogitemCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The clause and arguments built so far by the add* calls are sent together; call this
        // after adding all conditions.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver can return null, for example when no provider answers the uri; that null is
        // passed on instead of being wrapped.
        if (cursor == null) return null;
        return new CatalogitemCursor(cursor);
    }


    /**
     * Passes null sortOrder, so rows come back in the provider's default order.
     */
    public CatalogitemCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent to calling {@code query(contentResolver, null, null)}.
     */
    public CatalogitemCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }

    public CatalogitemSelection id(long... value) {
        // Primitive ids are boxed first because addEquals takes objects.
        addEquals("_id", toObjectArray(value));
        return this;
    }


    /**
     * Several values give a match on any of them.
     */
    public CatalogitemSelection catalogitemid(String... value) {
        addEquals("catalogitemid", value);
        return this;
    }

    public CatalogitemSelection catalogitemidNot(String... value) {
        addNotEquals("catalogitemid", value);
        return this;
    }

    /**
     * Values are used as LIKE patterns, so the caller supplies wildcards such as %.
     */
    public CatalogitemSelection catalogitemidLike(String... value) {
        addLike("catalogitemid", value);
        return this;
    }


    public CatalogitemSelection linkedid(String... value) {
        addEquals("linkedid", value);
        return this;
    }

    public CatalogitemSelection linkedidNot(String... value) {
        addNotEquals("linkedid", value);
        return this;
    }

    public CatalogitemSelection linkedidLike(String... value) {
        addLike("linkedid", value);
        return this;
    }


    /**
     * Boxed Integer varargs, so a null element may be passed.
     */
    public CatalogitemSelection displayorder(Integer... value) {
        addEquals("displayorder", value);
        return this;
    }


    public CatalogitemSelection displayorderNot(Integer... value) {
        addNotEquals("displayorder", value);
        return this;
    }


    /**
     * The bound is a primitive int, so these range filters cannot be given null.
     */
    public CatalogitemSelection displayorderGt(int value) {
        addGreaterThan("displayorder", value);
        return this;
    }


    public CatalogitemSelection displayorderGtEq(int value) {
        addGreaterThanOrEquals("displayorder", value);
        return this;
    }


    public CatalogitemSelection displayorderLt(int value) {
        addLessThan("displayorder", value);
        return this;
    }


    public CatalogitemSelection displayorderLtEq(int value) {
        addLessThanOrEquals("displayorder", value);
        return this;
    }


    public CatalogitemSelection color(String... value) {
        addEquals("color", value);
        return this;
    }

    public CatalogitemSelection colorNot(String... value) {
        addNotEquals("color", value);
        return this;
    }

    public CatalogitemSelection colorLike(String... value) {
        addLike("color", value);
        return this;
    }

}
