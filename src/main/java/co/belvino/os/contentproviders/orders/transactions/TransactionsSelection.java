/*
 * Builds a filter over the transactions table and runs it as a query through a ContentResolver.
 * Each column method hands its column name and values to an inherited add helper and returns this.
 * Calls therefore chain and pile up conditions in the inherited selection state. query reads that
 * state back through sel() and args(), queries the URI from uri(), and wraps the resulting Cursor
 * in a TransactionsCursor for typed column reads. The same object can instead be passed to
 * TransactionsContentValues.update, which reads the same sel() and args() pair, so one filter
 * serves both reads and writes.
 */
package co.belvino.os.contentproviders.orders.transactions;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Passes itself as the generic type of AbstractSelection. Every column method returns this, so a
 * chain such as status(s).voided(false) keeps the TransactionsSelection type throughout.
 */
public class TransactionsSelection extends AbstractSelection<TransactionsSelection> {
    /**
     * Must stay equal to TransactionsContentValues.uri() so that a selection used for a query or
     * for an update targets the same table.
     */
    @Override
    public Uri uri() {
        return TransactionsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which
     *                        is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the
     *                        ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A [TransactionsCursor] object, which is positioned before the first entry, or null.
     * @see TransactionsCursor
     */
    public TransactionsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Reads sel() and args() at the moment of the call. Conditions added after query returns
        // have no effect on the cursor it already produced, but they do apply to the next query or
        // update run with this object.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when no provider serves the URI. That
        // null goes back to the caller instead of being wrapped.
        if (cursor == null) return null;
        return new TransactionsCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which
     *                        is inefficient.
     * @return A [TransactionsCursor] object, which is positioned before the first entry, or null.
     * @see TransactionsCursor
     */
    public TransactionsCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, so rows come back in the provider's default order.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A [TransactionsCursor] object, which is positioned before the first entry, or null.
     * @see TransactionsCursor
     */
    public TransactionsCursor query(ContentResolver contentResolver) {
        // Delegates with a null projection and a null sort order, so all columns come back in the
        // provider's default order.
        return query(contentResolver, null, null);
    }

    /**
     * Filters on _id. The primitive long varargs pass through toObjectArray before reaching
     * addEquals, while the String, Long and Date filters hand their object arrays over directly.
     * id(3, 7) passes the two values 3 and 7.
     */
    public TransactionsSelection id(long... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }


    /**
     * Calling createdat(null) would not compile, since a bare null fits both the Date... and
     * Long... overloads.
     */
    public TransactionsSelection createdat(Date... value) {
        addEquals("createdat", value);
        return this;
    }

    /**
     * Negated form of createdat(Date...), passing the same values to addNotEquals.
     */
    public TransactionsSelection createdatNot(Date... value) {
        addNotEquals("createdat", value);
        return this;
    }

    /**
     * Matches createdat against epoch-millisecond values, the form TransactionsContentValues
     * stores for both of its createdat overloads.
     */
    public TransactionsSelection createdat(Long... value) {
        addEquals("createdat", value);
        return this;
    }

    /**
     * The range methods take one Date per call. After and Before use the strict comparisons; the
     * AfterEq and BeforeEq forms also match the bound itself. With a bound of 1000 ms,
     * createdatAfter excludes a row stamped 1000, while createdatAfterEq includes it.
     */
    public TransactionsSelection createdatAfter(Date value) {
        addGreaterThan("createdat", value);
        return this;
    }

        public TransactionsSelection createdatAfterEq(Date value) {
        addGreaterThanOrEquals("createdat", value);
        return this;
    }

        public TransactionsSelection createdatBefore(Date value) {
        addLessThan("createdat", value);
        return this;
    }

        public TransactionsSelection createdatBeforeEq(Date value) {
        addLessThanOrEquals("createdat", value);
        return this;
    }


    /**
     * Filters updatedat with the same overload pair and range methods as createdat.
     */
    public TransactionsSelection updatedat(Date... value) {
        addEquals("updatedat", value);
        return this;
    }

    public TransactionsSelection updatedatNot(Date... value) {
        addNotEquals("updatedat", value);
        return this;
    }

    public TransactionsSelection updatedat(Long... value) {
        addEquals("updatedat", value);
        return this;
    }


        public TransactionsSelection updatedatAfter(Date value) {
        addGreaterThan("updatedat", value);
        return this;
    }

        public TransactionsSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals("updatedat", value);
        return this;
    }

        public TransactionsSelection updatedatBefore(Date value) {
        addLessThan("updatedat", value);
        return this;
    }

