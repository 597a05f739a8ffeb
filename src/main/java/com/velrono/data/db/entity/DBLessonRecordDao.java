/*
 * Persists DBLessonRecord objects in a 22-column SQLite table through greenDAO. Each Properties
 * entry's ordinal N ties together the column's place in createTable, its bind index N+1 in
 * bindValues and its cursor slot offset+N in readEntity. That order follows the Properties list,
 * not the entity's field order, so Length sits last at ordinal 21. The nullable id is the
 * rowid-backed key that SQLite assigns on insert and that greenDAO then writes into the entity
 * through updateKeyAfterInsert.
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
 * DAO of DBLessonRecord: the table "DBLESSON_RECORD".
 */
public class DBLessonRecordDao extends AbstractDao<DBLessonRecord, Long> {

    public static final String TABLENAME = "DBLESSON_RECORD";

    public static class Properties {
        /**
         * Ordinals run from 0 to 21 without gaps and must match the column order below; a new
         * field needs the next ordinal plus matching changes to the CREATE statement, bindValues
         * and readEntity.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property CategoryId = new Property(1, long.class, "categoryId", false, "CATEGORY_ID");
        public static final Property CategoryName = new Property(2, String.class, "categoryName", false, "CATEGORY_NAME");
        public static final Property CourseSched = new Property(3, String.class, "courseSched", false, "COURSE_SCHED");
        public static final Property CourseScheduleId = new Property(4, long.class, "courseScheduleId", false, "COURSE_SCHEDULE_ID");
        public static final Property GoodsId = new Property(5, long.class, "goodsId", false, "GOODS_ID");
        public static final Property HqLessonId = new Property(6, long.class, "hqLessonId", false, "HQ_LESSON_ID");
        public static final Property HqProductId = new Property(7, long.class, "hqProductId", false, "HQ_PRODUCT_ID");
        public static final Property LessonId = new Property(8, long.class, "lessonId", false, "LESSON_ID");
        public static final Property LessonName = new Property(9, String.class, "lessonName", false, "LESSON_NAME");
        public static final Property LessonType = new Property(10, String.class, "lessonType", false, "LESSON_TYPE");
        public static final Property Position = new Property(11, int.class, "position", false, "POSITION");
        public static final Property ResourceVideoId = new Property(12, long.class, "resourceVideoId", false, "RESOURCE_VIDEO_ID");
        public static final Property SecondCategoryId = new Property(13, int.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        public static final Property SecondCategoryName = new Property(14, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public static final Property StageGroupId = new Property(15, long.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public static final Property StageId = new Property(16, long.class, "stageId", false, "STAGE_ID");
        public static final Property TeacherName = new Property(17, String.class, "teacherName", false, "TEACHER_NAME");
        public static final Property UserId = new Property(18, long.class, "userId", false, "USER_ID");
        public static final Property WatchTime = new Property(19, long.class, "watchTime", false, "WATCH_TIME");
        public static final Property WatchType = new Property(20, int.class, "watchType", false, "WATCH_TYPE");
        /**
         * Length comes after WatchType even though the entity declares length earlier, so its bind
         * index is 22 and its cursor slot is offset+21.
         */
        public static final Property Length = new Property(21, long.class, "length", false, "LENGTH");
    }

    public DBLessonRecordDao(DaoConfig config) {
        super(config);
    }

