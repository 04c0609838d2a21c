/*
 * Stand-in for the content providers of the Belvino terminal's OS (authorities
 * co.belvino.os.contentproviders.orders and .products), which are not on this machine. One plain
 * SQLite table per URI path (content://<authority>/<table>), created on first insert from the
 * columns it is given, with a column added when a later insert or update names a new one. A
 * column takes the type of the first value stored in it that is not NULL. A projected column that
 * was never stored reads as NULL; a selection can only name stored columns.
 */
package co.belvino.os.contentproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TableContentProvider extends ContentProvider {
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    /** A projection entry: column, table.column, either with "AS alias". */
    private static final Pattern PROJECTED = Pattern.compile("(?:(\\w+)\\.)?(\\w+)(?:\\s+AS\\s+(\\w+))?", Pattern.CASE_INSENSITIVE);

    private SQLiteDatabase db;
    /** Columns of each table made so far, in order, with their SQL types ("" while only NULL was stored). */
    private final Map<String, Map<String, String>> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    /** The first path segment names the table; a second one, if any, is a row id. */
    private static String table(Uri uri) {
        String table = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        return checkName(table);
    }

    /** Table and column names cannot be SQL parameters, so they are checked and quoted instead. */
    private static String checkName(String name) {
        if (!NAME.matcher(name).matches()) throw new IllegalArgumentException("not a table or column name: " + name);
        return name;
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) return selection;
        String byId = "_id=" + Long.parseLong(uri.getPathSegments().get(1));
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    private static String sqlType(Object value) {
        if (value instanceof Float || value instanceof Double) return " REAL";
        if (value instanceof Number || value instanceof Boolean) return " INTEGER";
        if (value instanceof byte[]) return " BLOB";
        if (value instanceof String) return " TEXT";
        return "";
    }

    private synchronized void ensureTable(String table, ContentValues values) {
        Map<String, String> columns = tables.get(table);
        if (columns == null) {
            db.execSQL("CREATE TABLE \"" + table + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            columns = new LinkedHashMap<>();
            columns.put("_id", " INTEGER PRIMARY KEY AUTOINCREMENT");
            tables.put(table, columns);
        }
        if (values == null) return;
        boolean retyped = false;
        for (String column : values.keySet()) {
            String type = sqlType(values.get(column));
            String known = columns.get(checkName(column));
            if (known == null) {
                columns.put(column, type);
                db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column + "\"" + type);
            } else if (known.isEmpty() && !type.isEmpty()) {
                columns.put(column, type);
                retyped = true;
            }
        }
        if (retyped) {
            retype(table, columns);
        }
    }

    /**
     * Remakes a table with the given column types, keeping its rows, so that a column first stored
     * as NULL compares its values as the type they came with (numbers as numbers).
     */
    private void retype(String table, Map<String, String> columns) {
        StringBuilder definition = new StringBuilder();
        for (Map.Entry<String, String> column : columns.entrySet()) {
            definition.append(definition.length() == 0 ? "" : ", ").append('"').append(column.getKey()).append('"').append(column.getValue());
        }
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE \"" + table + "__typed\" (" + definition + ")");
            db.execSQL("INSERT INTO \"" + table + "__typed\" SELECT * FROM \"" + table + "\"");
            db.execSQL("DROP TABLE \"" + table + "\"");
            db.execSQL("ALTER TABLE \"" + table + "__typed\" RENAME TO \"" + table + "\"");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        ensureTable(table, values);
        long id = db.insertOrThrow(table, null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        Map<String, String> columns;
        synchronized (this) {
            columns = tables.get(table);
        }
        String[] outNames = projection == null ? new String[] {"_id"} : new String[projection.length];
        String[] sqlProjection = projection == null ? null : new String[projection.length];
        for (int i = 0; projection != null && i < projection.length; i++) {
            Matcher m = PROJECTED.matcher(projection[i].trim());
            if (!m.matches()) throw new IllegalArgumentException("unsupported projection: " + projection[i]);
            outNames[i] = m.group(3) != null ? m.group(3) : m.group(2);
            sqlProjection[i] = columns != null && columns.containsKey(m.group(2)) ? projection[i] : "NULL AS \"" + outNames[i] + "\"";
        }
        if (columns == null) {
            // Nothing was ever stored here: an empty result.
            return new MatrixCursor(outNames);
        }
        return db.query(table, sqlProjection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        ensureTable(table, values);
        return db.update(table, values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        synchronized (this) {
            if (!tables.containsKey(table)) return 0;
        }
        return db.delete(table, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return (uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + table(uri);
    }
}
