package co.belvino.os.contentproviders.orders.stays;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code stays} table.
 */
public class StaysSelection extends AbstractSelection<StaysSelection> {
    /**
     * The selection targets only the plain stays table, not any of the joined-view URIs.
     */
    @Override
    public Uri uri() {
        return StaysColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code StaysCursor} object, which is positioned before the first entry, or null.
     */
    public StaysCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // This can return null, so callers must check for a null cursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new StaysCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code StaysCursor} object, which is positioned before the first entry, or null.
     */
    public StaysCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code StaysCursor} object, which is positioned before the first entry, or null.
     */
    public StaysCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    public StaysSelection id(long... value) {
        addEquals(StaysColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * Creation time.
     */
    public StaysSelection createdat(Date... value) {
        // Several dates match a row equal to any of them.
        addEquals(StaysColumns.CREATEDAT, value);
        return this;
    }

    public StaysSelection createdatNot(Date... value) {
        addNotEquals(StaysColumns.CREATEDAT, value);
        return this;
    }

    /**
     * This overload compares raw epoch-milliseconds values, the same form the setters store.
     */
    public StaysSelection createdat(Long... value) {
        addEquals(StaysColumns.CREATEDAT, value);
        return this;
    }

    /**
     * This uses a strictly-after comparison; createdatAfterEq includes the boundary value.
     */
    public StaysSelection createdatAfter(Date value) {
        addGreaterThan(StaysColumns.CREATEDAT, value);
        return this;
    }

    public StaysSelection createdatAfterEq(Date value) {
        addGreaterThanOrEquals(StaysColumns.CREATEDAT, value);
        return this;
    }

    public StaysSelection createdatBefore(Date value) {
        addLessThan(StaysColumns.CREATEDAT, value);
        return this;
    }

    public StaysSelection createdatBeforeEq(Date value) {
        addLessThanOrEquals(StaysColumns.CREATEDAT, value);
        return this;
    }


    /**
     * Time of last update in ms from epoch.
     */
    public StaysSelection updatedat(Date... value) {
        addEquals(StaysColumns.UPDATEDAT, value);
        return this;
    }

    public StaysSelection updatedatNot(Date... value) {
        addNotEquals(StaysColumns.UPDATEDAT, value);
        return this;
    }

    public StaysSelection updatedat(Long... value) {
        addEquals(StaysColumns.UPDATEDAT, value);
        return this;
    }

    public StaysSelection updatedatAfter(Date value) {
        addGreaterThan(StaysColumns.UPDATEDAT, value);
        return this;
    }

    public StaysSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals(StaysColumns.UPDATEDAT, value);
        return this;
    }

    public StaysSelection updatedatBefore(Date value) {
        addLessThan(StaysColumns.UPDATEDAT, value);
        return this;
    }

    public StaysSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals(StaysColumns.UPDATEDAT, value);
        return this;
    }


    /**
     * Unique identifier of the customer or guest.
     */
    public StaysSelection customeruserid(Long... value) {
        addEquals(StaysColumns.CUSTOMERUSERID, value);
        return this;
    }


    /**
     * Type of stay.
     */
    public StaysSelection staytype(String... value) {
        addEquals(StaysColumns.STAYTYPE, value);
        return this;
    }

    public StaysSelection staytypeNot(String... value) {
        addNotEquals(StaysColumns.STAYTYPE, value);
        return this;
    }

    public StaysSelection staytypeLike(String... value) {
        addLike(StaysColumns.STAYTYPE, value);
        return this;
    }

    /**
     * Only upper bounds are offered for customeruserid; there are no Gt methods for it.
     */
    public StaysSelection customeruseridLt(long value) {
        addLessThan(StaysColumns.CUSTOMERUSERID, value);
        return this;
    }

    public StaysSelection customeruseridLtEq(long value) {
        addLessThanOrEquals(StaysColumns.CUSTOMERUSERID, value);
        return this;
    }


    /**
     * The single Boolean is wrapped into an array because the equality helper expects an array of
     * values.
     */
    public StaysSelection taxexempted(Boolean value) {
        addEquals(StaysColumns.TAXEXEMPTED, toObjectArray(value));
        return this;
    }



    public StaysSelection isoffline(Boolean value) {
        addEquals(StaysColumns.ISOFFLINE, toObjectArray(value));
        return this;
    }


    /**
     * To find stays that have no parent, use the parent-id-is-null view URI, because equality with
     * a value cannot match a NULL column.
     */
    public StaysSelection parentid(String... value) {
        addEquals(StaysColumns.PARENTID, value);
        return this;
    }

    public StaysSelection parentidNot(String... value) {
        addNotEquals(StaysColumns.PARENTID, value);
        return this;
    }

    public StaysSelection parentidLike(String... value) {
        addLike(StaysColumns.PARENTID, value);
        return this;
    }


    /**
     * Order Id of the stay.
     */
    public StaysSelection orderid(String... value) {
        addEquals(StaysColumns.ORDERID, value);
        return this;
    }

    public StaysSelection orderidNot(String... value) {
        addNotEquals(StaysColumns.ORDERID, value);
        return this;
    }

    public StaysSelection orderidLike(String... value) {
        addLike(StaysColumns.ORDERID, value);
        return this;
    }


    /**
     * Notes.
     */
    public StaysSelection notes(String... value) {
        addEquals(StaysColumns.NOTES, value);
        return this;
    }

    public StaysSelection notesNot(String... value) {
        addNotEquals(StaysColumns.NOTES, value);
        return this;
    }

    public StaysSelection notesLike(String... value) {
        addLike(StaysColumns.NOTES, value);
        return this;
    }


    public StaysSelection ordernumber(String... value) {
        addEquals(StaysColumns.ORDERNUMBER, value);
        return this;
    }

    public StaysSelection ordernumberNot(String... value) {
        addNotEquals(StaysColumns.ORDERNUMBER, value);
        return this;
    }

    public StaysSelection ordernumberLike(String... value) {
        addLike(StaysColumns.ORDERNUMBER, value);
        return this;
    }

}
