package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of DBLessonRelation: the table "DBLESSON_RELATION".
 */
public class DBLessonRelationDao extends AbstractDao<DBLessonRelation, Long> {

    public static final String TABLENAME = "DBLESSON_RELATION";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property GoodsId = new Property(1, long.class, "goodsId", false, "GOODS_ID");
        public static final Property LessonDownloadId = new Property(2, long.class, "lessonDownloadId", false, "LESSON_DOWNLOAD_ID");
        public static final Property LessonId = new Property(3, long.class, "lessonId", false, "LESSON_ID");
        public static final Property ResourceId = new Property(4, long.class, "resourceId", false, "RESOURCE_ID");
    }

    public DBLessonRelationDao(DaoConfig config) {
        super(config);
    }

    public DBLessonRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON_RELATION\" (\"_id\" INTEGER PRIMARY KEY, \"GOODS_ID\" INTEGER, \"LESSON_DOWNLOAD_ID\" INTEGER, \"LESSON_ID\" INTEGER, \"RESOURCE_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON_RELATION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLessonRelation entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.goodsId);
        stmt.bindLong(3, entity.lessonDownloadId);
        stmt.bindLong(4, entity.lessonId);
        stmt.bindLong(5, entity.resourceId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLessonRelation entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.goodsId);
        stmt.bindLong(3, entity.lessonDownloadId);
        stmt.bindLong(4, entity.lessonId);
        stmt.bindLong(5, entity.resourceId);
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
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.goodsId = cursor.getLong(offset + 1);
        entity.lessonDownloadId = cursor.getLong(offset + 2);
        entity.lessonId = cursor.getLong(offset + 3);
        entity.resourceId = cursor.getLong(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLessonRelation entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBLessonRelation entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBLessonRelation entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
