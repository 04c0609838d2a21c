/*
 * Builds filters on the processorresponses table and runs them through a ContentResolver. Each
 * filter method hands a column name and its values to one of the base class's add methods and
 * returns the same instance, so conditions can be chained before query is called. The three query
 * overloads all end in the one that takes a projection and a sort order. That one reads the
 * accumulated conditions through sel() and args() and wraps the raw cursor in a
 * ProcessorresponsesCursor. Column names are written here as string literals, so each must match a
 * column of the table reached through CONTENT_URI.
 */
package co.belvino.os.contentproviders.orders.processorresponses;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code processorresponses} table.
 */
public class ProcessorresponsesSelection extends AbstractSelection<ProcessorresponsesSelection> {
    /**
     * query passes this URI to the resolver, so it fixes which table the filters below are applied
     * to.
     */
    @Override
    public Uri uri() {
        return ProcessorresponsesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ProcessorresponsesCursor} object, which is positioned before the first entry, or null.
     */
    public ProcessorresponsesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The selection and its argument array are read at call time, so conditions added after
        // this call have no effect on the cursor it returns.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for instance when the provider returns null or
        // fails, so the null is passed up rather than wrapped.
        if (cursor == null) {
            return null;
        }
        // The wrapper is built over the raw cursor, which this method neither closes nor keeps.
        return new ProcessorresponsesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code ProcessorresponsesCursor} object, which is positioned before the first entry, or null.
     */
    public ProcessorresponsesCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, so only the three-argument overload talks to the
        // resolver.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code ProcessorresponsesCursor} object, which is positioned before the first entry, or null.
     */
    public ProcessorresponsesCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }

    /**
     * A long... parameter arrives as a primitive long[], which is not an Object[], so
     * toObjectArray boxes it before it reaches addEquals; for example, id(3, 7) passes two boxed
     * values for _id.
     */
    public ProcessorresponsesSelection id(long... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }

    /**
     * Each call adds one condition and returns this, so filters chain, as in new
     * ProcessorresponsesSelection().transactionid(a).status(b).query(resolver).
     */
    public ProcessorresponsesSelection transactionid(String... transactionsids) {
        addEquals("transactionid", transactionsids);
        return this;
    }

    public ProcessorresponsesSelection transactionidNot(String... transcationids) {
        addNotEquals("transactionid", transcationids);
        return this;
    }

    /**
     * The values reach addLike unchanged by this method, so any wildcard characters must already
     * be in them.
     */
    public ProcessorresponsesSelection transactionidLike(String... transcationids) {
        addLike("transactionid", transcationids);
        return this;
    }

    public ProcessorresponsesSelection status(String... status) {
        addEquals("status", status);
        return this;
    }

    public ProcessorresponsesSelection statusNot(String... status) {
        addNotEquals("status", status);
        return this;
    }

    public ProcessorresponsesSelection statusLike(String... status) {
        addLike("status", status);
        return this;
    }

    public ProcessorresponsesSelection statuscode(String... statuscode) {
        addEquals("statuscode", statuscode);
        return this;
    }

    public ProcessorresponsesSelection statuscodeNot(String... status) {
        addNotEquals("statuscode", status);
        return this;
    }

    public ProcessorresponsesSelection statuscodeLike(String... status) {
        addLike("statuscode", status);
        return this;
    }

    public ProcessorresponsesSelection statusmessage(String... status) {
        addEquals("statusmessage", status);
        return this;
    }

    public ProcessorresponsesSelection statusmessageNot(String... status) {
        addNotEquals("statusmessage", status);
        return this;
    }

    public ProcessorresponsesSelection statusmessageLike(String... status) {
        addLike("statusmessage", status);
        return this;
    }

    public ProcessorresponsesSelection approvalcode(String... approvalcode) {
        addEquals("approvalcode", approvalcode);
        return this;
    }

    public ProcessorresponsesSelection approvalcodeNot(String... approvalcode) {
        addNotEquals("approvalcode", approvalcode);
        return this;
    }

    public ProcessorresponsesSelection approvalcodeLike(String... approvalcode) {
        addLike("approvalcode", approvalcode);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationcode(String... emvauthorizationcode) {
        addEquals("emvauthorizationcode", emvauthorizationcode);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationcodeNot(String... emvauthorizationcode) {
        addNotEquals("emvauthorizationcode", emvauthorizationcode);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationcodeLike(String... emvauthorizationcode) {
        addLike("emvauthorizationcode", emvauthorizationcode);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationresponsecode(String... emvAuthorizationResponseCode) {
        addEquals("emvauthorizationresponsecode", emvAuthorizationResponseCode);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationresponsecodeNot(String... emvAuthorizationResponseCode) {
        addNotEquals("emvauthorizationresponsecode", emvAuthorizationResponseCode);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationresponsecodeLike(String... emvAuthorizationResponseCode) {
        addLike("emvauthorizationresponsecode", emvAuthorizationResponseCode);
        return this;
    }


    /**
     * Equality filters on amounts take any number of boxed Long values, while the comparison
     * filters below take exactly one primitive long, so a comparison always has a single non-null
     * bound.
     */
    public ProcessorresponsesSelection approvedamount(Long... approvedAmount) {
        addEquals("approvedamount", approvedAmount);
        return this;
    }

    public ProcessorresponsesSelection approvedamountNot(Long... approvedAmount) {
        addNotEquals("approvedamount", approvedAmount);
        return this;
    }

    /**
     * Passes the single bound to addGreaterThan; the GtEq, Lt and LtEq variants below differ only
     * in which base method they call.
     */
    public ProcessorresponsesSelection approvedamountGt(long approvedAmount) {
        addGreaterThan("approvedamount", approvedAmount);
        return this;
    }

    public ProcessorresponsesSelection approvedamountGtEq(long approvedAmount) {
        addGreaterThanOrEquals("approvedamount", approvedAmount);
        return this;
    }

    public ProcessorresponsesSelection approvedamountLt(long approvedAmount) {
        addLessThan("approvedamount", approvedAmount);
        return this;
    }

    public ProcessorresponsesSelection approvedamountLtEq(long approvedAmount) {
        addLessThanOrEquals("approvedamount", approvedAmount);
        return this;
    }

    public ProcessorresponsesSelection cvresult(String... cvresult) {
        addEquals("cvresult", cvresult);
        return this;
    }

    public ProcessorresponsesSelection cvresultNot(String... cvresult) {
        addNotEquals("cvresult", cvresult);
        return this;
    }

    public ProcessorresponsesSelection cvresultLike(String... cvresult) {
        addLike("cvresult", cvresult);
        return this;
    }

    public ProcessorresponsesSelection emtags(String... emtags) {
        addEquals("emvtags", emtags);
        return this;
    }

    public ProcessorresponsesSelection emvtagsNot(String... emtags) {
        addNotEquals("emvtags", emtags);
        return this;
    }

    public ProcessorresponsesSelection emvtagsLike(String... emtags) {
        addLike("emvtags", emtags);
        return this;
    }

    /**
     * The column is spelled remainingBalance here while the other literals are lower case; SQLite
     * matches column names without regard to case.
     */
    public ProcessorresponsesSelection remainingbalance(Long... remainingbalance) {
        addEquals("remainingBalance", remainingbalance);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceNot(Long... remainingbalance) {
        addNotEquals("remainingBalance", remainingbalance);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceGt(long remainingbalance) {
        addGreaterThan("remainingBalance", remainingbalance);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceGtEq(long remainingbalance) {
        addGreaterThanOrEquals("remainingBalance", remainingbalance);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceLt(long remainingbalance) {
        addLessThan("remainingBalance", remainingbalance);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceLtEq(long remainingbalance) {
        addLessThanOrEquals("remainingBalance", remainingbalance);
        return this;
    }

    public ProcessorresponsesSelection providerVerification(String... providerVerification) {
        addEquals("providerverification", providerVerification);
        return this;
    }

    public ProcessorresponsesSelection providerVerificationNot(String... providerVerification) {
        addNotEquals("providerverification", providerVerification);
        return this;
    }

    public ProcessorresponsesSelection providerVerificationGt(String... providerVerification) {
        addLike("providerverification", providerVerification);
        return this;
    }

    public ProcessorresponsesSelection retrievalRefNum(String... retrievalRefNum) {
        addEquals("retrievalreferencenum", retrievalRefNum);
        return this;
    }

    public ProcessorresponsesSelection retrievalRefNumNot(String... retrievalRefNum) {
        addNotEquals("retrievalreferencenum", retrievalRefNum);
        return this;
    }

    public ProcessorresponsesSelection retrievalRefNumLike(String... retrievalRefNum) {
        addLike("retrievalreferencenum", retrievalRefNum);
        return this;
    }

    /**
     * The Date objects are handed to addEquals as they are; converting them to the stored form is
     * left to the base class.
     */
    public ProcessorresponsesSelection processedat(Date... processedAt) {
        addEquals("processedat", processedAt);
        return this;
    }

    public ProcessorresponsesSelection processedatNot(Date... processedAt) {
        addNotEquals("processedat", processedAt);
        return this;
    }

    public ProcessorresponsesSelection createdat(Long... createdAt) {
        addEquals("processedat", createdAt);
        return this;
    }

}
