/*
 * Maps ExercisesEntity objects to rows of the EXERCISES_ENTITY SQLite table for greenDAO. The
 * static methods build and drop the table, the two bindValues methods copy an entity's fields into
 * statement parameters 1 to 14, and the read methods turn cursor columns offset+0 to offset+13
 * back into an entity. The Properties ordinals, the DDL column order, the bind indices (ordinal
 * plus one) and the cursor offsets (ordinal) must stay in step, so a column change touches all of
 * them. The item list is kept as one JSON text column through a shared converter in both
 * directions.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdera.zxbclassmobile.study.studysdk.converter.ExerciseSelectListConverter;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ExercisesEntityDao extends AbstractDao<ExercisesEntity, Long> {

    /**
     * The same name is also written literally into the DDL strings below, so a rename must change
     * those too.
     */
    public static final String TABLENAME = "EXERCISES_ENTITY";

    /**
     * Properties of entity ExercisesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; its Long type lets null mark an entity that has not
         * been stored yet, which hasKey relies on.
         */
        public final static Property primeIdProperty = new Property(0, Long.class, "primeID", true, "_id");
        /**
         * T_ID is declared UNIQUE in createTable, so ExercisesManager.findById can match it with
         * unique(), and a second row with the same tId is rejected on insert.
         */
        public final static Property tIdProperty = new Property(1, int.class, "tId", false, "T_ID");
        public final static Property tPointProperty = new Property(2, String.class, "tPoint", false, "T_POINT");
        public final static Property sequenceProperty = new Property(3, int.class, "sequence", false, "SEQUENCE");
        public final static Property videoParsingProperty = new Property(4, String.class, "videoParsing", false, "VIDEO_PARSING");
        public final static Property topicContentProperty = new Property(5, String.class, "topicContent", false, "TOPIC_CONTENT");
        public final static Property topicScoreProperty = new Property(6, int.class, "topicScore", false, "TOPIC_SCORE");
        public final static Property rightAnswerProperty = new Property(7, String.class, "rightAnswer", false, "RIGHT_ANSWER");
        public final static Property textParsingProperty = new Property(8, String.class, "textParsing", false, "TEXT_PARSING");
        public final static Property topicNameProperty = new Property(9, String.class, "topicName", false, "TOPIC_NAME");
        public final static Property topicTypeProperty = new Property(10, int.class, "topicType", false, "TOPIC_TYPE");
        public final static Property addPhotoUrlProperty = new Property(11, String.class, "addPhotoUrl", false, "ADD_PHOTO_URL");
        public final static Property addVideoUrlProperty = new Property(12, String.class, "addVideoUrl", false, "ADD_VIDEO_URL");
        /**
         * The column holds text although the entity field is a List; the converter field below
         * does the translation.
         */
        public final static Property itemListProperty = new Property(13, String.class, "itemList", false, "ITEM_LIST");
    }

    /**
     * 将 itemList 对象到 json 的转换器
     */
    private final ExerciseSelectListConverter exerciseSelectConverter = new ExerciseSelectListConverter();


    /**
     * Called by StudyDaoSession with a config that has already been cloned and given its identity
     * scope.
     */
    public ExercisesEntityDao(DaoConfig config, StudyDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "EXERCISES_ENTITY"
        // and does nothing on an existing table; with false it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder stringBuilder = new StringBuilder();

        // CREATE TABLE IF NOT EXISTS "EXERCISES_ENTITY" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"T_ID" INTEGER NOT NULL UNIQUE ,"T_POINT" TEXT,"SEQUENCE" INTEGER NOT NULL ,"VIDEO_PARSING" TEXT,"TOPIC_CONTENT" TEXT,"TOPIC_SCORE" INTEGER NOT NULL ,"RIGHT_ANSWER" TEXT,"TEXT_PARSING" TEXT,"TOPIC_NAME" TEXT,"TOPIC_TYPE" INTEGER NOT NULL ,"ADD_PHOTO_URL" TEXT,"ADD_VIDEO_URL" TEXT,"ITEM_LIST" TEXT);
        stringBuilder.append("CREATE TABLE ").append(constraint);
        stringBuilder.append("\"EXERCISES_ENTITY\" (");

        // AUTOINCREMENT makes SQLite assign a rising id when _id is left unbound, and the ids of
        // deleted rows are not handed out again.
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        // Columns marked NOT NULL back primitive int fields, which bindValues always binds and the
        // read methods read without a null check.
        stringBuilder.append("\"T_ID\" INTEGER NOT NULL UNIQUE ,");
        stringBuilder.append("\"T_POINT\" TEXT,");
        stringBuilder.append("\"SEQUENCE\" INTEGER NOT NULL ,");
        stringBuilder.append("\"VIDEO_PARSING\" TEXT,");
        stringBuilder.append("\"TOPIC_CONTENT\" TEXT,");
        stringBuilder.append("\"TOPIC_SCORE\" INTEGER NOT NULL ,");
        stringBuilder.append("\"RIGHT_ANSWER\" TEXT,");
        stringBuilder.append("\"TEXT_PARSING\" TEXT,");
        stringBuilder.append("\"TOPIC_NAME\" TEXT,");
        stringBuilder.append("\"TOPIC_TYPE\" INTEGER NOT NULL ,");
        stringBuilder.append("\"ADD_PHOTO_URL\" TEXT,");
        stringBuilder.append("\"ADD_VIDEO_URL\" TEXT,");
        stringBuilder.append("\"ITEM_LIST\" TEXT);");

        db.execSQL(stringBuilder.toString());
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXERCISES_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExercisesEntity entity) {
        // Clearing first matters because a statement is reused across entities: a parameter
        // skipped for a null field would otherwise keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // A null primeID leaves parameter 1 NULL so SQLite chooses the id; a set primeID stores
        // the row under that id.
        Long primeID = entity.getPrimeID();
        if (primeID != null) {
            stmt.bindLong(1, primeID);
        }
        // An entity whose tId was never set binds 0, which still counts against the UNIQUE
        // constraint.
        stmt.bindLong(2, entity.getTId());

        String tPoint = entity.getTPoint();
        if (tPoint != null) {
            stmt.bindString(3, tPoint);
        }
        stmt.bindLong(4, entity.getSequence());

        String videoParsing = entity.getVideoParsing();
        if (videoParsing != null) {
            stmt.bindString(5, videoParsing);
        }

        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(6, topicContent);
        }
        stmt.bindLong(7, entity.getTopicScore());

        String rightAnswer = entity.getRightAnswer();
        if (rightAnswer != null) {
            stmt.bindString(8, rightAnswer);
        }

        String textParsing = entity.getTextParsing();
        if (textParsing != null) {
            stmt.bindString(9, textParsing);
        }

        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(10, topicName);
        }
        stmt.bindLong(11, entity.getTopicType());

        String addPhotoUrl = entity.getAddPhotoUrl();
        if (addPhotoUrl != null) {
            stmt.bindString(12, addPhotoUrl);
        }

        String addVideoUrl = entity.getAddVideoUrl();
        if (addVideoUrl != null) {
            stmt.bindString(13, addVideoUrl);
        }

        // Only a null list stores NULL; an empty list still goes through toJson and is stored as
        // text.
        List<ExerciseSelectEntity> itemList = entity.getItemList();
        if (itemList != null) {
            stmt.bindString(14, exerciseSelectConverter.toJson(itemList));
        }
    }

    /**
     * Uses the same bindings as the DatabaseStatement overload above, index for index; greenDAO
     * calls one or the other depending on the database wrapper, so both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExercisesEntity entity) {
        stmt.clearBindings();

        Long primeID = entity.getPrimeID();
        if (primeID != null) {
            stmt.bindLong(1, primeID);
        }
        stmt.bindLong(2, entity.getTId());

        String tPoint = entity.getTPoint();
        if (tPoint != null) {
            stmt.bindString(3, tPoint);
        }
        stmt.bindLong(4, entity.getSequence());

        String videoParsing = entity.getVideoParsing();
        if (videoParsing != null) {
            stmt.bindString(5, videoParsing);
        }

        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(6, topicContent);
        }
        stmt.bindLong(7, entity.getTopicScore());

        String rightAnswer = entity.getRightAnswer();
        if (rightAnswer != null) {
            stmt.bindString(8, rightAnswer);
        }

        String textParsing = entity.getTextParsing();
        if (textParsing != null) {
            stmt.bindString(9, textParsing);
        }

        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(10, topicName);
        }
        stmt.bindLong(11, entity.getTopicType());

        String addPhotoUrl = entity.getAddPhotoUrl();
        if (addPhotoUrl != null) {
            stmt.bindString(12, addPhotoUrl);
        }

        String addVideoUrl = entity.getAddVideoUrl();
        if (addVideoUrl != null) {
            stmt.bindString(13, addVideoUrl);
        }

        List<ExerciseSelectEntity> itemList = entity.getItemList();
        if (itemList != null) {
            stmt.bindString(14, exerciseSelectConverter.toJson(itemList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readIdKey(cursor, offset);
    }

    /**
     * Reads the key from the first column of this entity's block; NULL maps to a null key rather
     * than 0.
     */
    public Long readIdKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExercisesEntity readEntity(Cursor cursor, int offset) {
        return cursorToEntity(cursor, offset);
    }

    /**
     * Arguments go to the ExercisesEntity constructor in column order. Text columns map NULL to
     * null, the item list is parsed back from JSON, and int columns are read directly because the
     * table forbids NULL there.
     */
    public ExercisesEntity cursorToEntity(Cursor cursor, int offset) {
        ExercisesEntity entity = new ExercisesEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primeID
                cursor.getInt(offset + 1), // tId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tPoint
                cursor.getInt(offset + 3), // sequence
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoParsing
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // topicContent
                cursor.getInt(offset + 6), // topicScore
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rightAnswer
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // textParsing
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // topicName
                cursor.getInt(offset + 10), // topicType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // addPhotoUrl
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // addVideoUrl
                cursor.isNull(offset + 13) ? null : exerciseSelectConverter.parseList(cursor.getString(offset + 13)) // itemList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExercisesEntity entity, int offset) {
        entity.setPrimeID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTId(cursor.getInt(offset + 1));
        entity.setTPoint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSequence(cursor.getInt(offset + 3));
        entity.setVideoParsing(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopicContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTopicScore(cursor.getInt(offset + 6));
        entity.setRightAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTextParsing(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTopicName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTopicType(cursor.getInt(offset + 10));
        entity.setAddPhotoUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddVideoUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Edits made to the entity's list reach the table only when the entity is bound again by a
        // later insert, update or save.
        entity.setItemList(cursor.isNull(offset + 13) ? null : exerciseSelectConverter.parseList(cursor.getString(offset + 13)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExercisesEntity entity, long rowId) {
        entity.setPrimeID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExercisesEntity entity) {
        if (entity != null) {
            return entity.getPrimeID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExercisesEntity entity) {
        return entity.getPrimeID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
