/*
 * Maps Chapter objects to the CHAPTER table for greenDAO. All eight fields are boxed types, so
 * bindValues skips each null and leaves that parameter NULL, and readEntity checks isNull on every
 * column before reading, giving a round trip that keeps nulls distinct from zeros. A null id lets
 * SQLite assign the row id on insert, which updateKeyAfterInsert then stores back into the entity.
 * boxIdString and knowledgeIdString are stored as opaque text; this class does no parsing of them.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Chapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of Chapter: the table "CHAPTER".
 */
public class ChapterDao extends AbstractDao<Chapter, Long> {

    public static final String TABLENAME = "CHAPTER";

    public static class Properties {
        /**
         * Ordinals give each property's column position: the bind index is ordinal plus one and
         * the cursor index is offset plus ordinal, so reordering these breaks both.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property ParentId = new Property(2, Long.class, "parentId", false, "PARENT_ID");
        public static final Property Sort = new Property(3, Integer.class, "sort", false, "SORT");
        public static final Property QuestionTotal = new Property(4, Integer.class, "questionTotal", false, "QUESTION_TOTAL");
        public static final Property ErrTotal = new Property(5, Integer.class, "errTotal", false, "ERR_TOTAL");
        public static final Property BoxIdString = new Property(6, String.class, "boxIdString", false, "BOX_ID_STRING");
        public static final Property KnowledgeIdString = new Property(7, String.class, "knowledgeIdString", false, "KNOWLEDGE_ID_STRING");
    }

    public ChapterDao(DaoConfig config) {
        super(config);
    }

    public ChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals; none of the columns is declared NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER\" (\"_id\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"PARENT_ID\" INTEGER, \"SORT\" INTEGER, \"QUESTION_TOTAL\" INTEGER, \"ERR_TOTAL\" INTEGER, \"BOX_ID_STRING\" TEXT, \"KNOWLEDGE_ID_STRING\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Chapter entity) {
        // Statements are reused between calls, so clearing is what makes every skipped null field
        // bind as NULL rather than the previous chapter's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long parentId = entity.parentId;
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
        Integer sort = entity.sort;
        if (sort != null) {
            // sort, questionTotal and errTotal are Integers widened to long for binding and read
            // back with getInt.
            stmt.bindLong(4, sort);
        }
        Integer questionTotal = entity.questionTotal;
        if (questionTotal != null) {
            stmt.bindLong(5, questionTotal);
        }
        Integer errTotal = entity.errTotal;
        if (errTotal != null) {
            stmt.bindLong(6, errTotal);
        }
        String boxIdString = entity.boxIdString;
        if (boxIdString != null) {
            stmt.bindString(7, boxIdString);
        }
        String knowledgeIdString = entity.knowledgeIdString;
        if (knowledgeIdString != null) {
            stmt.bindString(8, knowledgeIdString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Chapter entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null rather than 0 when it is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Chapter readEntity(Cursor cursor, int offset) {
        Chapter entity = new Chapter();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Chapter entity, int offset) {
        // For example, with offset 0 the name is column 1 and knowledgeIdString column 7; with
        // offset 3 they are columns 4 and 10.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.parentId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.sort = cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3);
        entity.questionTotal = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        entity.errTotal = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.boxIdString = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.knowledgeIdString = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(Chapter entity, long rowId) {
        // rowId equals the new _id, because an INTEGER PRIMARY KEY column is SQLite's row id.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Chapter entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(Chapter entity) {
        // A null id makes save() insert; a set id makes it update.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
