/*
 * Persists DBLessonRelation objects in a 13-column SQLite table through greenDAO. The Properties
 * ordinals set the column order used by createTable, by bindValues at index ordinal+1 and by
 * readEntity at offset+ordinal. That order differs from the entity's field order, e.g. GoodsId is
 * column 1 and CategoryId is column 5. Apart from the id key, only lessonCanDownload and
 * lessonTitle may be stored as NULL; every other column is written from a primitive.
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
 * DAO of DBLessonRelation: the table "DBLESSON_RELATION".
 */
public class DBLessonRelationDao extends AbstractDao<DBLessonRelation, Long> {

    public static final String TABLENAME = "DBLESSON_RELATION";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property GoodsId = new Property(1, int.class, "goodsId", false, "GOODS_ID");
        public static final Property LessonDownloadId = new Property(2, long.class, "lessonDownloadId", false, "LESSON_DOWNLOAD_ID");
        public static final Property LessonId = new Property(3, int.class, "lessonId", false, "LESSON_ID");
        public static final Property ResourceId = new Property(4, long.class, "resourceId", false, "RESOURCE_ID");
        public static final Property CategoryId = new Property(5, int.class, "categoryId", false, "CATEGORY_ID");
        public static final Property CourseId = new Property(6, int.class, "courseId", false, "COURSE_ID");
        public static final Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
        /**
         * Typed Integer, not int, so the table can keep a NULL that tells an unknown download flag
         * apart from 0.
         */
        public static final Property LessonCanDownload = new Property(8, Integer.class, "lessonCanDownload", false, "LESSON_CAN_DOWNLOAD");
        public static final Property LessonLearnState = new Property(9, int.class, "lessonLearnState", false, "LESSON_LEARN_STATE");
        public static final Property LessonWatchStatus = new Property(10, int.class, "lessonWatchStatus", false, "LESSON_WATCH_STATUS");
        public static final Property LessonTitle = new Property(11, String.class, "lessonTitle", false, "LESSON_TITLE");
        public static final Property VideoLength = new Property(12, long.class, "videoLength", false, "VIDEO_LENGTH");
    }

    public DBLessonRelationDao(DaoConfig config) {
        super(config);
    }

    public DBLessonRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id column aliases SQLite's rowid, so an insert with _id NULL gets a fresh key; IF
        // NOT EXISTS is included only when ifNotExists is true.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON_RELATION\" (\"_id\" INTEGER PRIMARY KEY, \"GOODS_ID\" INTEGER, \"LESSON_DOWNLOAD_ID\" INTEGER, \"LESSON_ID\" INTEGER, \"RESOURCE_ID\" INTEGER, \"CATEGORY_ID\" INTEGER, \"COURSE_ID\" INTEGER, \"USER_ID\" INTEGER, \"LESSON_CAN_DOWNLOAD\" INTEGER, \"LESSON_LEARN_STATE\" INTEGER, \"LESSON_WATCH_STATUS\" INTEGER, \"LESSON_TITLE\" TEXT, \"VIDEO_LENGTH\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON_RELATION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLessonRelation entity) {
        // Clears the previous entity's values, which matters because the null fields below are
        // skipped instead of bound, and skipped indexes must read as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int ids goodsId, lessonId, categoryId and courseId widen to long here and come back
        // through getInt in readEntity.
        stmt.bindLong(2, entity.goodsId);
        stmt.bindLong(3, entity.lessonDownloadId);
        stmt.bindLong(4, entity.lessonId);
        stmt.bindLong(5, entity.resourceId);
        stmt.bindLong(6, entity.categoryId);
        stmt.bindLong(7, entity.courseId);
        stmt.bindLong(8, entity.userId);
        Integer lessonCanDownload = entity.lessonCanDownload;
        // Only a non-null flag is bound; for null, index 9 stays cleared and the column stores
        // NULL, which readEntity turns back into null.
        if (lessonCanDownload != null) {
            stmt.bindLong(9, lessonCanDownload);
        }
        stmt.bindLong(10, entity.lessonLearnState);
        stmt.bindLong(11, entity.lessonWatchStatus);
        String lessonTitle = entity.lessonTitle;
        if (lessonTitle != null) {
            stmt.bindString(12, lessonTitle);
        }
        stmt.bindLong(13, entity.videoLength);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLessonRelation entity) {
        // Delegates through a wrapper so the raw Android statement uses the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBLessonRelation readEntity(Cursor cursor, int offset) {
        DBLessonRelation entity = new DBLessonRelation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLessonRelation entity, int offset) {
        // offset is the row index of this entity's first column; with offset 0, lessonCanDownload
        // is column 8 and videoLength is column 12.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.goodsId = cursor.getInt(offset + 1);
        entity.lessonDownloadId = cursor.getLong(offset + 2);
        entity.lessonId = cursor.getInt(offset + 3);
        entity.resourceId = cursor.getLong(offset + 4);
        entity.categoryId = cursor.getInt(offset + 5);
        entity.courseId = cursor.getInt(offset + 6);
        entity.userId = cursor.getLong(offset + 7);
        // The isNull check keeps an unknown flag as null instead of reading it as a number.
        entity.lessonCanDownload = cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8);
        entity.lessonLearnState = cursor.getInt(offset + 9);
        entity.lessonWatchStatus = cursor.getInt(offset + 10);
        entity.lessonTitle = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.videoLength = cursor.getLong(offset + 12);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLessonRelation entity, long rowId) {
        // Copies the generated rowid into the entity so later key-based updates and deletes reach
        // its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBLessonRelation entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBLessonRelation entity) {
        // Throws a NullPointerException for a null entity, unlike getKey, which returns null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run updates against existing rows of this table.
        return true;
    }
}
