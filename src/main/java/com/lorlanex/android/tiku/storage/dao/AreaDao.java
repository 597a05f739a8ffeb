/*
 * Maps Area objects to rows of the AREA table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity's five fields into a prepared statement by column position,
 * and the readEntity pair rebuild an entity from a cursor row starting at a given offset. The id
 * is a primitive long, so it is always bound on insert and hasKey always reports a key. The column
 * positions in Properties, the CREATE TABLE text, bindValues and readEntity must all agree;
 * changing one without the others shifts every later field.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Area;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of Area: the table "AREA".
 */
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "AREA";

    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property ParentId = new Property(2, long.class, "parent_id", false, "PARENT_ID");
        public static final Property ParentName = new Property(3, String.class, "parent_name", false, "PARENT_NAME");
        public static final Property CreateTime = new Property(4, long.class, "create_time", false, "CREATE_TIME");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it is the row id; NAME and PARENT_NAME are the only
        // columns that may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (\"_id\" INTEGER PRIMARY KEY NOT NULL, \"NAME\" TEXT, "
                + "\"PARENT_ID\" INTEGER NOT NULL, \"PARENT_NAME\" TEXT, \"CREATE_TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // Statements are reused, so clearing first makes a skipped null name or parent_name bind
        // as NULL instead of keeping the previous entity's text.
        stmt.clearBindings();
        // Bound even when it is 0, so the row takes the entity's own id rather than one SQLite
        // picks.
        stmt.bindLong(1, entity.id);
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        stmt.bindLong(3, entity.parent_id);
        if (entity.parent_name != null) {
            stmt.bindString(4, entity.parent_name);
        }
        stmt.bindLong(5, entity.create_time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.id = cursor.getLong(offset);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.parent_id = cursor.getLong(offset + 2);
        entity.parent_name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.create_time = cursor.getLong(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Area entity) {
        // Always true for a primitive id, so save() always takes the update path; a new Area has
        // to go through insert or insertOrReplace.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
