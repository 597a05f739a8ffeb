package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;



import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of DBMaterialDetailInfo: the table "DBMATERIAL_DETAIL_INFO".
 */
public class DBMaterialDetailInfoDao extends AbstractDao<DBMaterialDetailInfo, Long> {

    public static final String TABLENAME = "DBMATERIAL_DETAIL_INFO";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DownloadID = new Property(1, long.class, "downloadID", false, "DOWNLOAD_ID");
        public static final Property GoodsId = new Property(2, long.class, "goodsId", false, "GOODS_ID");
        public static final Property MaterialDownloadUrl = new Property(3, String.class, "materialDownloadUrl", false, "MATERIAL_DOWNLOAD_URL");
        public static final Property MaterialSizeByte = new Property(4, String.class, "materialSizeByte", false, "MATERIAL_SIZE_BYTE");
    }

    public DBMaterialDetailInfoDao(DaoConfig config) {
        super(config);
    }

    public DBMaterialDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBMATERIAL_DETAIL_INFO\" (\"_id\" INTEGER PRIMARY KEY, \"DOWNLOAD_ID\" INTEGER, \"GOODS_ID\" INTEGER, \"MATERIAL_DOWNLOAD_URL\" TEXT, \"MATERIAL_SIZE_BYTE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMATERIAL_DETAIL_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBMaterialDetailInfo entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.downloadID);
        stmt.bindLong(3, entity.goodsId);
        String materialDownloadUrl = entity.materialDownloadUrl;
        if (materialDownloadUrl != null) {
            stmt.bindString(4, materialDownloadUrl);
        }
        String materialSizeByte = entity.materialSizeByte;
        if (materialSizeByte != null) {
            stmt.bindString(5, materialSizeByte);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBMaterialDetailInfo entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.downloadID);
        stmt.bindLong(3, entity.goodsId);
        String materialDownloadUrl = entity.materialDownloadUrl;
        if (materialDownloadUrl != null) {
            stmt.bindString(4, materialDownloadUrl);
        }
        String materialSizeByte = entity.materialSizeByte;
        if (materialSizeByte != null) {
            stmt.bindString(5, materialSizeByte);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBMaterialDetailInfo readEntity(Cursor cursor, int offset) {
        DBMaterialDetailInfo entity = new DBMaterialDetailInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBMaterialDetailInfo entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.downloadID = cursor.getLong(offset + 1);
        entity.goodsId = cursor.getLong(offset + 2);
        entity.materialDownloadUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.materialSizeByte = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBMaterialDetailInfo entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBMaterialDetailInfo entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBMaterialDetailInfo entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
