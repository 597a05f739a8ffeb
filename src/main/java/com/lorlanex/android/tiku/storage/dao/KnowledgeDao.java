/*
 * Maps Knowledge objects to the KNOWLEDGE table for greenDAO. All seven fields are boxed types, so
 * bindValues leaves each null unbound and readEntity checks isNull on every column, keeping NULL
 * and zero apart in both directions. A null id lets SQLite assign the row id on insert, and
 * updateKeyAfterInsert writes it back so later saves update the same row.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Knowledge;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of Knowledge: the table "KNOWLEDGE".
 */
public class KnowledgeDao extends AbstractDao<Knowledge, Long> {

    public static final String TABLENAME = "KNOWLEDGE";

    public static class Properties {
        /**
         * Ordinals fix the column positions: the bind index is ordinal plus one and the cursor
         * index is offset plus ordinal.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property ChapterId = new Property(2, Long.class, "chapterId", false, "CHAPTER_ID");
        public static final Property CategoryId = new Property(3, Long.class, "categoryId", false, "CATEGORY_ID");
        /**
         * boxId here is a String stored as TEXT, while the exercise-record table keeps its boxId
         * as a long.
         */
        public static final Property BoxId = new Property(4, String.class, "boxId", false, "BOX_ID");
        public static final Property QuestionTotal = new Property(5, Integer.class, "questionTotal", false, "QUESTION_TOTAL");
        public static final Property ErrTotal = new Property(6, Integer.class, "errTotal", false, "ERR_TOTAL");
    }

    public KnowledgeDao(DaoConfig config) {
        super(config);
    }

    public KnowledgeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL; the order must match the Property ordinals above.
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLEDGE\" (\"_id\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"CHAPTER_ID\" INTEGER, \"CATEGORY_ID\" INTEGER, \"BOX_ID\" TEXT, \"QUESTION_TOTAL\" INTEGER, \"ERR_TOTAL\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLEDGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Knowledge entity) {
        // Clearing first matters because the statement is reused: a null field skipped below must
        // bind as NULL, not keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long chapterId = entity.chapterId;
        if (chapterId != null) {
            stmt.bindLong(3, chapterId);
        }
        Long categoryId = entity.categoryId;
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }
        String boxId = entity.boxId;
        if (boxId != null) {
            stmt.bindString(5, boxId);
        }
        Integer questionTotal = entity.questionTotal;
        if (questionTotal != null) {
            // questionTotal and errTotal are widened from Integer to long for binding and read
            // back with getInt.
            stmt.bindLong(6, questionTotal);
        }
        Integer errTotal = entity.errTotal;
        if (errTotal != null) {
            stmt.bindLong(7, errTotal);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Knowledge entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 for a NULL key column.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Knowledge readEntity(Cursor cursor, int offset) {
        Knowledge entity = new Knowledge();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Knowledge entity, int offset) {
        // For example, with offset 2 the id is read from column 2 and errTotal from column 8.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.chapterId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.categoryId = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
        entity.boxId = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.questionTotal = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.errTotal = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(Knowledge entity, long rowId) {
        // rowId equals the new _id, since INTEGER PRIMARY KEY makes _id SQLite's row id.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Knowledge entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Knowledge entity) {
        // save() inserts when id is null and updates otherwise.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
