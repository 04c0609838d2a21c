/*
 * Builds a filter over the catalogs table through chained calls and then runs it. Each filter
 * method passes a column name and its values to an operator helper inherited from
 * AbstractSelection and returns this. Several conditions can be added before query runs, or before
 * the object is handed to CatalogsContentValues.update, and both read the result through sel() and
 * args(). query wraps the resolver's cursor in a CatalogsCursor, whose getters read rows by
 * column.
 */
package co.belvino.os.contentproviders.products.catalogs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

import java.util.Date;

/**
 * Catalogs: in the POS, a sub section of the business inventory.
 */
public class CatalogsSelection extends AbstractSelection<CatalogsSelection> {
    @Override
    public Uri uri() {
        return CatalogsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A <code>CatalogsCursor</code> object, which is positioned before the first entry, or null.
     */
    public CatalogsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() carry every condition added so far, and the URI fixes the table.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when no provider answers for the URI.
        // That null is passed on rather than wrapped, so callers must check for it.
        if (cursor == null) {
            return null;
        }
        // The caller owns the returned cursor and must close it when done.
        return new CatalogsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public CatalogsCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public CatalogsCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }

    public CatalogsSelection id(long... value) {
        // Uses the literal "_id", the same name as CatalogsColumns._ID. toObjectArray boxes the
        // primitive long array because the other helpers here are given object arrays.
        addEquals("_id", toObjectArray(value));
        return this;
    }



    /**
     * Every value given is passed on in one addEquals call, so catalogid("a", "b") hands both
     * values to a single condition.
     */
    public CatalogsSelection catalogid(String... value) {
        addEquals(CatalogsColumns.CATALOGID, value);
        return this;
    }

    public CatalogsSelection catalogidNot(String... value) {
        addNotEquals(CatalogsColumns.CATALOGID, value);
        return this;
    }

    public CatalogsSelection catalogidLike(String... value) {
        addLike(CatalogsColumns.CATALOGID, value);
        return this;
    }

    /**
     * Both a Date and a Long overload exist for createdat, so createdat(null) is ambiguous and
     * will not compile. Pass a typed value instead.
     */
    public CatalogsSelection createdat(Date... value) {
        addEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdatNot(Date... value) {
        addNotEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdat(Long... value) {
        addEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    /**
     * After, AfterEq, Before and BeforeEq each take a single Date. In that order, they map to the
     * greater-than, greater-or-equal, less-than and less-or-equal helpers.
     */
    public CatalogsSelection createdatAfter(Date value) {
        addGreaterThan(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdatAfterEq(Date value) {
        addGreaterThanOrEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdatBefore(Date value) {
        addLessThan(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdatBeforeEq(Date value) {
        addLessThanOrEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedat(Date... value) {
        addEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatNot(Date... value) {
        addNotEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Long values are passed on unchanged. CatalogsContentValues stores this column as epoch
     * milliseconds, so a matching value must be in that form.
     */
    public CatalogsSelection updatedat(Long... value) {
        addEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatAfter(Date value) {
        addGreaterThan(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatBefore(Date value) {
        addLessThan(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Business ids are filtered as Integer values here. The Gt, GtEq, Lt and LtEq variants take a
     * primitive int, so they cannot receive null.
     */
    public CatalogsSelection businessid(Integer... value) {
        addEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidNot(Integer... value) {
        addNotEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidGt(int value) {
        addGreaterThan(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidGtEq(int value) {
        addGreaterThanOrEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidLt(int value) {
        addLessThan(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidLtEq(int value) {
        addLessThanOrEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection name(String... value) {
        addEquals(CatalogsColumns.NAME, value);
        return this;
    }

    public CatalogsSelection nameNot(String... value) {
        addNotEquals(CatalogsColumns.NAME, value);
        return this;
    }

    public CatalogsSelection nameLike(String... value) {
        addLike(CatalogsColumns.NAME, value);
        return this;
    }

    public CatalogsSelection pricebookid(String... value) {
        addEquals(CatalogsColumns.PRICEBOOKID, value);
        return this;
    }

    public CatalogsSelection pricebookidNot(String... value) {
        addNotEquals(CatalogsColumns.PRICEBOOKID, value);
        return this;
    }

    /**
     * Like methods exist here only for text columns. The date and business id columns get
     * comparison methods instead.
     */
    public CatalogsSelection pricebookidLike(String... value) {
        addLike(CatalogsColumns.PRICEBOOKID, value);
        return this;
    }

}
