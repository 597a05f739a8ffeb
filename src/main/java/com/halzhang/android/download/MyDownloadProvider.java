/*
 * Stores download rows in a SQLite table and serves them through the content resolver at a table
 * URI or a URI ending in a row id. Query, update and delete all pass through where, which narrows
 * the caller's selection to that id. Changes notify the given URI and query cursors watch it, so
 * observers refresh. The authority is held in a static field set by the app.
 */
package com.halzhang.android.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/** Serves the download table at content://&lt;authority&gt;/download[/id]. */
public class MyDownloadProvider extends ContentProvider {

    private static final String TABLE = "downloads";
    private static String sAuthority;
    private SQLiteOpenHelper mHelper;

    public static void setAuthority(String authority) {
        sAuthority = authority;
    }

    public static String getAuthority() {
        return sAuthority;
    }

    @Override
    public boolean onCreate() {
        // The helper opens the database on first use; its onCreate gives the columns the defaults
        // enqueue also writes: pending status, -1 total and 0 current bytes.
        mHelper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + Downloads._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Downloads.COLUMN_URI + " TEXT, " + Downloads.COLUMN_FILE_NAME + " TEXT, "
                        + Downloads.COLUMN_TITLE + " TEXT, " + Downloads.COLUMN_STATUS + " INTEGER DEFAULT "
                        + Downloads.STATUS_PENDING + ", " + Downloads.COLUMN_TOTAL_BYTES + " INTEGER DEFAULT -1, "
                        + Downloads.COLUMN_CURRENT_BYTES + " INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Adds "_id = ?" for a uri that ends in a row id. */
    private static String where(Uri uri, String selection, List<String> args) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return selection;
        }
        args.add(0, segments.get(1));
        return TextUtils.isEmpty(selection) ? Downloads._ID + " = ?"
                : Downloads._ID + " = ? AND (" + selection + ")";
    }

    /**
     * A mutable copy, because where inserts the row id at index 0.
     */
    private static List<String> list(String[] selectionArgs) {
        List<String> args = new java.util.ArrayList<>();
        if (selectionArgs != null) {
            java.util.Collections.addAll(args, selectionArgs);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = list(selectionArgs);
        String where = where(uri, selection, args);
        Cursor c = mHelper.getReadableDatabase().query(TABLE, projection, where, args.toArray(new String[0]),
                null, null, sortOrder);
        // Lets the cursor hear the notifyChange calls that insert, update and delete make on this
        // URI.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // A table URI has one path segment, a row URI two.
        return uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/download" : "vnd.android.cursor.item/download";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any id in uri is ignored; the new id is appended to the given uri, so callers pass the
        // table URI.
        long id = mHelper.getWritableDatabase().insert(TABLE, null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = list(selectionArgs);
        int count = mHelper.getWritableDatabase().delete(TABLE, where(uri, selection, args), args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = list(selectionArgs);
        int count = mHelper.getWritableDatabase().update(TABLE, values, where(uri, selection, args),
                args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
