package co.belvino.os.contentproviders.orders.links;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code links} table.
 */
public class LinksSelection extends AbstractSelection<LinksSelection> {
    @Override
    public Uri uri() {
        return LinksColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code LinksCursor} object, which is positioned before the first entry, or null.
     */
    public LinksCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // A null cursor from the resolver is passed straight back to the caller instead of being
        // wrapped.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new LinksCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public LinksCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public LinksCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    public LinksSelection id(long... value) {
        // Ids are boxed to match the Object array addEquals expects.
        addEquals(LinksColumns._ID, toObjectArray(value));
        return this;
    }


    public LinksSelection linkedid(String... value) {
        // Passing several values matches rows equal to any one of them.
        addEquals(LinksColumns.LINKEDID, value);
        return this;
    }

    public LinksSelection linkedidNot(String... value) {
        addNotEquals(LinksColumns.LINKEDID, value);
        return this;
    }

    public LinksSelection linkedidLike(String... value) {
        // Values are LIKE patterns; the caller adds % or _ where wanted.
        addLike(LinksColumns.LINKEDID, value);
        return this;
    }

    public LinksSelection href(String... value) {
        addEquals(LinksColumns.HREF, value);
        return this;
    }

    public LinksSelection hrefNot(String... value) {
        addNotEquals(LinksColumns.HREF, value);
        return this;
    }

    public LinksSelection hrefLike(String... value) {
        // Pattern matching on href runs on the whole stored string, so a partial match needs
        // wildcards on both sides.
        addLike(LinksColumns.HREF, value);
        return this;
    }

    public LinksSelection rel(String... value) {
        addEquals(LinksColumns.REL, value);
        return this;
    }

    public LinksSelection relNot(String... value) {
        addNotEquals(LinksColumns.REL, value);
        return this;
    }

    public LinksSelection relLike(String... value) {
        addLike(LinksColumns.REL, value);
        return this;
    }

    public LinksSelection method(String... value) {
        addEquals(LinksColumns.METHOD, value);
        return this;
    }

    public LinksSelection methodNot(String... value) {
        addNotEquals(LinksColumns.METHOD, value);
        return this;
    }

    public LinksSelection methodLike(String... value) {
        addLike(LinksColumns.METHOD, value);
        return this;
    }
}
