/*
 * Maps DBLesson objects to rows of a seven-column SQLite table through greenDAO. Properties sets
 * each field's ordinal and column name, and createTable lays out the columns in that order.
 * bindValues writes field N at statement index N+1 and readEntity reads it at cursor offset+N, so
 * all four must change together. The nullable Long id backs the _id key, which greenDAO fills in
 * through updateKeyAfterInsert after an insert.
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
 * DAO of DBLesson: the table "DBLESSON".
 */
public class DBLessonDao extends AbstractDao<DBLesson, Long> {

    public static final String TABLENAME = "DBLESSON";

    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; Id
         * is the only entry flagged as the key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Lesson_id = new Property(1, long.class, "lesson_id", false, "LESSON_ID");
        public static final Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public static final Property Pak_url = new Property(3, String.class, "pak_url", false, "PAK_URL");
        public static final Property Title = new Property(4, String.class, "title", false, "TITLE");
        public static final Property VideoSize = new Property(5, long.class, "videoSize", false, "VIDEO_SIZE");
        public static final Property VideoCover = new Property(6, String.class, "videoCover", false, "VIDEO_COVER");
    }

    public DBLessonDao(DaoConfig config) {
        super(config);
    }

    public DBLessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, where a
        // plain CREATE TABLE would fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so a row inserted with _id left
        // NULL gets the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON\" (\"_id\" INTEGER PRIMARY KEY, \"LESSON_ID\" INTEGER, \"USER_ID\" INTEGER, \"PAK_URL\" TEXT, \"TITLE\" TEXT, \"VIDEO_SIZE\" INTEGER, \"VIDEO_COVER\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLesson entity) {
        // The reset comes first because greenDAO reuses the statement: a null field leaves its
        // index unbound, and only this reset makes that index NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.lesson_id);
        stmt.bindLong(3, entity.userId);
        String pak_url = entity.pak_url;
        if (pak_url != null) {
            stmt.bindString(4, pak_url);
        }
        String title = entity.title;
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.videoSize);
        String videoCover = entity.videoCover;
        if (videoCover != null) {
            stmt.bindString(7, videoCover);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLesson entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBLesson readEntity(Cursor cursor, int offset) {
        DBLesson entity = new DBLesson();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLesson entity, int offset) {
        // offset is where this entity's columns begin in the cursor row, e.g. with offset 0 the
        // title is read from column 4; only the object-typed fields get an isNull check, since
        // primitives cannot hold null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.lesson_id = cursor.getLong(offset + 1);
        entity.userId = cursor.getLong(offset + 2);
        entity.pak_url = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.title = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.videoSize = cursor.getLong(offset + 5);
        entity.videoCover = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLesson entity, long rowId) {
        // Writes the row id back so the same object can later be updated or deleted by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBLesson entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBLesson entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
