/*
 * Lazily builds one shared LoginDatabase. Its initDatabase fills the inherited database field with
 * the writable connection of the LoginDbHelper singleton, using the context from AppConfig2.
 */
package com.obdera.zxbclassmobile.login.model.db;

import com.obdera.dlconfig.config.AppConfig2;
import com.obdera.framework.db.BaseDatabase;

public class LoginDatabase extends BaseDatabase {
    private LoginDatabase() {
    }

    private static LoginDatabase instance = null;

    public static LoginDatabase getInstance() {
        if (instance == null) {
            instance = new LoginDatabase();
        }
        return instance;
    }

    @Override
    public void initDatabase() {
        database = LoginDbHelper.getInstance(AppConfig2.getContext()).getWritableDatabase();
    }
}
