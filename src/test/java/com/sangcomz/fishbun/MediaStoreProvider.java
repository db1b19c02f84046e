/*
 * Backs the MediaStore URIs with a single "files" table in an in-memory SQLite database created
 * when the provider starts. Queries go to that table whatever the URI, so the screens' projection,
 * selection, arguments and sort order apply as given. An insert returns the given URI with the new
 * row id appended. Type, delete and update do nothing.
 */
package com.sangcomz.fishbun;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** The MediaStore's files table for the picker's tests, registered under the "media" authority. */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A database created with a null path lives only in memory, so its rows last only as long
        // as this provider instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, mime_type TEXT, media_type INTEGER, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns the new row id, so the third insert under the external files URI
        // returns that URI with "/3" appended; it returns -1 if the insert fails.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
