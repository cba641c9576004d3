/*
 * Maps ExercisesAnswerEntity objects to rows of the EXERCISES_ANSWER_ENTITY SQLite table for
 * greenDAO, keyed by the Long primeID stored in _id. The Properties ordinals, the column order in
 * createTable, the bind indices and the cursor offsets all follow one sequence: ordinal n is
 * column n, bind index n+1 and cursor column offset+n. AbstractDao calls bindValues to fill insert
 * and update statements, readEntity to build or refresh objects from query cursors, and
 * updateKeyAfterInsert to copy the new row id back. The itemList field passes through
 * ExerciseSelectListConverter as JSON text in ITEM_LIST.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXERCISES_ANSWER_ENTITY".
 */
public class ExercisesAnswerEntityDao extends AbstractDao<ExercisesAnswerEntity, Long> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "EXERCISES_ANSWER_ENTITY";

    /**
     * Properties of entity ExercisesAnswerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 must match the column positions in createTable, since bindValues and
         * readEntity rely on that order; only PrimeID is flagged as the primary key, mapped to
         * _id.
         */
        public final static Property PrimeID = new Property(0, Long.class, "primeID", true, "_id");
        public final static Property TId = new Property(1, int.class, "tId", false, "T_ID");
        public final static Property TPoint = new Property(2, String.class, "tPoint", false, "T_POINT");
        public final static Property Sequence = new Property(3, int.class, "sequence", false, "SEQUENCE");
        public final static Property VideoParsing = new Property(4, String.class, "videoParsing", false, "VIDEO_PARSING");
        public final static Property TopicContent = new Property(5, String.class, "topicContent", false, "TOPIC_CONTENT");
        public final static Property TopicScore = new Property(6, int.class, "topicScore", false, "TOPIC_SCORE");
        public final static Property RightAnswer = new Property(7, String.class, "rightAnswer", false, "RIGHT_ANSWER");
        public final static Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property VideoTime = new Property(9, String.class, "videoTime", false, "VIDEO_TIME");
        public final static Property Correct = new Property(10, int.class, "correct", false, "CORRECT");
        public final static Property IsCorrecting = new Property(11, int.class, "isCorrecting", false, "IS_CORRECTING");
        public final static Property TopicType = new Property(12, int.class, "topicType", false, "TOPIC_TYPE");
        public final static Property TextParsing = new Property(13, String.class, "textParsing", false, "TEXT_PARSING");
        public final static Property TopicName = new Property(14, String.class, "topicName", false, "TOPIC_NAME");
        /**
         * Declared as String because the column holds the converter's JSON text, while the entity
         * property itself is a List.
         */
        public final static Property ItemList = new Property(15, String.class, "itemList", false, "ITEM_LIST");
    }

    /**
     * One converter per DAO, shared by both bindValues overloads and both readEntity methods.
     */
    private final com.obdera.zxbclassmobile.study.studysdk.converter.ExerciseSelectListConverter itemListConverter = new com.obdera.zxbclassmobile.study.studysdk.converter.ExerciseSelectListConverter();

    public ExercisesAnswerEntityDao(DaoConfig config, StudyDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // T_ID is UNIQUE, so SQLite rejects a second row with the same tId; primitive int fields
        // map to NOT NULL columns, while String and list fields may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EXERCISES_ANSWER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primeID
                "\"T_ID\" INTEGER NOT NULL UNIQUE ," + // 1: tId
                "\"T_POINT\" TEXT," + // 2: tPoint
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 3: sequence
                "\"VIDEO_PARSING\" TEXT," + // 4: videoParsing
                "\"TOPIC_CONTENT\" TEXT," + // 5: topicContent
                "\"TOPIC_SCORE\" INTEGER NOT NULL ," + // 6: topicScore
                "\"RIGHT_ANSWER\" TEXT," + // 7: rightAnswer
                "\"ANSWER\" TEXT," + // 8: answer
                "\"VIDEO_TIME\" TEXT," + // 9: videoTime
                "\"CORRECT\" INTEGER NOT NULL ," + // 10: correct
                "\"IS_CORRECTING\" INTEGER NOT NULL ," + // 11: isCorrecting
                "\"TOPIC_TYPE\" INTEGER NOT NULL ," + // 12: topicType
                "\"TEXT_PARSING\" TEXT," + // 13: textParsing
                "\"TOPIC_NAME\" TEXT," + // 14: topicName
                "\"ITEM_LIST\" TEXT);"); // 15: itemList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXERCISES_ANSWER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExercisesAnswerEntity entity) {
        // Clearing first matters because statements are reused: a null field below skips its bind,
        // and only a cleared slot then goes in as NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long primeID = entity.getPrimeID();
        // A null primeID leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        if (primeID != null) {
            stmt.bindLong(1, primeID);
        }
        // Bind indices are one-based: tId, ordinal 1, goes to index 2, and each later field shifts
        // the same way.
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

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }

        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindString(10, videoTime);
        }
        stmt.bindLong(11, entity.getCorrect());
        stmt.bindLong(12, entity.getIsCorrecting());
        stmt.bindLong(13, entity.getTopicType());

        String textParsing = entity.getTextParsing();
        if (textParsing != null) {
            stmt.bindString(14, textParsing);
        }

        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(15, topicName);
        }

        List<ExerciseSelectEntity> itemList = entity.getItemList();
        if (itemList != null) {
            // The list is written as JSON text; a null list leaves ITEM_LIST NULL, while an empty
            // list is stored as "[]" and reads back as an empty list.
            stmt.bindString(16, itemListConverter.toJson(itemList));
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's own SQLiteStatement; the two
     * must change together, or rows written through each path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExercisesAnswerEntity entity) {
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

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }

        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindString(10, videoTime);
        }
        stmt.bindLong(11, entity.getCorrect());
        stmt.bindLong(12, entity.getIsCorrecting());
        stmt.bindLong(13, entity.getTopicType());

        String textParsing = entity.getTextParsing();
        if (textParsing != null) {
            stmt.bindString(14, textParsing);
        }

        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(15, topicName);
        }

        List<ExerciseSelectEntity> itemList = entity.getItemList();
        if (itemList != null) {
            stmt.bindString(16, itemListConverter.toJson(itemList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and _id is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ExercisesAnswerEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: NULL text columns become null, the NOT NULL int columns
        // are read with getInt without a null check, and a NULL ITEM_LIST yields a null list
        // without calling the converter.
        ExercisesAnswerEntity entity = new ExercisesAnswerEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primeID
                cursor.getInt(offset + 1), // tId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tPoint
                cursor.getInt(offset + 3), // sequence
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoParsing
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // topicContent
                cursor.getInt(offset + 6), // topicScore
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rightAnswer
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // videoTime
                cursor.getInt(offset + 10), // correct
                cursor.getInt(offset + 11), // isCorrecting
                cursor.getInt(offset + 12), // topicType
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // textParsing
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // topicName
                cursor.isNull(offset + 15) ? null : itemListConverter.parseList(cursor.getString(offset + 15)) // itemList
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ExercisesAnswerEntity entity, int offset) {
        // Refreshes an existing object in place, in the same order as the constructor, overwriting
        // every field including primeID.
        entity.setPrimeID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTId(cursor.getInt(offset + 1));
        entity.setTPoint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSequence(cursor.getInt(offset + 3));
        entity.setVideoParsing(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopicContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTopicScore(cursor.getInt(offset + 6));
        entity.setRightAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideoTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCorrect(cursor.getInt(offset + 10));
        entity.setIsCorrecting(cursor.getInt(offset + 11));
        entity.setTopicType(cursor.getInt(offset + 12));
        entity.setTextParsing(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTopicName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A NULL ITEM_LIST sets the list to null; otherwise the JSON is parsed into a new list
        // that replaces the old one.
        entity.setItemList(cursor.isNull(offset + 15) ? null : itemListConverter.parseList(cursor.getString(offset + 15)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ExercisesAnswerEntity entity, long rowId) {
        // The SQLite row id becomes the key: a row inserted as id 7 leaves primeID 7 on the
        // entity, so later updates and deletes can find it.
        entity.setPrimeID(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ExercisesAnswerEntity entity) {
        // Null-tolerant: a null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getPrimeID();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ExercisesAnswerEntity entity) {
        // Expects a non-null entity; false means primeID is still null, as for an object not yet
        // inserted.
        return entity.getPrimeID() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows for existing entities and refresh them
        // through the in-place readEntity.
        return true;
    }

}
