/*
 * Maps SelectExamRecord objects to the SQLite table SELECT_EXAM_RECORD through greenDAO, with two
 * columns: a category id that is also the row key, and a creation time. Because categoryId is the
 * primary key, the table holds at most one row per category id. bindValues and readEntity follow
 * the column order of Properties. An insert with a null categoryId lets SQLite pick the id, which
 * updateKeyAfterInsert then writes back into the entity.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of SelectExamRecord: the table "SELECT_EXAM_RECORD".
 */
public class SelectExamRecordDao extends AbstractDao<SelectExamRecord, Long> {

    public static final String TABLENAME = "SELECT_EXAM_RECORD";

    public static class Properties {
        /**
         * categoryId is ordinal 0 and the primary key, so it maps to "_id", is read at offset + 0
         * and is bound at index 1.
         */
        public static final Property CategoryId = new Property(0, Long.class, "categoryId", true, "_id");
        public static final Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
    }

    public SelectExamRecordDao(DaoConfig config) {
        super(config);
    }

    public SelectExamRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SELECT_EXAM_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"CREATE_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELECT_EXAM_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelectExamRecord entity) {
        // Clears the reused statement so a null categoryId binds as SQL NULL rather than the
        // previous entity's id.
        stmt.clearBindings();
        Long categoryId = entity.categoryId;
        if (categoryId != null) {
            stmt.bindLong(1, categoryId);
        }
        // createTime is a primitive long and is bound every time, at index 2 after the key.
        stmt.bindLong(2, entity.createTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelectExamRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SelectExamRecord readEntity(Cursor cursor, int offset) {
        SelectExamRecord entity = new SelectExamRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SelectExamRecord entity, int offset) {
        entity.categoryId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Read without a null check, as the field cannot hold null.
        entity.createTime = cursor.getLong(offset + 1);
    }

    @Override
    protected final Long updateKeyAfterInsert(SelectExamRecord entity, long rowId) {
        // The row id becomes the category id itself, e.g. rowId 42 sets categoryId to 42.
        entity.categoryId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(SelectExamRecord entity) {
        return entity == null ? null : entity.categoryId;
    }

    @Override
    public boolean hasKey(SelectExamRecord entity) {
        return entity.categoryId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
