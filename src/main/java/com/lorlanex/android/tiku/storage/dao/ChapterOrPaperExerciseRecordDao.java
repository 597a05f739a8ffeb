/*
 * Maps ChapterOrPaperExerciseRecord objects to the CHAPTER_OR_PAPER_EXERCISE_RECORD table for
 * greenDAO, with bindValues writing seven fields into a statement by column position and the
 * readEntity pair reading them back from a cursor at an offset. Only id, uid and recordJson are
 * nullable; boxId, chapterIdOrPaperId, exerciseMode and type are primitives, always bound and read
 * without a null check, so an unset one is stored as 0. recordJson is kept as text and never
 * parsed here. A null id lets SQLite assign the row id, which updateKeyAfterInsert writes back.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of ChapterOrPaperExerciseRecord: the table "CHAPTER_OR_PAPER_EXERCISE_RECORD".
 */
public class ChapterOrPaperExerciseRecordDao extends AbstractDao<ChapterOrPaperExerciseRecord, Long> {

    public static final String TABLENAME = "CHAPTER_OR_PAPER_EXERCISE_RECORD";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public static final Property BoxId = new Property(2, long.class, "boxId", false, "BOX_ID");
        public static final Property ChapterIdOrPaperId = new Property(3, long.class, "chapterIdOrPaperId", false, "CHAPTER_ID_OR_PAPER_ID");
        public static final Property ExerciseMode = new Property(4, int.class, "exerciseMode", false, "EXERCISE_MODE");
        public static final Property RecordJson = new Property(5, String.class, "recordJson", false, "RECORD_JSON");
        public static final Property Type = new Property(6, int.class, "type", false, "TYPE");
    }

    public ChapterOrPaperExerciseRecordDao(DaoConfig config) {
        super(config);
    }

    public ChapterOrPaperExerciseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The schema declares no NOT NULL columns, so the primitive fields rely on bindValues
        // always supplying a value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_OR_PAPER_EXERCISE_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"UID\" INTEGER, \"BOX_ID\" INTEGER, \"CHAPTER_ID_OR_PAPER_ID\" INTEGER, \"EXERCISE_MODE\" INTEGER, \"RECORD_JSON\" TEXT, \"TYPE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_OR_PAPER_EXERCISE_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterOrPaperExerciseRecord entity) {
        // Clearing first makes a skipped null id, uid or recordJson bind as NULL instead of a
        // value left from the previous call on this reused statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long uid = entity.uid;
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
        stmt.bindLong(3, entity.boxId);
        stmt.bindLong(4, entity.chapterIdOrPaperId);
        // The int fields exerciseMode and type are widened to long for binding and read back with
        // getInt.
        stmt.bindLong(5, entity.exerciseMode);
        String recordJson = entity.recordJson;
        if (recordJson != null) {
            stmt.bindString(6, recordJson);
        }
        stmt.bindLong(7, entity.type);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterOrPaperExerciseRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChapterOrPaperExerciseRecord readEntity(Cursor cursor, int offset) {
        ChapterOrPaperExerciseRecord entity = new ChapterOrPaperExerciseRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterOrPaperExerciseRecord entity, int offset) {
        // Cursor indexes run from offset to offset plus 6 in Property order; with offset 0,
        // recordJson is column 5 and type column 6.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.uid = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.boxId = cursor.getLong(offset + 2);
        entity.chapterIdOrPaperId = cursor.getLong(offset + 3);
        entity.exerciseMode = cursor.getInt(offset + 4);
        entity.recordJson = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.type = cursor.getInt(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChapterOrPaperExerciseRecord entity, long rowId) {
        // rowId is the _id SQLite assigned or accepted, since INTEGER PRIMARY KEY aliases the row
        // id.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ChapterOrPaperExerciseRecord entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(ChapterOrPaperExerciseRecord entity) {
        // save() inserts when this is false and updates when it is true.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
