/*
 * Gives subclasses lazy access to one SQLiteDatabase. Every insert, query or statement goes
 * through getDatabase, which calls the subclass's initDatabase while the field is still null, so
 * initDatabase must assign database.
 */
package com.obdera.framework.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A database that a subclass opens in {@link #initDatabase()}; it is opened on first use.
 */
public abstract class BaseDatabase {

    protected SQLiteDatabase database;

    public abstract void initDatabase();

    protected SQLiteDatabase getDatabase() {
        // If initDatabase leaves the field null, null is returned and the caller's next call on it
        // throws NullPointerException.
        if (database == null) {
            initDatabase();
        }
        return database;
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return getDatabase().insert(table, nullColumnHack, values);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return getDatabase().rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }
}
