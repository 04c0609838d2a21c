/*
 * Builds a filter over the clientcontexts table and runs it as a query through a ContentResolver,
 * wrapping the returned Cursor in a ClientcontextsCursor. Each filter method hands a column name
 * and its values to an inherited add helper and returns this, so conditions accumulate on one
 * object, as in new ClientcontextsSelection().mid("a").tid("b").query(resolver). The same object
 * can be passed to ClientcontextsContentValues.update, which reads its sel() and args(). Filters
 * must be added before query or update runs, since both read the clause at the moment of the call.
 */
package co.belvino.os.contentproviders.orders.clientcontexts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code clientcontexts} table.
 */
public class ClientcontextsSelection extends AbstractSelection<ClientcontextsSelection> {
    @Override
    public Uri uri() {
        // Points at the same table URI as ClientcontextsContentValues, so a selection built here
        // applies to its updates too.
        return ClientcontextsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ClientcontextsCursor} object, which is positioned before the first entry, or null.
     */
    public ClientcontextsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The clause and arguments come from whatever the filter methods have added so far;
        // projection and sortOrder reach the provider exactly as given.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null cursor from the resolver is returned as null rather than wrapped, so callers must
        // check before reading rows.
        if (cursor == null) return null;
        return new ClientcontextsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public ClientcontextsCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order.
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public ClientcontextsCursor query(ContentResolver contentResolver) {
        // Delegates with both projection and sort order null.
        return query(contentResolver, null, null);
    }


    public ClientcontextsSelection id(long... value) {
        // The primitive long varargs are boxed by toObjectArray because addEquals takes objects;
        // id(3, 7) passes {3L, 7L} for the _id column.
        addEquals(ClientcontextsColumns._ID, toObjectArray(value));
        return this;
    }


    public ClientcontextsSelection linkedid(String... value) {
        // Passes every given string to addEquals in one call, rather than one call per value.
        addEquals(ClientcontextsColumns.LINKEDID, value);
        return this;
    }

    public ClientcontextsSelection linkedidNot(String... value) {
        addNotEquals(ClientcontextsColumns.LINKEDID, value);
        return this;
    }

    /**
     * Hands the given patterns to addLike as written, so any wildcards they contain are passed on
     * unchanged.
     */
    public ClientcontextsSelection linkedidLike(String... value) {
        addLike(ClientcontextsColumns.LINKEDID, value);
        return this;
    }


