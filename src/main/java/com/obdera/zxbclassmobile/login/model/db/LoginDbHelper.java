/*
 * Opens login.db at schema version 1 and creates the login_user table when the file is first
 * created, while getInstance keeps one lazily built helper.
 */
package com.obdera.zxbclassmobile.login.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LoginDbHelper extends SQLiteOpenHelper {

    private static LoginDbHelper instance;

    public LoginDbHelper(Context context) {
        super(context, "login.db", null, 1);
    }

    /**
     * The first context passed in is the one kept; later calls reuse that helper and ignore their
     * own context.
     */
    public static LoginDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LoginDbHelper(context);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS login_user(_id integer primary key autoincrement,userName TEXT, userID TEXT,userPsw TEXT,unionID TEXT,loginType TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
