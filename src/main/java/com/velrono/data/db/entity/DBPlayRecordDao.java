/*
 * Maps DBPlayRecord to the DBPLAY_RECORD SQLite table for greenDAO: createTable and dropTable
 * manage the schema, bindValues writes an entity's fields into a prepared statement and readEntity
 * fills one from a cursor row. Four places share one column order: the Properties ordinals, the
 * CREATE TABLE list, the 1-based bind indexes and the offset-based cursor reads, so they must
 * change together. After an insert, updateKeyAfterInsert copies the row id SQLite chose back into
 * the entity.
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
 * DAO of DBPlayRecord: the table "DBPLAY_RECORD", the last play position of each live or recorded course lesson.
 */
public class DBPlayRecordDao extends AbstractDao<DBPlayRecord, Long> {

    public static final String TABLENAME = "DBPLAY_RECORD";

    /**
     * Each property's first argument is its 0-based column position, so its bind index is ordinal
     * + 1 and its cursor read is offset + ordinal; only Id is the primary key, mapped to _id.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Cid = new Property(1, long.class, "cid", false, "CID");
        public static final Property GoodsId = new Property(2, long.class, "goodsId", false, "GOODS_ID");
        public static final Property Lid = new Property(3, long.class, "lid", false, "LID");
        public static final Property LiveProductId = new Property(4, long.class, "liveProductId", false, "LIVE_PRODUCT_ID");
        public static final Property Name = new Property(5, String.class, "name", false, "NAME");
        public static final Property Position = new Property(6, int.class, "position", false, "POSITION");
        public static final Property WatchTime = new Property(7, long.class, "watchTime", false, "WATCH_TIME");
        public static final Property WatchType = new Property(8, int.class, "watchType", false, "WATCH_TYPE");
        public static final Property UserId = new Property(9, long.class, "userId", false, "USER_ID");
    }

    public DBPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public DBPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL or UNIQUE, so several rows may hold the same lesson ids for one
        // user; with ifNotExists false the statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"DBPLAY_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"CID\" INTEGER, \"GOODS_ID\" INTEGER, \"LID\" INTEGER, \"LIVE_PRODUCT_ID\" INTEGER, \"NAME\" TEXT, \"POSITION\" INTEGER, \"WATCH_TIME\" INTEGER, \"WATCH_TYPE\" INTEGER, \"USER_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBPLAY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBPlayRecord entity) {
        // greenDAO reuses prepared statements, so clearing first makes each slot skipped below
        // (null id or name) bind as NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves _id NULL, and SQLite then assigns the next row id for the INTEGER
        // PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.cid);
        stmt.bindLong(3, entity.goodsId);
        stmt.bindLong(4, entity.lid);
        stmt.bindLong(5, entity.liveProductId);
        String name = entity.name;
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.position);
        stmt.bindLong(8, entity.watchTime);
        stmt.bindLong(9, entity.watchType);
        stmt.bindLong(10, entity.userId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBPlayRecord entity) {
        // Wraps the Android statement so both overloads share one column mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBPlayRecord readEntity(Cursor cursor, int offset) {
        DBPlayRecord entity = new DBPlayRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBPlayRecord entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Primitive fields read a NULL column as 0 on Android's SQLite cursor, so a row with
        // missing values loads with zeros rather than failing.
        entity.cid = cursor.getLong(offset + 1);
        entity.goodsId = cursor.getLong(offset + 2);
        entity.lid = cursor.getLong(offset + 3);
        entity.liveProductId = cursor.getLong(offset + 4);
        entity.name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.position = cursor.getInt(offset + 6);
        entity.watchTime = cursor.getLong(offset + 7);
        entity.watchType = cursor.getInt(offset + 8);
        entity.userId = cursor.getLong(offset + 9);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBPlayRecord entity, long rowId) {
        // Writes the row id back so hasKey turns true and a later update or delete targets this
        // row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBPlayRecord entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBPlayRecord entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
