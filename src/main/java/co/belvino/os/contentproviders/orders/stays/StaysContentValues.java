/*
 * Collects column values for the stays table in the inherited mContentValues and sends them
 * through a ContentResolver. Each put method writes one key and returns this, so values are
 * chained before update is called. A key that is never put is left out of the write, while a Null
 * method writes an explicit SQL NULL. Dates are stored as epoch milliseconds, and orderid is the
 * only column whose put method refuses null.
 */
package co.belvino.os.contentproviders.orders.stays;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code stays} table.
 */
public class StaysContentValues extends AbstractContentValues {
    /**
     * Writes go to the plain stays table URI, not to the view URIs declared in StaysColumns.
     */
    @Override
    public Uri uri() {
        return StaysColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, StaysSelection where) {
        // With a null selection, null is sent for both the where clause and its arguments, so
        // which rows change is up to the provider; the result is the resolver's count of updated
        // rows.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * Creation time.
     */
    public StaysContentValues putCreatedat(Date value) {
        // Stores Date.getTime(), so a Date 1500 ms after the epoch becomes 1500L; a null Date
        // stores NULL, the same as putCreatedatNull.
        mContentValues.put(StaysColumns.CREATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public StaysContentValues putCreatedatNull() {
        mContentValues.putNull(StaysColumns.CREATEDAT);
        return this;
    }

    /**
     * Takes raw epoch milliseconds and stores them unchanged, matching what the Date overload
     * writes.
     */
    public StaysContentValues putCreatedat(Long value) {
        mContentValues.put(StaysColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Time of last update in ms from epoch.
     */
    public StaysContentValues putUpdatedat(Date value) {
        // Same conversion as putCreatedat: getTime() milliseconds, or NULL for a null Date.
        mContentValues.put(StaysColumns.UPDATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public StaysContentValues putUpdatedatNull() {
        mContentValues.putNull(StaysColumns.UPDATEDAT);
        return this;
    }

    public StaysContentValues putUpdatedat(Long value) {
        mContentValues.put(StaysColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Unique identifier of the customer or guest.
     */
    public StaysContentValues putCustomeruserid(Long value) {
        // A null Long stores NULL, just as putCustomeruseridNull does.
        mContentValues.put(StaysColumns.CUSTOMERUSERID, value);
        return this;
    }

    public StaysContentValues putCustomeruseridNull() {
        mContentValues.putNull(StaysColumns.CUSTOMERUSERID);
        return this;
    }

    /**
     * if the stay is tax exempted.
     */
    public StaysContentValues putTaxexempted(Boolean value) {
        mContentValues.put(StaysColumns.TAXEXEMPTED, value);
        return this;
    }

    public StaysContentValues putTaxexemptedNull() {
        mContentValues.putNull(StaysColumns.TAXEXEMPTED);
        return this;
    }

    /**
     * Type of stay.
     */
    public StaysContentValues putStaytype(String value) {
        mContentValues.put(StaysColumns.STAYTYPE, value);
        return this;
    }

    public StaysContentValues putStaytypeNull() {
        mContentValues.putNull(StaysColumns.STAYTYPE);
        return this;
    }

    /**
     * if the stay is offline.
     */
    public StaysContentValues putIsoffline(Boolean value) {
        mContentValues.put(StaysColumns.ISOFFLINE, value);
        return this;
    }

    public StaysContentValues putIsofflineNull() {
        mContentValues.putNull(StaysColumns.ISOFFLINE);
        return this;
    }

    /**
     * Id of the parent stay.
     */
    public StaysContentValues putParentid(String value) {
        mContentValues.put(StaysColumns.PARENTID, value);
        return this;
    }

    public StaysContentValues putParentidNull() {
        mContentValues.putNull(StaysColumns.PARENTID);
        return this;
    }

    /**
     * Order Id of the stay.
     */
    public StaysContentValues putOrderid(String value) {
        // Null is rejected with IllegalArgumentException before anything is stored, and there is
        // no putOrderidNull, so orderid can be left out of a write but cannot be cleared.
        if (value == null) {
            throw new IllegalArgumentException("value for orderid must not be null");
        }
        mContentValues.put(StaysColumns.ORDERID, value);
        return this;
    }


    /**
     * Notes.
     */
    public StaysContentValues putNotes(String value) {
        mContentValues.put(StaysColumns.NOTES, value);
        return this;
    }

    public StaysContentValues putNotesNull() {
        mContentValues.putNull(StaysColumns.NOTES);
        return this;
    }

    public StaysContentValues putOrdernumber(String value) {
        mContentValues.put(StaysColumns.ORDERNUMBER, value);
        return this;
    }

    public StaysContentValues putOrdernumberNull() {
        mContentValues.putNull(StaysColumns.ORDERNUMBER);
        return this;
    }
}
