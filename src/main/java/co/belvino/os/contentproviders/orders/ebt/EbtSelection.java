package co.belvino.os.contentproviders.orders.ebt;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code ebt} table.
 */
public class EbtSelection extends AbstractSelection<EbtSelection> {
    @Override
    public Uri uri() {
        return EbtColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the
     *                        default sort order, which may be unordered.
     * @return A {@code EbtCursor} object, which is positioned before the first entry, or null.
     */
    public EbtCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The provider may return null, and that null is passed on to the caller instead of being
        // wrapped in an EbtCursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new EbtCursor(cursor);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EbtCursor} object, which is positioned before the first entry, or null.
     */
    public EbtCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EbtCursor} object, which is positioned before the first entry, or null.
     */
    public EbtCursor query(ContentResolver contentResolver) {
        // A null projection asks for every column, so every getter on the returned cursor can find
        // its column.
        return query(contentResolver, null, null);
    }


    /**
     * The primitive ids are boxed so that they can share the generic equality helper used by the
     * other columns.
     */
    public EbtSelection id(long... value) {
        addEquals(EbtColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * Each filter method adds one more condition to the same selection and returns this, so calls
     * can be chained.
     */
    public EbtSelection accounttype(String... value) {
        addEquals(EbtColumns.ACCOUNTTYPE, value);
        return this;
    }

    public EbtSelection accounttypeNot(String... value) {
        addNotEquals(EbtColumns.ACCOUNTTYPE, value);
        return this;
    }

    /**
     * The values are used as LIKE patterns, so any wildcard characters they contain take effect.
     */
    public EbtSelection accounttypeLike(String... value) {
        addLike(EbtColumns.ACCOUNTTYPE, value);
        return this;
    }

    /**
     * transactionid is never null in rows written through putTransactionid, so an equality match
     * on it is never dropped for a null value.
     */
    public EbtSelection transactionid(String... value) {
        addEquals(EbtColumns.TRANSACTIONID, value);
        return this;
    }

    public EbtSelection transactionidNot(String... value) {
        addNotEquals(EbtColumns.TRANSACTIONID, value);
        return this;
    }

    public EbtSelection transactionidLike(String... value) {
        addLike(EbtColumns.TRANSACTIONID, value);
        return this;
    }


    public EbtSelection type(String... value) {
        addEquals(EbtColumns.TYPE, value);
        return this;
    }

    public EbtSelection typeNot(String... value) {
        addNotEquals(EbtColumns.TYPE, value);
        return this;
    }

    public EbtSelection typeLike(String... value) {
        addLike(EbtColumns.TYPE, value);
        return this;
    }


    public EbtSelection electronicvoucherserialnumber(String... value) {
        addEquals(EbtColumns.ELECTRONICVOUCHERSERIALNUMBER, value);
        return this;
    }

    public EbtSelection electronicvoucherserialnumberNot(String... value) {
        addNotEquals(EbtColumns.ELECTRONICVOUCHERSERIALNUMBER, value);
        return this;
    }

    public EbtSelection electronicvoucherserialnumberLike(String... value) {
        addLike(EbtColumns.ELECTRONICVOUCHERSERIALNUMBER, value);
        return this;
    }


    public EbtSelection electronicvoucherapprovalcode(String... value) {
        addEquals(EbtColumns.ELECTRONICVOUCHERAPPROVALCODE, value);
        return this;
    }

    public EbtSelection electronicvoucherapprovalcodeNot(String... value) {
        addNotEquals(EbtColumns.ELECTRONICVOUCHERAPPROVALCODE, value);
        return this;
    }

    public EbtSelection electronicvoucherapprovalcodeLike(String... value) {
        addLike(EbtColumns.ELECTRONICVOUCHERAPPROVALCODE, value);
        return this;
    }


    public EbtSelection orignetworkid(String... value) {
        addEquals(EbtColumns.ORIGNETWORKID, value);
        return this;
    }

    public EbtSelection orignetworkidNot(String... value) {
        addNotEquals(EbtColumns.ORIGNETWORKID, value);
        return this;
    }

    public EbtSelection orignetworkidLike(String... value) {
        addLike(EbtColumns.ORIGNETWORKID, value);
        return this;
    }


    public EbtSelection origtracenumber(String... value) {
        addEquals(EbtColumns.ORIGTRACENUMBER, value);
        return this;
    }

    public EbtSelection origtracenumberNot(String... value) {
        addNotEquals(EbtColumns.ORIGTRACENUMBER, value);
        return this;
    }

    public EbtSelection origtracenumberLike(String... value) {
        addLike(EbtColumns.ORIGTRACENUMBER, value);
        return this;
    }


    public EbtSelection origretrievalrefnumber(String... value) {
        addEquals(EbtColumns.ORIGRETRIEVALREFNUMBER, value);
        return this;
    }

    public EbtSelection origretrievalrefnumberNot(String... value) {
        addNotEquals(EbtColumns.ORIGRETRIEVALREFNUMBER, value);
        return this;
    }

    public EbtSelection origretrievalrefnumberLike(String... value) {
        addLike(EbtColumns.ORIGRETRIEVALREFNUMBER, value);
        return this;
    }


    public EbtSelection origapprovalcode(String... value) {
        addEquals(EbtColumns.ORIGAPPROVALCODE, value);
        return this;
    }

    public EbtSelection origapprovalcodeNot(String... value) {
        addNotEquals(EbtColumns.ORIGAPPROVALCODE, value);
        return this;
    }

    public EbtSelection origapprovalcodeLike(String... value) {
        addLike(EbtColumns.ORIGAPPROVALCODE, value);
        return this;
    }


    public EbtSelection origcreatedat(Date... value) {
        // Date values must be compared against the stored milliseconds, the same unit
        // putOrigcreatedat writes.
        addEquals(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }

    public EbtSelection origcreatedatNot(Date... value) {
        addNotEquals(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }

    /**
     * Matches raw millisecond values; use it when the time is already held as a long.
     */
    public EbtSelection origcreatedat(Long... value) {
        addEquals(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }

    /**
     * Strictly greater than the given time; use origcreatedatAfterEq to include equal timestamps.
     */
    public EbtSelection origcreatedatAfter(Date value) {
        addGreaterThan(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }

    public EbtSelection origcreatedatAfterEq(Date value) {
        addGreaterThanOrEquals(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }

    /**
     * Strictly less than the given time; use origcreatedatBeforeEq to include equal timestamps.
     */
    public EbtSelection origcreatedatBefore(Date value) {
        addLessThan(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }

    public EbtSelection origcreatedatBeforeEq(Date value) {
        addLessThanOrEquals(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }
}
