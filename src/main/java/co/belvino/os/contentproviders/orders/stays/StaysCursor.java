/*
 * Wraps a query result on the stays table and reads each column of the current row through typed
 * getters from the base cursor, looking up columns by the names in StaysColumns.
 */
package co.belvino.os.contentproviders.orders.stays;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code stays} table.
 */
public class StaysCursor extends AbstractCursor {
    public StaysCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Creation time.
     */
    public Date getCreatedat() {
        // getDate reads the epoch-millisecond value that StaysContentValues stores for this
        // column.
        return getDate(StaysColumns.CREATEDAT);
    }


    /**
     * Time of last update in ms from epoch.
     */
    public Date getUpdatedat() {
        return getDate(StaysColumns.UPDATEDAT);
    }


    /**
     * Unique identifier of the customer or guest.
     * Can be {@code null}.
     */
    public Long getCustomeruserid() {
        // Returns null for a missing value, where a primitive read would give zero.
        return getLongOrNull(StaysColumns.CUSTOMERUSERID);
    }


    public Boolean getTaxexempted() {
        return getBoolean(StaysColumns.TAXEXEMPTED);
    }


    public String getStaytype() {
        // The String getters first resolve the column index by name through the base class's
        // cached lookup, then read the value.
        return getString(getCachedColumnIndexOrThrow(StaysColumns.STAYTYPE));
    }



    public Boolean getIsoffline() {
        return getBoolean(StaysColumns.ISOFFLINE);
    }

    public String getParentid() {
        return getString(getCachedColumnIndexOrThrow(StaysColumns.PARENTID));
    }


    public String getOrderid() {
        return getString(getCachedColumnIndexOrThrow(StaysColumns.ORDERID));
    }

    public String getNotes() {
        return getString(getCachedColumnIndexOrThrow(StaysColumns.NOTES));
    }

    public String getOrdernumber() {
        return getString(getCachedColumnIndexOrThrow(StaysColumns.ORDERNUMBER));
    }

}