        public TransactionsSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals("updatedat", value);
        return this;
    }


    /**
     * Takes boxed Long values, so a null element is allowed here, unlike in the comparison methods
     * below.
     */
    public TransactionsSelection customeruserid(Long... value) {
        addEquals("customeruserid", value);
        return this;
    }

    public TransactionsSelection customeruseridNot(Long... value) {
        addNotEquals("customeruserid", value);
        return this;
    }

        /**
         * Takes a primitive long, so unlike customeruserid(Long...) it can never receive null. Gt
         * is strict and GtEq includes the bound.
         */
        public TransactionsSelection customeruseridGt(long value) {
        addGreaterThan("customeruserid", value);
        return this;
    }

        public TransactionsSelection customeruseridGtEq(long value) {
        addGreaterThanOrEquals("customeruserid", value);
        return this;
    }

        public TransactionsSelection customeruseridLt(long value) {
        addLessThan("customeruserid", value);
        return this;
    }

        public TransactionsSelection customeruseridLtEq(long value) {
        addLessThanOrEquals("customeruserid", value);
        return this;
    }


    public TransactionsSelection parentid(String... value) {
        addEquals("parentid", value);
        return this;
    }

    public TransactionsSelection parentidNot(String... value) {
        addNotEquals("parentid", value);
        return this;
    }

    /**
     * Passes the given values to addLike unchanged. Any pattern characters in them are neither
     * added nor escaped here.
     */
    public TransactionsSelection parentidLike(String... value) {
        addLike("parentid", value);
        return this;
    }


    /**
     * transactionid is the column whose setter in TransactionsContentValues rejects null.
     */
    public TransactionsSelection transactionid(String... value) {
        addEquals("transactionid", value);
        return this;
    }

    public TransactionsSelection transactionidNot(String... value) {
        addNotEquals("transactionid", value);
        return this;
    }

    public TransactionsSelection transactionidLike(String... value) {
        addLike("transactionid", value);
        return this;
    }


    public TransactionsSelection orderid(String... value) {
        addEquals("orderid", value);
        return this;
    }

    public TransactionsSelection orderidNot(String... value) {
        addNotEquals("orderid", value);
        return this;
    }

    public TransactionsSelection orderidLike(String... value) {
        addLike("orderid", value);
        return this;
    }


    public TransactionsSelection transactionnumber(String... value) {
        addEquals("transactionnumber", value);
        return this;
    }

    public TransactionsSelection transactionnumberNot(String... value) {
        addNotEquals("transactionnumber", value);
        return this;
    }

    public TransactionsSelection transactionnumberLike(String... value) {
        addLike("transactionnumber", value);
        return this;
    }



    public TransactionsSelection receiptemailaddress(String... value) {
        addEquals("receiptemailaddress", value);
        return this;
    }

    public TransactionsSelection receiptemailaddressNot(String... value) {
        addNotEquals("receiptemailaddress", value);
        return this;
    }

    public TransactionsSelection receiptemailaddressLike(String... value) {
        addLike("receiptemailaddress", value);
        return this;
    }


    public TransactionsSelection status(String... value) {
        addEquals("status", value);
        return this;
    }

    public TransactionsSelection statusNot(String... value) {
        addNotEquals("status", value);
        return this;
    }

    public TransactionsSelection statusLike(String... value) {
        addLike("status", value);
        return this;
    }


    public TransactionsSelection action(String... value) {
        addEquals("action", value);
        return this;
    }

    public TransactionsSelection actionNot(String... value) {
        addNotEquals("action", value);
        return this;
    }

    public TransactionsSelection actionLike(String... value) {
        addLike("action", value);
        return this;
    }


    /**
     * The Boolean filters take one value per call rather than varargs. toObjectArray turns that
     * value into an array before it reaches addEquals.
     */
    public TransactionsSelection authonly(Boolean value) {
        addEquals("authonly", toObjectArray(value));
        return this;
    }


    public TransactionsSelection amountsadjusted(Boolean value) {
        addEquals("amountsadjusted", toObjectArray(value));
        return this;
    }


    public TransactionsSelection adjusted(Boolean value) {
        addEquals("adjusted", toObjectArray(value));
        return this;
    }


    /**
     * Filters the partiallyapproved column, the same key that
     * TransactionsContentValues.putPartiallyapproved writes and
     * TransactionsCursor.getPartiallyapproved reads.
     */
    public TransactionsSelection partiallycaptured(Boolean value) {
        addEquals("partiallyapproved", toObjectArray(value));
        return this;
    }


    public TransactionsSelection signaturecaptured(Boolean value) {
        addEquals("signaturecaptured", toObjectArray(value));
        return this;
    }


    /**
     * Compares the stored signature blob with the supplied byte arrays through addEquals, the same
     * helper the text columns use.
     */
    public TransactionsSelection signature(byte[]... value) {
        addEquals("signature", value);
        return this;
    }

    public TransactionsSelection signatureNot(byte[]... value) {
        addNotEquals("signature", value);
        return this;
    }



    public TransactionsSelection fundingsourcetype(String... value) {
        addEquals("fundingsourcetype", value);
        return this;
    }

    public TransactionsSelection fundingsourcetypeNot(String... value) {
        addNotEquals("fundingsourcetype", value);
        return this;
    }

    public TransactionsSelection fundingsourcetypeLike(String... value) {
        addLike("fundingsourcetype", value);
        return this;
    }


    public TransactionsSelection fundingsourceaccounttype(String... value) {
        addEquals("fundingsourceaccounttype", value);
        return this;
    }

    public TransactionsSelection fundingsourceaccounttypeNot(String... value) {
        addNotEquals("fundingsourceaccounttype", value);
        return this;
    }

    public TransactionsSelection fundingsourceaccounttypeLike(String... value) {
        addLike("fundingsourceaccounttype", value);
        return this;
    }


    public TransactionsSelection entrymode(String... value) {
        addEquals("entrymode", value);
        return this;
    }

    public TransactionsSelection entrymodeNot(String... value) {
        addNotEquals("entrymode", value);
        return this;
    }

    public TransactionsSelection entrymodeLike(String... value) {
        addLike("entrymode", value);
        return this;
    }



    public TransactionsSelection customerpresencestatus(String... value) {
        addEquals("customerpresencestatus", value);
        return this;
    }

    public TransactionsSelection customerpresencestatusNot(String... value) {
        addNotEquals("customerpresencestatus", value);
        return this;
    }

    public TransactionsSelection customerpresencestatusLike(String... value) {
        addLike("customerpresencestatus", value);
        return this;
    }


    public TransactionsSelection notes(String... value) {
        addEquals("notes", value);
        return this;
    }

    public TransactionsSelection notesNot(String... value) {
        addNotEquals("notes", value);
        return this;
    }

    public TransactionsSelection notesLike(String... value) {
        addLike("notes", value);
        return this;
    }


    public TransactionsSelection emvdata(String... value) {
        addEquals("emvdata", value);
        return this;
    }

    public TransactionsSelection emvdataNot(String... value) {
        addNotEquals("emvdata", value);
        return this;
    }

    public TransactionsSelection emvdataLike(String... value) {
        addLike("emvdata", value);
        return this;
    }


    public TransactionsSelection debit(Boolean value) {
        addEquals("debit", toObjectArray(value));
        return this;
    }


    public TransactionsSelection voided(Boolean value) {
        addEquals("voided", toObjectArray(value));
        return this;
    }

    /**
     * Uses the column name actionVoid, shared with TransactionsContentValues.putActionVoided and
     * TransactionsCursor.getActionVoided.
     */
    public TransactionsSelection actionVoided(Boolean value) {
        addEquals("actionVoid", toObjectArray(value));
        return this;
    }

    /**
     * Filters the reversalVoid key that TransactionsContentValues.putReversalVoid writes and
     * TransactionsCursor.getReversalVoid reads.
     */
    public TransactionsSelection reversalVoid(Boolean value) {
        addEquals("reversalVoid", toObjectArray(value));
        return this;
    }


    public TransactionsSelection settled(Boolean value) {
        addEquals("settled", toObjectArray(value));
        return this;
    }


    public TransactionsSelection staytype(String... value) {
        addEquals("staytype", value);
        return this;
    }

    public TransactionsSelection staytypeNot(String... value) {
        addNotEquals("staytype", value);
        return this;
    }

    public TransactionsSelection staytypeLike(String... value) {
        addLike("staytype", value);
        return this;
    }

    /**
     * The method name is camel case, but the column is the lowercase customerlanguage, as in the
     * setter and cursor getter.
     */
    public TransactionsSelection customerLanguage(String... value) {
        addEquals("customerlanguage", value);
        return this;
    }

    public TransactionsSelection customerLanguageNot(String... value) {
        addNotEquals("customerlanguage", value);
        return this;
    }

    public TransactionsSelection customerLanguageLike(String... value) {
        addLike("customerlanguage", value);
        return this;
    }

    /**
     * Single-value Boolean filter on signaturerequired, the key written by
     * TransactionsContentValues.putSignatureRequired.
     */
    public TransactionsSelection signaturerequired(Boolean value){
        addEquals("signaturerequired", toObjectArray(value));
        return this;
    }

    public TransactionsSelection stan(String... value) {
        addEquals("stan", value);
        return this;
    }

    public TransactionsSelection stanNot(String... value) {
        addNotEquals("stan", value);
        return this;
    }

    public TransactionsSelection stanLike(String... value) {
        addLike("stan", value);
        return this;
    }

    /**
     * Filters processoroptions, the key written by putProcessorOptions. Like the other text
     * columns, it offers equality, inequality and LIKE forms.
     */
    public TransactionsSelection processorOptions(String... value) {
        addEquals("processoroptions", value);
        return this;
    }

    public TransactionsSelection processorOptionsNot(String... value) {
        addNotEquals("processoroptions", value);
        return this;
    }

    public TransactionsSelection processorOptionsLike(String... value) {
        addLike("processoroptions", value);
        return this;
    }
}
