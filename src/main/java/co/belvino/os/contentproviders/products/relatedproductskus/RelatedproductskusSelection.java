package co.belvino.os.contentproviders.products.relatedproductskus;

import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.CONTENT_URI;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.RELATEDPRODUCTID;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.RELATEDPRODUCTSKU;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns.TYPE;
import static co.belvino.os.contentproviders.products.relatedproductskus.RelatedproductskusColumns._ID;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Selection for the {@code relatedproductskus} table.
 */
public class RelatedproductskusSelection extends AbstractSelection<RelatedproductskusSelection> {
    /**
     * Selections built here always target the relatedproductskus table.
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
     * @return A RelatedproductskusCursor object, which is positioned before the first entry, or null.
     */
    public RelatedproductskusCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Uses the conditions collected so far. With none, every row matches.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver can return null. The wrapper is skipped and null is returned.
        if (cursor == null) return null;
        return new RelatedproductskusCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A RelatedproductskusCursor object, which is positioned before the first entry, or null.
     */
    public RelatedproductskusCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A RelatedproductskusCursor object, which is positioned before the first entry, or null.
     */
    public RelatedproductskusCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }



    /**
     * Boxes the ids for the base class. A row matches if it has any of the given ids.
     */
    public RelatedproductskusSelection id(long... value) {
        addEquals(_ID, toObjectArray(value));
        return this;
    }

    /**
     * Several ids give a match on any one of them. Each call adds another condition.
     */
    public RelatedproductskusSelection relatedproductid(String... value) {
        addEquals(RELATEDPRODUCTID, value);
        return this;
    }

    public RelatedproductskusSelection relatedproductidNot(String... value) {
        addNotEquals(RELATEDPRODUCTID, value);
        return this;
    }

    /**
     * Values are LIKE patterns, so callers add any wildcards themselves.
     */
    public RelatedproductskusSelection relatedproductidLike(String... value) {
        addLike(RELATEDPRODUCTID, value);
        return this;
    }

    public RelatedproductskusSelection relatedproductsku(String... value) {
        addEquals(RELATEDPRODUCTSKU, value);
        return this;
    }

    public RelatedproductskusSelection relatedproductskuNot(String... value) {
        addNotEquals(RELATEDPRODUCTSKU, value);
        return this;
    }

    public RelatedproductskusSelection relatedproductskuLike(String... value) {
        addLike(RELATEDPRODUCTSKU, value);
        return this;
    }

    /**
     * Passes the enum constants as they are. The column holds ordinals, because putType stores
     * value.ordinal().
     */
    public RelatedproductskusSelection type(ProductRelationType... value) {
        addEquals(TYPE, value);
        return this;
    }

    public RelatedproductskusSelection typeNot(ProductRelationType... value) {
        addNotEquals(TYPE, value);
        return this;
    }

}
