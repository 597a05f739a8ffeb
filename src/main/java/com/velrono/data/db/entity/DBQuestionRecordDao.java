/*
 * Stores and looks up DBQuestionRecord rows in the DBQUESTION_RECORD table through greenDAO. The
 * generated part maps fields to fourteen columns in one fixed order shared by Properties, CREATE
 * TABLE, bindValues and readEntity. On top of it, getQuestionRecord, deleteQuestionRecord and
 * insertOrReplaceQuestionRecord treat user id, source and questionRecordKey as the key of one
 * saved session: saving deletes what is under that key and inserts a fresh row. The nine-field
 * getQuestionRecord instead finds rows for the same place, whatever their key.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of DBQuestionRecord: the table "DBQUESTION_RECORD".
 */
public class DBQuestionRecordDao extends AbstractDao<DBQuestionRecord, Long> {

    public static final String TABLENAME = "DBQUESTION_RECORD";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ChapterId = new Property(1, long.class, "chapterId", false, "CHAPTER_ID");
        public static final Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        public static final Property GoodsId = new Property(3, long.class, "goodsId", false, "GOODS_ID");
        public static final Property KnowledgeId = new Property(4, long.class, "knowledgeId", false, "KNOWLEDGE_ID");
        public static final Property LessonId = new Property(5, int.class, "lessonId", false, "LESSON_ID");
        public static final Property PaperId = new Property(6, int.class, "paperId", false, "PAPER_ID");
        public static final Property QuestionRecordKey = new Property(7, String.class, "questionRecordKey", false, "QUESTION_RECORD_KEY");
        public static final Property RecordJson = new Property(8, String.class, "recordJson", false, "RECORD_JSON");
        public static final Property Source = new Property(9, int.class, "source", false, "SOURCE");
        public static final Property TaskId = new Property(10, int.class, "taskId", false, "TASK_ID");
        public static final Property UserId = new Property(11, long.class, "userId", false, "USER_ID");
        public static final Property Usetime = new Property(12, Long.class, "usetime", false, "USETIME");
        /**
         * LastPosition sits at ordinal 13, after Usetime, matching the last CREATE TABLE column,
         * bind index 14 and cursor offset + 13.
         */
        public static final Property LastPosition = new Property(13, int.class, "lastPosition", false, "LAST_POSITION");
    }

    public DBQuestionRecordDao(DaoConfig config) {
        super(config);
    }

    public DBQuestionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nothing here is UNIQUE, so the one-row-per-key rule rests on
        // insertOrReplaceQuestionRecord deleting before it inserts.
        db.execSQL("CREATE TABLE " + constraint + "\"DBQUESTION_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"CHAPTER_ID\" INTEGER, \"COURSE_ID\" INTEGER, \"GOODS_ID\" INTEGER, \"KNOWLEDGE_ID\" INTEGER, \"LESSON_ID\" INTEGER, \"PAPER_ID\" INTEGER, \"QUESTION_RECORD_KEY\" TEXT, \"RECORD_JSON\" TEXT, \"SOURCE\" INTEGER, \"TASK_ID\" INTEGER, \"USER_ID\" INTEGER, \"USETIME\" INTEGER, \"LAST_POSITION\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBQUESTION_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBQuestionRecord entity) {
        // Clearing matters because greenDAO reuses this statement: a null key, JSON or usetime
        // skipped below must store NULL, not the value bound for the previous record.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.chapterId);
        stmt.bindLong(3, entity.courseId);
        stmt.bindLong(4, entity.goodsId);
        stmt.bindLong(5, entity.knowledgeId);
        stmt.bindLong(6, entity.lessonId);
        stmt.bindLong(7, entity.paperId);
        String questionRecordKey = entity.questionRecordKey;
        if (questionRecordKey != null) {
            stmt.bindString(8, questionRecordKey);
        }
        String recordJson = entity.recordJson;
        if (recordJson != null) {
            stmt.bindString(9, recordJson);
        }
        stmt.bindLong(10, entity.source);
        stmt.bindLong(11, entity.taskId);
        stmt.bindLong(12, entity.userId);
        Long usetime = entity.usetime;
        if (usetime != null) {
            // A null usetime stays NULL in the column and reads back as null in readEntity;
            // getUsetime later turns it into 0.
            stmt.bindLong(13, usetime);
        }
        stmt.bindLong(14, entity.lastPosition);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBQuestionRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBQuestionRecord readEntity(Cursor cursor, int offset) {
        DBQuestionRecord entity = new DBQuestionRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBQuestionRecord entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.chapterId = cursor.getLong(offset + 1);
        entity.courseId = cursor.getInt(offset + 2);
        entity.goodsId = cursor.getLong(offset + 3);
        entity.knowledgeId = cursor.getLong(offset + 4);
        entity.lessonId = cursor.getInt(offset + 5);
        entity.paperId = cursor.getInt(offset + 6);
        entity.questionRecordKey = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.recordJson = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.source = cursor.getInt(offset + 9);
        entity.taskId = cursor.getInt(offset + 10);
        entity.userId = cursor.getLong(offset + 11);
        // Unlike the int and long fields, usetime keeps the difference between NULL and 0 because
        // it is a Long.
        entity.usetime = cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
        entity.lastPosition = cursor.getInt(offset + 13);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBQuestionRecord entity, long rowId) {
        // Gives the entity the row id SQLite picked, which is what leaves record.id set for the
        // caller after insertOrReplaceQuestionRecord's insert.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBQuestionRecord entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBQuestionRecord entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The user's record of the screen source kept under the key. */
    public DBQuestionRecord getQuestionRecord(int source, long userId, String questionRecordKey) {
        // No ordering is set, so when several rows match, which one comes first is up to SQLite;
        // insertOrReplaceQuestionRecord keeps it to at most one row per user, source and key.
        List<DBQuestionRecord> records = queryBuilder().where(Properties.UserId.eq(userId),
                Properties.Source.eq(source),
                Properties.QuestionRecordKey.eq(questionRecordKey)).list();
        return records.isEmpty() ? null : records.get(0);
    }

    /** Keeps the record as the user's only one under the key for its source. */
    public void insertOrReplaceQuestionRecord(long userId, DBQuestionRecord record, String questionRecordKey) {
        // The delete uses record.source, so an old row under the same key for a different source
        // survives.
        deleteQuestionRecord(userId, record, questionRecordKey);
        // Clearing id makes the insert take a new row id instead of reusing one the record
        // carried, for example from a row just deleted or from another key; the caller's record
        // object is changed in place.
        record.id = null;
        record.userId = userId;
        record.questionRecordKey = questionRecordKey;
        insert(record);
    }

    /** Removes the user's records under the key for the record's source; false when there was none. */
    public boolean deleteQuestionRecord(long userId, DBQuestionRecord record, String questionRecordKey) {
        List<DBQuestionRecord> records = queryBuilder().where(Properties.UserId.eq(userId),
                Properties.Source.eq(record.source),
                Properties.QuestionRecordKey.eq(questionRecordKey)).list();
        // All matches go in one transaction, so either every old row for the key is removed or
        // none are.
        deleteInTx(records);
        // For example, two stored rows for user 7, source 2 and key "k" are both deleted and true
        // is returned; with none the result is false.
        return !records.isEmpty();
    }

    /**
     * The stored records of the same user for the same place (goods, course, lesson, paper, chapter,
     * knowledge point, source and task) as the record given.
     */
    public List<DBQuestionRecord> getQuestionRecord(DBQuestionRecord record) {
        // Matching is exact on all nine columns, so a record with lessonId 0 only finds rows whose
        // lessonId is also 0; questionRecordKey and the id are not compared.
        return queryBuilder().where(Properties.UserId.eq(record.userId),
                Properties.GoodsId.eq(record.goodsId),
                Properties.CourseId.eq(record.courseId),
                Properties.LessonId.eq(record.lessonId),
                Properties.PaperId.eq(record.paperId),
                Properties.ChapterId.eq(record.chapterId),
                Properties.KnowledgeId.eq(record.knowledgeId),
                Properties.Source.eq(record.source),
                Properties.TaskId.eq(record.taskId)).list();
    }
}
