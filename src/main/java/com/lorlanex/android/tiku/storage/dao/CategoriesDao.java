/*
 * Maps Categories objects to the CATEGORIES table for greenDAO, with bindValues writing the seven
 * fields into a statement by column position and the readEntity pair reading them back from a
 * cursor at an offset. The id is a nullable Long: when it is null the _id column is left unbound,
 * SQLite assigns a row id on insert, and updateKeyAfterInsert copies that id back into the entity,
 * after which hasKey reports true. Only parent_id is a primitive, so it is the one value always
 * bound and read without a null check.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Categories;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of Categories: the table "CATEGORIES".
 */
public class CategoriesDao extends AbstractDao<Categories, Long> {

    public static final String TABLENAME = "CATEGORIES";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Short_name = new Property(2, String.class, "short_name", false, "SHORT_NAME");
        public static final Property Alias = new Property(3, String.class, "alias", false, "ALIAS");
        public static final Property Level = new Property(4, Integer.class, "level", false, "LEVEL");
        public static final Property Parent_id = new Property(5, long.class, "parent_id", false, "PARENT_ID");
        public static final Property Parent_ids = new Property(6, String.class, "parent_ids", false, "PARENT_IDS");
    }

    public CategoriesDao(DaoConfig config) {
        super(config);
    }

    public CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // None of the seven columns is declared NOT NULL; the nullability of each field is handled
        // in bindValues and readEntity instead.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORIES\" (\"_id\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"SHORT_NAME\" TEXT, \"ALIAS\" TEXT, \"LEVEL\" INTEGER, \"PARENT_ID\" INTEGER, \"PARENT_IDS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORIES\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Categories entity) {
        // Clearing matters because statements are reused: each null field skipped below must end
        // up as NULL, not the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String short_name = entity.short_name;
        if (short_name != null) {
            stmt.bindString(3, short_name);
        }
        String alias = entity.alias;
        if (alias != null) {
            stmt.bindString(4, alias);
        }
        Integer level = entity.level;
        if (level != null) {
            // The Integer level is widened to long; each bind index is the Property ordinal plus
            // one.
            stmt.bindLong(5, level);
        }
        stmt.bindLong(6, entity.parent_id);
        String parent_ids = entity.parent_ids;
        if (parent_ids != null) {
            stmt.bindString(7, parent_ids);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Categories entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Categories readEntity(Cursor cursor, int offset) {
        Categories entity = new Categories();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Categories entity, int offset) {
        // offset is where this entity's first column sits in the cursor row, so a query that puts
        // other columns first still reads the right seven.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.short_name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.alias = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.level = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.parent_id = cursor.getLong(offset + 5);
        entity.parent_ids = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(Categories entity, long rowId) {
        // rowId is the _id value, since an INTEGER PRIMARY KEY column aliases SQLite's row id.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Categories entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Categories entity) {
        // save() uses this to choose insert for a null id and update otherwise.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