    public DBLessonRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the CREATE fail if the table already exists; "IF NOT EXISTS "
        // turns that case into a no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY is an alias for SQLite's rowid, which is what lets an insert
        // with a NULL id receive a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"CATEGORY_ID\" INTEGER, \"CATEGORY_NAME\" TEXT, \"COURSE_SCHED\" TEXT, \"COURSE_SCHEDULE_ID\" INTEGER, \"GOODS_ID\" INTEGER, \"HQ_LESSON_ID\" INTEGER, \"HQ_PRODUCT_ID\" INTEGER, \"LESSON_ID\" INTEGER, \"LESSON_NAME\" TEXT, \"LESSON_TYPE\" TEXT, \"POSITION\" INTEGER, \"RESOURCE_VIDEO_ID\" INTEGER, \"SECOND_CATEGORY_ID\" INTEGER, \"SECOND_CATEGORY_NAME\" TEXT, \"STAGE_GROUP_ID\" INTEGER, \"STAGE_ID\" INTEGER, \"TEACHER_NAME\" TEXT, \"USER_ID\" INTEGER, \"WATCH_TIME\" INTEGER, \"WATCH_TYPE\" INTEGER, \"LENGTH\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of doing nothing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLessonRecord entity) {
        // greenDAO reuses its insert statements, and the null checks below skip binding rather
        // than bind null, so without this reset a null field would inherit the value bound for the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.id;
        // Left unbound, _id goes in as NULL and SQLite chooses the key, which updateKeyAfterInsert
        // then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.categoryId);
        String categoryName = entity.categoryName;
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }
        String courseSched = entity.courseSched;
        if (courseSched != null) {
            stmt.bindString(4, courseSched);
        }
        stmt.bindLong(5, entity.courseScheduleId);
        stmt.bindLong(6, entity.goodsId);
        stmt.bindLong(7, entity.hqLessonId);
        stmt.bindLong(8, entity.hqProductId);
        stmt.bindLong(9, entity.lessonId);
        String lessonName = entity.lessonName;
        if (lessonName != null) {
            stmt.bindString(10, lessonName);
        }
        String lessonType = entity.lessonType;
        if (lessonType != null) {
            stmt.bindString(11, lessonType);
        }
        // int fields such as position and secondCategoryId widen to long for bindLong; readEntity
        // narrows them back with getInt.
        stmt.bindLong(12, entity.position);
        stmt.bindLong(13, entity.resourceVideoId);
        stmt.bindLong(14, entity.secondCategoryId);
        String secondCategoryName = entity.secondCategoryName;
        if (secondCategoryName != null) {
            stmt.bindString(15, secondCategoryName);
        }
        stmt.bindLong(16, entity.stageGroupId);
        stmt.bindLong(17, entity.stageId);
        String teacherName = entity.teacherName;
        if (teacherName != null) {
            stmt.bindString(18, teacherName);
        }
        stmt.bindLong(19, entity.userId);
        stmt.bindLong(20, entity.watchTime);
        stmt.bindLong(21, entity.watchType);
        stmt.bindLong(22, entity.length);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLessonRecord entity) {
        // Adapts the platform statement to greenDAO's DatabaseStatement so both paths run the
        // single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id in the key slot yields a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBLessonRecord readEntity(Cursor cursor, int offset) {
        DBLessonRecord entity = new DBLessonRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLessonRecord entity, int offset) {
        // Reads start at offset, the index of this entity's first column in the row, so with
        // offset 0 the teacher name comes from column 17; only the String fields and the id are
        // checked with isNull.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.categoryId = cursor.getLong(offset + 1);
        entity.categoryName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.courseSched = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.courseScheduleId = cursor.getLong(offset + 4);
        entity.goodsId = cursor.getLong(offset + 5);
        entity.hqLessonId = cursor.getLong(offset + 6);
        entity.hqProductId = cursor.getLong(offset + 7);
        entity.lessonId = cursor.getLong(offset + 8);
        entity.lessonName = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.lessonType = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.position = cursor.getInt(offset + 11);
        entity.resourceVideoId = cursor.getLong(offset + 12);
        entity.secondCategoryId = cursor.getInt(offset + 13);
        entity.secondCategoryName = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.stageGroupId = cursor.getLong(offset + 15);
        entity.stageId = cursor.getLong(offset + 16);
        entity.teacherName = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.userId = cursor.getLong(offset + 18);
        entity.watchTime = cursor.getLong(offset + 19);
        entity.watchType = cursor.getInt(offset + 20);
        entity.length = cursor.getLong(offset + 21);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLessonRecord entity, long rowId) {
        // Keeps the in-memory object tied to its new row, so later updates and deletes by key hit
        // that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBLessonRecord entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBLessonRecord entity) {
        // True once an id is set, either by an insert through updateKeyAfterInsert or by reading
        // from a row.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows from changed entities.
        return true;
    }
}
