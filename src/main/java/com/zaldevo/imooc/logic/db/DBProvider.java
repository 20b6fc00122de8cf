/*
 * ContentProvider over one private SQLite file whose msg and user tables hold only an _id column;
 * each call passes its selection, values and sort order straight to SQLiteDatabase.
 */
package com.zaldevo.imooc.logic.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

// DBCommon 的表，地址的最后一段是表名
public class DBProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = getContext().openOrCreateDatabase("mooc.db", Context.MODE_PRIVATE, null);
		// IF NOT EXISTS lets onCreate run on every start without failing.
		db.execSQL("CREATE TABLE IF NOT EXISTS msg (_id INTEGER PRIMARY KEY)");
		db.execSQL("CREATE TABLE IF NOT EXISTS user (_id INTEGER PRIMARY KEY)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// insert returns the new row id, or -1 on failure, and that value is appended to the URI;
		// e.g. _id 1 in msg gives .../msg/1.
		return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(uri.getLastPathSegment(), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// A null selection deletes every row of the table.
		return db.delete(uri.getLastPathSegment(), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
