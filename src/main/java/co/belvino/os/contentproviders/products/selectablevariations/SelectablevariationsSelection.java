package co.belvino.os.contentproviders.products.selectablevariations;

import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.ATTRIBUTE;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.CARDINALITY;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.CONTENT_URI;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.LINKEDSKU;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.VALUES;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns._ID;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Selection for the {@code selectablevariations} table.
 */
public class SelectablevariationsSelection extends AbstractSelection<SelectablevariationsSelection> {
    /**
     * Selections built here always target the selectablevariations table.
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
     * @return A SelectablevariationsCursor object, which is positioned before the first entry, or null.
     */
    public SelectablevariationsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Conditions collected so far become the where clause. With none, every row matches.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver may return null. It is returned as is, unwrapped.
        if (cursor == null) return null;
        return new SelectablevariationsCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A SelectablevariationsCursor object, which is positioned before the first entry, or null.
     */
    public SelectablevariationsCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A SelectablevariationsCursor object, which is positioned before the first entry, or null.
     */
    public SelectablevariationsCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }



    /**
     * Boxes ids for the base class. A row matches if it has any of the given ids.
     */
    public SelectablevariationsSelection id(long... value) {
        addEquals(_ID, toObjectArray(value));
        return this;
    }



    /**
     * Several values give a match on any one of them. Conditions accumulate with each call.
     */
    public SelectablevariationsSelection linkedsku(String... value) {
        addEquals(LINKEDSKU, value);
        return this;
    }

    public SelectablevariationsSelection linkedskuNot(String... value) {
        addNotEquals(LINKEDSKU, value);
        return this;
    }

    /**
     * Values are LIKE patterns, so callers supply any wildcards.
     */
    public SelectablevariationsSelection linkedskuLike(String... value) {
        addLike(LINKEDSKU, value);
        return this;
    }

    public SelectablevariationsSelection attribute(String... value) {
        addEquals(ATTRIBUTE, value);
        return this;
    }

    public SelectablevariationsSelection attributeNot(String... value) {
        addNotEquals(ATTRIBUTE, value);
        return this;
    }

    public SelectablevariationsSelection attributeLike(String... value) {
        addLike(ATTRIBUTE, value);
        return this;
    }

    /**
     * Filters the values_list column, which holds the whole stored text. An exact match must equal
     * that entire text, not one entry of it.
     */
    public SelectablevariationsSelection value(String... value) {
        addEquals(VALUES, value);
        return this;
    }

    public SelectablevariationsSelection valueNot(String... value) {
        addNotEquals(VALUES, value);
        return this;
    }

    /**
     * LIKE on values_list is the way to match part of the stored list text.
     */
    public SelectablevariationsSelection valueLike(String... value) {
        addLike(VALUES, value);
        return this;
    }

    /**
     * Cardinality is compared as text, so numbers with different formatting do not match.
     */
    public SelectablevariationsSelection cardinality(String... value) {
        addEquals(CARDINALITY, value);
        return this;
    }

    public SelectablevariationsSelection cardinalityNot(String... value) {
        addNotEquals(CARDINALITY, value);
        return this;
    }

    public SelectablevariationsSelection cardinalityLike(String... value) {
        addLike(CARDINALITY, value);
        return this;
    }
}
