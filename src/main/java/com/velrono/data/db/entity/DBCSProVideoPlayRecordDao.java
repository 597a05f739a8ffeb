/*
 * Maps DBCSProVideoPlayRecord to the DBCSPRO_VIDEO_PLAY_RECORD table for greenDAO. createTable and
 * dropTable manage the table, bindValues writes an entity's fields into a statement in column
 * order, and readEntity fills an entity from a cursor at an offset. The key methods let
 * AbstractDao use the nullable _id as the row id. Property ordinals, table columns, bind indexes
 * (ordinal + 1) and cursor offsets must stay in step.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of DBCSProVideoPlayRecord: the table "DBCSPRO_VIDEO_PLAY_RECORD", the last play position of each CS Pro video.
 */
public class DBCSProVideoPlayRecordDao extends AbstractDao<DBCSProVideoPlayRecord, Long> {

    public static final String TABLENAME = "DBCSPRO_VIDEO_PLAY_RECORD";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property CategoryId = new Property(1, int.class, "categoryId", false, "CATEGORY_ID");
        public static final Property GoodsId = new Property(2, long.class, "goodsId", false, "GOODS_ID");
        public static final Property LastPlayPosition = new Property(3, int.class, "lastPlayPosition", false, "LAST_PLAY_POSITION");
        public static final Property ProductId = new Property(4, long.class, "productId", false, "PRODUCT_ID");
        /**
         * The field safeLessonIdId is stored in column LESSON_ID, so queries must go through this
         * property rather than a column name derived from the field.
         */
        public static final Property SafeLessonIdId = new Property(5, long.class, "safeLessonIdId", false, "LESSON_ID");
        public static final Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
        public static final Property WatchTime = new Property(7, long.class, "watchTime", false, "WATCH_TIME");
    }

    public DBCSProVideoPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public DBCSProVideoPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table exists, so it can be
        // repeated without error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_VIDEO_PLAY_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"CATEGORY_ID\" INTEGER, \"GOODS_ID\" INTEGER, \"LAST_PLAY_POSITION\" INTEGER, \"PRODUCT_ID\" INTEGER, \"LESSON_ID\" INTEGER, \"USER_ID\" INTEGER, \"WATCH_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_VIDEO_PLAY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProVideoPlayRecord entity) {
        // Bindings are cleared first because greenDAO reuses statements; a null id must leave slot
        // 1 unbound, so it binds NULL and SQLite assigns a new rowid.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based, one above the property ordinals: categoryId has ordinal 1
        // and binds at 2.
        stmt.bindLong(2, entity.categoryId);
        stmt.bindLong(3, entity.goodsId);
        stmt.bindLong(4, entity.lastPlayPosition);
        stmt.bindLong(5, entity.productId);
        stmt.bindLong(6, entity.safeLessonIdId);
        stmt.bindLong(7, entity.userId);
        stmt.bindLong(8, entity.watchTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProVideoPlayRecord entity) {
        // The Android statement is wrapped so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the offset, and a NULL _id yields a null key rather than
        // 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBCSProVideoPlayRecord readEntity(Cursor cursor, int offset) {
        DBCSProVideoPlayRecord entity = new DBCSProVideoPlayRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSProVideoPlayRecord entity, int offset) {
        // Each column is read at the given offset plus the property ordinal; with offset 3, for
        // example, watchTime is read from column 10.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.categoryId = cursor.getInt(offset + 1);
        entity.goodsId = cursor.getLong(offset + 2);
        entity.lastPlayPosition = cursor.getInt(offset + 3);
        entity.productId = cursor.getLong(offset + 4);
        entity.safeLessonIdId = cursor.getLong(offset + 5);
        entity.userId = cursor.getLong(offset + 6);
        entity.watchTime = cursor.getLong(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSProVideoPlayRecord entity, long rowId) {
        // After an insert the generated rowid becomes the entity's id, so a later update or
        // insertOrReplace addresses the same row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBCSProVideoPlayRecord entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBCSProVideoPlayRecord entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
