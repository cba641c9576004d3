/*
 * Declares the study database schema at version 1 for greenDAO. The constructor registers the
 * three DAO classes so their configs land in daoConfigMap, the static helpers create or drop all
 * their tables together, and createSession hands that map to a new StudyDaoSession. The nested
 * helpers open the database and create all tables on first use. UpgradeDatabaseHelper handles any
 * version change by dropping every table and recreating it empty, so stored rows do not survive an
 * upgrade.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class StudyDaoMaster extends AbstractDaoMaster {

    public StudyDaoMaster(Database db) {
        // This version must match the one passed in StudyDatabaseOpenHelper, since both describe
        // the same schema.
        super(db, 1);
        registerDaoClass(GradeInfoEntityDao.class);
        registerDaoClass(ExercisesAnswerEntityDao.class);
        registerDaoClass(ExercisesEntityDao.class);
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        GradeInfoEntityDao.createTable(db, ifNotExists);
        ExercisesAnswerEntityDao.createTable(db, ifNotExists);
        ExercisesEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        GradeInfoEntityDao.dropTable(db, ifExists);
        ExercisesAnswerEntityDao.dropTable(db, ifExists);
        ExercisesEntityDao.dropTable(db, ifExists);
    }

    @Override
    public AbstractDaoSession newSession() {
        // Default sessions use IdentityScopeType.Session, so loading the same key twice in one
        // session returns the same cached object.
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class StudyDatabaseOpenHelper extends DatabaseOpenHelper {
        public StudyDatabaseOpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // false is enough here because onCreate runs only for a database that has no tables
            // yet, including right after onUpgrade drops them.
            createAllTables(db, false);
        }
    }

    public static class UpgradeDatabaseHelper extends StudyDatabaseOpenHelper {

        public UpgradeDatabaseHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS tolerates tables missing from the old schema, and onCreate
            // then rebuilds all three empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public StudyDaoSession createSession() {
        return new StudyDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public StudyDaoSession createSession(IdentityScopeType type) {
        return new StudyDaoSession(db, type, daoConfigMap);
    }

}
