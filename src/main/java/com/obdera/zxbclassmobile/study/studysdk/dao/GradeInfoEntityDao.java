/*
 * Maps GradeInfoEntity objects to the GRADE_INFO_ENTITY table for greenDAO, with static DDL
 * helpers, parameter binding, cursor reading and key handling. The key is a caller-supplied
 * primitive long in the second column rather than the first, and it is not auto-assigned. So
 * binding uses index 2, and readIdKey and the read methods use offset+1 for it. The Properties
 * ordinals, DDL order, bind indices and cursor offsets must stay aligned.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GradeInfoEntityDao extends AbstractDao<GradeInfoEntity, Long> {

    public static final String TABLENAME = "GRADE_INFO_ENTITY";

    /**
     * Properties of entity GradeInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property dictIdProperty = new Property(0, String.class, "dict_id", false, "DICT_ID");
        /**
         * The key sits at ordinal 1 and is a primitive long, so every entity carries an id, and an
         * unset one is stored as 0.
         */
        public final static Property idProperty = new Property(1, long.class, "id", true, "_id");
        public final static Property nameProperty = new Property(2, String.class, "name", false, "NAME");
    }


    public GradeInfoEntityDao(DaoConfig config, StudyDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id column has no AUTOINCREMENT and the id is always bound, so the stored key is
        // whatever the entity holds; two rows with the same id cannot coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"GRADE_INFO_ENTITY\" (" +
                "\"DICT_ID\" TEXT," + // 0: dict_id
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"NAME\" TEXT);"); // 2: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GradeInfoEntity entity) {
        // Clearing first keeps a null dict_id or name from inheriting the previous entity's bound
        // value when the statement is reused.
        stmt.clearBindings();

        String dict_id = entity.getDict_id();
        if (dict_id != null) {
            stmt.bindString(1, dict_id);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GradeInfoEntity entity) {
        stmt.clearBindings();

        String dict_id = entity.getDict_id();
        if (dict_id != null) {
            stmt.bindString(1, dict_id);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readIdKey(cursor, offset);
    }

    public Long readIdKey(Cursor cursor, int offset) {
        // The key is at offset+1 because dict_id comes first; the column is NOT NULL, so no null
        // check is made.
        return cursor.getLong(offset + 1);
    }

    @Override
    public GradeInfoEntity readEntity(Cursor cursor, int offset) {
        return cursorToEntity(cursor, offset);
    }

    public GradeInfoEntity cursorToEntity(Cursor cursor, int offset) {
        GradeInfoEntity entity = new GradeInfoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dict_id
                cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GradeInfoEntity entity, int offset) {
        entity.setDict_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(GradeInfoEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, rowId equals the bound _id, so this only confirms the
        // id the entity already had.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GradeInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GradeInfoEntity entity) {
        // greenDAO's save() calls hasKey, so entities of this type have to be written with insert,
        // insertInTx or update instead of save.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
