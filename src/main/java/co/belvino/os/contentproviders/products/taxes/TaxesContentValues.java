/*
 * Gathers column values for the taxes table in the inherited mContentValues through chained put
 * methods, each of which returns this. uri() sends writes to TaxesColumns.CONTENT_URI, and update
 * passes the gathered values through a ContentResolver along with a TaxesSelection's clause and
 * arguments. Taxid and linkedid refuse null. Every other column takes null either through a
 * nullable argument or through a matching ...Null method.
 */
package co.belvino.os.contentproviders.products.taxes;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code taxes} table.
 */
public class TaxesContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return TaxesColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, TaxesSelection where) {
        // With a null where, both the selection and its arguments are null. Otherwise both come
        // from the same TaxesSelection, which keeps the placeholders and arguments paired. Returns
        // the row count reported by the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());    }

    public TaxesContentValues putTaxid(String value) {
        // A null value throws IllegalArgumentException instead of being stored, and there is no
        // putTaxidNull, so this column can only be set to a value.
        if (value == null) throw new IllegalArgumentException("value for taxid must not be null");
        mContentValues.put(TaxesColumns.TAXID, value);
        return this;
    }



    public TaxesContentValues putLinkedid(String value) {
        // Same rule as taxid: null throws and no clearing method exists.
        if (value == null) throw new IllegalArgumentException("value for linkedid must not be null");
        mContentValues.put(TaxesColumns.LINKEDID, value);
        return this;
    }



    public TaxesContentValues putCreatedat(Date value) {
        // Stores the Date as epoch milliseconds from getTime(); for example, a Date 1.5 seconds
        // after the epoch stores 1500. A null Date stores NULL.
        mContentValues.put(TaxesColumns.CREATEDAT, value == null ? null : value.getTime());
        return this;
    }

    /**
     * The call putCreatedat(null) does not compile because the Date and Long overloads both accept
     * null, so this method is how the column is cleared.
     */
    public TaxesContentValues putCreatedatNull() {
        mContentValues.putNull(TaxesColumns.CREATEDAT);
        return this;
    }
    /**
     * Stores the millisecond count as given, the same form the Date overload writes.
     */
    public TaxesContentValues putCreatedat(Long value) {
        mContentValues.put(TaxesColumns.CREATEDAT, value);
        return this;
    }


    public TaxesContentValues putUpdatedat(Date value) {
        // Epoch milliseconds as for createdat; null stores NULL.
        mContentValues.put(TaxesColumns.UPDATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public TaxesContentValues putUpdatedatNull() {
        mContentValues.putNull(TaxesColumns.UPDATEDAT);
        return this;
    }
    public TaxesContentValues putUpdatedat(Long value) {
        mContentValues.put(TaxesColumns.UPDATEDAT, value);
        return this;
    }


    /**
     * A null Double writes NULL, just as putRateNull does.
     */
    public TaxesContentValues putRate(Double value) {
        mContentValues.put(TaxesColumns.RATE, value);
        return this;
    }

    public TaxesContentValues putRateNull() {
        mContentValues.putNull(TaxesColumns.RATE);
        return this;
    }

    public TaxesContentValues putAmount(Integer value) {
        mContentValues.put(TaxesColumns.AMOUNT, value);
        return this;
    }

    public TaxesContentValues putAmountNull() {
        mContentValues.putNull(TaxesColumns.AMOUNT);
        return this;
    }

    /**
     * Unlike taxid, a null value is accepted and stored as NULL.
     */
    public TaxesContentValues putBusinessid(String value) {
        mContentValues.put(TaxesColumns.BUSINESSID, value);
        return this;
    }

    public TaxesContentValues putBusinessidNull() {
        mContentValues.putNull(TaxesColumns.BUSINESSID);
        return this;
    }

    public TaxesContentValues putName(String value) {
        mContentValues.put(TaxesColumns.NAME, value);
        return this;
    }

    public TaxesContentValues putNameNull() {
        mContentValues.putNull(TaxesColumns.NAME);
        return this;
    }

    public TaxesContentValues putDescription(String value) {
        mContentValues.put(TaxesColumns.DESCRIPTION, value);
        return this;
    }

    public TaxesContentValues putDescriptionNull() {
        mContentValues.putNull(TaxesColumns.DESCRIPTION);
        return this;
    }

    public TaxesContentValues putType(String value) {
        mContentValues.put(TaxesColumns.TYPE, value);
        return this;
    }

    public TaxesContentValues putTypeNull() {
        mContentValues.putNull(TaxesColumns.TYPE);
        return this;
    }

}
