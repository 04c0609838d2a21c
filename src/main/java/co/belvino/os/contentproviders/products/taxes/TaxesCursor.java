package co.belvino.os.contentproviders.products.taxes;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code taxes} table.
 */
public class TaxesCursor extends AbstractCursor {
    /**
     * Wraps a cursor from the taxes URI. Column indexes are looked up by name, so the query
     * projection must include every column that is read.
     */
    public TaxesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code taxid} value.
     */
    public String getTaxid() {
        // Throws if the taxid column is absent from the projection. A missing column is not
        // treated as null.
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TaxesColumns.TAXID)));
        return res;
    }

    /**
     * Get the {@code linkedid} value.
     */
    public String getLinkedid() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TaxesColumns.LINKEDID)));
        return res;
    }

    /**
     * Get the {@code createdat} value.
     * Can be {@code null}.
     */
    public Date getCreatedat() {
        // getDate reads the stored epoch milliseconds. The javadoc allows null, for rows where the
        // column holds SQL NULL.
        Date res = getDate(TaxesColumns.CREATEDAT);
        return res;
    }

    /**
     * Get the {@code updatedat} value.
     * Can be {@code null}.
     */
    public Date getUpdatedat() {
        Date res = getDate(TaxesColumns.UPDATEDAT);
        return res;
    }

    /**
     * Get the {@code rate} value.
     * Can be {@code null}.
     */
    public Double getRate() {
        // Returns null rather than 0.0 for SQL NULL, so a missing rate can be told apart from a
        // zero rate.
        Double res = getDoubleOrNull(TaxesColumns.RATE);
        return res;
    }

    /**
     * Get the {@code amount} value.
     * Can be {@code null}.
     */
    public Integer getAmount() {
        // Returns null rather than 0 for SQL NULL, so an unset amount can be told apart from zero.
        Integer res = getIntegerOrNull(TaxesColumns.AMOUNT);
        return res;
    }

    /**
     * Get the {@code businessid} value.
     * Can be {@code null}.
     */
    public String getBusinessid() {
        // Like the other string getters, this throws if the column is not in the projection, and
        // returns null for SQL NULL.
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TaxesColumns.BUSINESSID)));
        return res;
    }

    /**
     * Get the {@code name} value.
     * Can be {@code null}.
     */
    public String getName() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TaxesColumns.NAME)));
        return res;
    }

    /**
     * Get the {@code description} value.
     * Can be {@code null}.
     */
    public String getDescription() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TaxesColumns.DESCRIPTION)));
        return res;
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public String getType() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TaxesColumns.TYPE)));
        return res;
    }
}
