/*
 * Maps QuestionBox objects to rows of the SQLite table QUESTION_BOX through greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable build and remove the schema.
 * bindValues copies an entity's fields into an insert or update statement, and readEntity fills an
 * entity from a cursor row that starts at a given column offset. Properties, the CREATE TABLE
 * text, the 1-based bind indexes and the 0-based cursor offsets all rely on one column order, so a
 * column added or moved in one place must move in all four. After an insert, updateKeyAfterInsert
 * copies SQLite's row id back into the entity.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of QuestionBox: the table "QUESTION_BOX".
 */
public class QuestionBoxDao extends AbstractDao<QuestionBox, Long> {

    public static final String TABLENAME = "QUESTION_BOX";

    /**
     * Each Property's first argument is its column position: ordinal n is read at cursor offset +
     * n and bound at index n + 1, e.g. Box_id is ordinal 4, read at offset + 4 and bound at 5.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Category_id = new Property(2, Long.class, "category_id", false, "CATEGORY_ID");
        public static final Property Second_category = new Property(3, Long.class, "second_category", false, "SECOND_CATEGORY");
        public static final Property Box_id = new Property(4, String.class, "box_id", false, "BOX_ID");
        public static final Property Total = new Property(5, int.class, "total", false, "TOTAL");
        public static final Property Permission = new Property(6, int.class, "permission", false, "PERMISSION");
        public static final Property IsSelected = new Property(7, boolean.class, "isSelected", false, "IS_SELECTED");
    }

    public QuestionBoxDao(DaoConfig config) {
        super(config);
    }

    public QuestionBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid, so a row inserted with no bound id gets a
        // new id from SQLite; IS_SELECTED holds the boolean as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_BOX\" (\"_id\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"CATEGORY_ID\" INTEGER, \"SECOND_CATEGORY\" INTEGER, \"BOX_ID\" TEXT, \"TOTAL\" INTEGER, \"PERMISSION\" INTEGER, \"IS_SELECTED\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_BOX\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBox entity) {
        // Statements are reused, so clearing first makes each skipped null field bind as SQL NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long category_id = entity.category_id;
        if (category_id != null) {
            stmt.bindLong(3, category_id);
        }
        Long second_category = entity.second_category;
        if (second_category != null) {
            stmt.bindLong(4, second_category);
        }
        String box_id = entity.box_id;
        if (box_id != null) {
            stmt.bindString(5, box_id);
        }
        // total, permission and isSelected are primitives, so they are bound on every call with no
        // null check.
        stmt.bindLong(6, entity.total);
        stmt.bindLong(7, entity.permission);
        stmt.bindLong(8, entity.isSelected ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBox entity) {
        // Lets the platform statement share the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset, null when the row has none.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QuestionBox readEntity(Cursor cursor, int offset) {
        QuestionBox entity = new QuestionBox();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionBox entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.category_id = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.second_category = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
        entity.box_id = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.total = cursor.getInt(offset + 5);
        entity.permission = cursor.getInt(offset + 6);
        // Any stored value other than 0 reads as true.
        entity.isSelected = cursor.getShort(offset + 7) != 0;
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionBox entity, long rowId) {
        // Runs after an insert so the object in memory carries the id SQLite assigned, e.g. rowId
        // 17 sets id to 17 and returns it as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(QuestionBox entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(QuestionBox entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