    /**
     * Date values go to addEquals unconverted; how they compare with the stored milliseconds is
     * left to the inherited helper.
     */
    public ClientcontextsSelection transmissionatlocal(Date... value) {
        addEquals(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }

    public ClientcontextsSelection transmissionatlocalNot(Date... value) {
        addNotEquals(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }

    /**
     * Accepts raw epoch milliseconds, the same form ClientcontextsContentValues stores.
     */
    public ClientcontextsSelection transmissionatlocal(Long... value) {
        addEquals(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }

    /**
     * Uses addGreaterThan, whereas transmissionatlocalAfterEq uses addGreaterThanOrEquals; the two
     * differ only in that helper.
     */
    public ClientcontextsSelection transmissionatlocalAfter(Date value) {
        addGreaterThan(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }

    public ClientcontextsSelection transmissionatlocalAfterEq(Date value) {
        addGreaterThanOrEquals(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }

    /**
     * Uses addLessThan; transmissionatlocalBeforeEq is the counterpart built on
     * addLessThanOrEquals.
     */
    public ClientcontextsSelection transmissionatlocalBefore(Date value) {
        addLessThan(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }

    public ClientcontextsSelection transmissionatlocalBeforeEq(Date value) {
        addLessThanOrEquals(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }


    /**
     * The range methods below take a primitive long, so a null bound cannot be passed; equality
     * and inequality take boxed varargs.
     */
    public ClientcontextsSelection businessid(Long... value) {
        addEquals(ClientcontextsColumns.BUSINESSID, value);
        return this;
    }

    public ClientcontextsSelection businessidNot(Long... value) {
        addNotEquals(ClientcontextsColumns.BUSINESSID, value);
        return this;
    }

    /**
     * Built on addGreaterThan; businessidGtEq is the form that uses addGreaterThanOrEquals.
     */
    public ClientcontextsSelection businessidGt(long value) {
        addGreaterThan(ClientcontextsColumns.BUSINESSID, value);
        return this;
    }

    public ClientcontextsSelection businessidGtEq(long value) {
        addGreaterThanOrEquals(ClientcontextsColumns.BUSINESSID, value);
        return this;
    }

    public ClientcontextsSelection businessidLt(long value) {
        addLessThan(ClientcontextsColumns.BUSINESSID, value);
        return this;
    }

    public ClientcontextsSelection businessidLtEq(long value) {
        addLessThanOrEquals(ClientcontextsColumns.BUSINESSID, value);
        return this;
    }


    /**
     * Same shape as businessid: boxed varargs for equality, primitive long bounds for the range
     * methods.
     */
    public ClientcontextsSelection storeid(Long... value) {
        addEquals(ClientcontextsColumns.STOREID, value);
        return this;
    }

    public ClientcontextsSelection storeidNot(Long... value) {
        addNotEquals(ClientcontextsColumns.STOREID, value);
        return this;
    }

    public ClientcontextsSelection storeidGt(long value) {
        addGreaterThan(ClientcontextsColumns.STOREID, value);
        return this;
    }

    public ClientcontextsSelection storeidGtEq(long value) {
        addGreaterThanOrEquals(ClientcontextsColumns.STOREID, value);
        return this;
    }

    public ClientcontextsSelection storeidLt(long value) {
        addLessThan(ClientcontextsColumns.STOREID, value);
        return this;
    }

    public ClientcontextsSelection storeidLtEq(long value) {
        addLessThanOrEquals(ClientcontextsColumns.STOREID, value);
        return this;
    }


    /**
     * employeeuserid is the column ClientcontextsContentValues stores from a Long.
     */
    public ClientcontextsSelection employeeuserid(Long... value) {
        addEquals(ClientcontextsColumns.EMPLOYEEUSERID, value);
        return this;
    }

    public ClientcontextsSelection employeeuseridNot(Long... value) {
        addNotEquals(ClientcontextsColumns.EMPLOYEEUSERID, value);
        return this;
    }

    public ClientcontextsSelection employeeuseridGt(long value) {
        addGreaterThan(ClientcontextsColumns.EMPLOYEEUSERID, value);
        return this;
    }

    public ClientcontextsSelection employeeuseridGtEq(long value) {
        addGreaterThanOrEquals(ClientcontextsColumns.EMPLOYEEUSERID, value);
        return this;
    }

    public ClientcontextsSelection employeeuseridLt(long value) {
        addLessThan(ClientcontextsColumns.EMPLOYEEUSERID, value);
        return this;
    }

    public ClientcontextsSelection employeeuseridLtEq(long value) {
        addLessThanOrEquals(ClientcontextsColumns.EMPLOYEEUSERID, value);
        return this;
    }


    /**
     * The string columns from here on follow the linkedid shape, each with an equality, an
     * inequality and a LIKE method.
     */
    public ClientcontextsSelection storedeviceid(String... value) {
        addEquals(ClientcontextsColumns.STOREDEVICEID, value);
        return this;
    }

    public ClientcontextsSelection storedeviceidNot(String... value) {
        addNotEquals(ClientcontextsColumns.STOREDEVICEID, value);
        return this;
    }

    public ClientcontextsSelection storedeviceidLike(String... value) {
        addLike(ClientcontextsColumns.STOREDEVICEID, value);
        return this;
    }


    public ClientcontextsSelection mid(String... value) {
        addEquals(ClientcontextsColumns.MID, value);
        return this;
    }

    public ClientcontextsSelection midNot(String... value) {
        addNotEquals(ClientcontextsColumns.MID, value);
        return this;
    }

    public ClientcontextsSelection midLike(String... value) {
        addLike(ClientcontextsColumns.MID, value);
        return this;
    }


    public ClientcontextsSelection tid(String... value) {
        addEquals(ClientcontextsColumns.TID, value);
        return this;
    }

    public ClientcontextsSelection tidNot(String... value) {
        addNotEquals(ClientcontextsColumns.TID, value);
        return this;
    }

    public ClientcontextsSelection tidLike(String... value) {
        addLike(ClientcontextsColumns.TID, value);
        return this;
    }


    public ClientcontextsSelection mcc(String... value) {
        addEquals(ClientcontextsColumns.MCC, value);
        return this;
    }

    public ClientcontextsSelection mccNot(String... value) {
        addNotEquals(ClientcontextsColumns.MCC, value);
        return this;
    }

    public ClientcontextsSelection mccLike(String... value) {
        addLike(ClientcontextsColumns.MCC, value);
        return this;
    }


    public ClientcontextsSelection source(String... value) {
        addEquals(ClientcontextsColumns.SOURCE, value);
        return this;
    }

    public ClientcontextsSelection sourceNot(String... value) {
        addNotEquals(ClientcontextsColumns.SOURCE, value);
        return this;
    }

    public ClientcontextsSelection sourceLike(String... value) {
        addLike(ClientcontextsColumns.SOURCE, value);
        return this;
    }


    public ClientcontextsSelection transactionInstruction(String... value) {
        addEquals(ClientcontextsColumns.TRANSACTIONINSTRUCTION, value);
        return this;
    }

    public ClientcontextsSelection transactionInstructionNot(String... value) {
        addNotEquals(ClientcontextsColumns.TRANSACTIONINSTRUCTION, value);
        return this;
    }

    /**
     * Targets the transactioninstruction column; the camel-case method name maps to the lowercase
     * column name in ClientcontextsColumns.
     */
    public ClientcontextsSelection transactionInstructionLike(String... value) {
        addLike(ClientcontextsColumns.TRANSACTIONINSTRUCTION, value);
        return this;
    }
}
