package co.belvino.os.contentproviders.products.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;
import java.util.HashMap;

/**
 * Base of the typed cursors. Columns are found by name, with the index cached per cursor; a column
 * that is not in the projection throws. The nullable getters return null for SQL NULL, so an unset
 * value stays distinct from 0 or false.
 */
public abstract class AbstractCursor extends CursorWrapper {
    private final HashMap<String, Integer> mColumnIndexes;

    public AbstractCursor(Cursor cursor) {
        super(cursor);
        // Capacity is chosen so every column fits under the 0.75 load factor. For example, 9
        // columns give capacity 12, and 12 × 0.75 = 9.
        mColumnIndexes = new HashMap<String, Integer>(cursor.getColumnCount() * 4 / 3, .75f);
    }

    /**
     * Only successful lookups are cached. An absent column throws each time and is never stored.
     */
    protected int getCachedColumnIndexOrThrow(String colName) {
        Integer index = mColumnIndexes.get(colName);
        if (index == null) {
            index = getColumnIndexOrThrow(colName);
            mColumnIndexes.put(colName, index);
        }
        return index;
    }

    protected Integer getIntegerOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        // Tested first because a primitive getter has no way to return SQL NULL.
        if (isNull(index)) return null;
        return getInt(index);
    }

    protected Float getFloatOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) return null;
        return getFloat(index);
    }

    protected Double getDoubleOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) return null;
        return getDouble(index);
    }

    /**
     * Stored as 1 or 0; any nonzero value reads as true.
     */
    protected Boolean getBoolean(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) return null;
        return getInt(index) != 0;
    }

    /**
     * Stored as epoch milliseconds.
     */
    protected Date getDate(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) return null;
        // For example, 60000 reads as one minute after the epoch.
        return new Date(getLong(index));
    }
}
