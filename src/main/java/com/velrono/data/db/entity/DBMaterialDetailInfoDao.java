/*
 * Persists DBMaterialDetailInfo objects in a 17-column SQLite table through greenDAO. Each
 * Properties ordinal N sets one column's place in createTable, its index N+1 in bindValues and its
 * slot offset+N in readEntity. This order follows the Properties list rather than the entity's
 * field order. The nullable id is the rowid-backed key that SQLite assigns on insert and that
 * updateKeyAfterInsert writes back into the entity.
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
 * DAO of DBMaterialDetailInfo: the table "DBMATERIAL_DETAIL_INFO".
 */
public class DBMaterialDetailInfoDao extends AbstractDao<DBMaterialDetailInfo, Long> {

    public static final String TABLENAME = "DBMATERIAL_DETAIL_INFO";

    public static class Properties {
        /**
         * Five fields map to TEXT columns and may be stored as NULL; the id is the only other
         * nullable one, and all remaining fields are primitives written as INTEGER.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DownloadID = new Property(1, long.class, "downloadID", false, "DOWNLOAD_ID");
        public static final Property GoodsId = new Property(2, int.class, "goodsId", false, "GOODS_ID");
        public static final Property MaterialDownloadUrl = new Property(3, String.class, "materialDownloadUrl", false, "MATERIAL_DOWNLOAD_URL");
        /**
         * MaterialSizeByte is ordinal 4, so bindValues binds it at index 5 and readEntity reads it
         * from offset+4.
         */
        public static final Property MaterialSizeByte = new Property(4, long.class, "materialSizeByte", false, "MATERIAL_SIZE_BYTE");
        public static final Property GoodsName = new Property(5, String.class, "goodsName", false, "GOODS_NAME");
        public static final Property MaterialCategoryID = new Property(6, int.class, "materialCategoryID", false, "MATERIAL_CATEGORY_ID");
        public static final Property MaterialFileFormat = new Property(7, String.class, "materialFileFormat", false, "MATERIAL_FILE_FORMAT");
        public static final Property MaterialFirstCategoryID = new Property(8, int.class, "materialFirstCategoryID", false, "MATERIAL_FIRST_CATEGORY_ID");
        public static final Property MaterialGroupID = new Property(9, long.class, "materialGroupID", false, "MATERIAL_GROUP_ID");
        public static final Property MaterialID = new Property(10, long.class, "materialID", false, "MATERIAL_ID");
        public static final Property MaterialName = new Property(11, String.class, "materialName", false, "MATERIAL_NAME");
        public static final Property MaterialSecondCategoryID = new Property(12, int.class, "materialSecondCategoryID", false, "MATERIAL_SECOND_CATEGORY_ID");
        public static final Property ProductId = new Property(13, int.class, "productId", false, "PRODUCT_ID");
        public static final Property ProductName = new Property(14, String.class, "productName", false, "PRODUCT_NAME");
        public static final Property UserID = new Property(15, long.class, "userID", false, "USER_ID");
        /**
         * UserType is the last ordinal, matching bind index 17 and the final column of the CREATE
         * statement.
         */
        public static final Property UserType = new Property(16, int.class, "userType", false, "USER_TYPE");
    }

    public DBMaterialDetailInfoDao(DaoConfig config) {
        super(config);
    }

    public DBMaterialDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is inserted only when ifNotExists is true; otherwise creating an existing
        // table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases the rowid, so leaving it NULL on insert lets SQLite
        // generate the key.
        db.execSQL("CREATE TABLE " + constraint + "\"DBMATERIAL_DETAIL_INFO\" (\"_id\" INTEGER PRIMARY KEY, \"DOWNLOAD_ID\" INTEGER, \"GOODS_ID\" INTEGER, \"MATERIAL_DOWNLOAD_URL\" TEXT, \"MATERIAL_SIZE_BYTE\" INTEGER, \"GOODS_NAME\" TEXT, \"MATERIAL_CATEGORY_ID\" INTEGER, \"MATERIAL_FILE_FORMAT\" TEXT, \"MATERIAL_FIRST_CATEGORY_ID\" INTEGER, \"MATERIAL_GROUP_ID\" INTEGER, \"MATERIAL_ID\" INTEGER, \"MATERIAL_NAME\" TEXT, \"MATERIAL_SECOND_CATEGORY_ID\" INTEGER, \"PRODUCT_ID\" INTEGER, \"PRODUCT_NAME\" TEXT, \"USER_ID\" INTEGER, \"USER_TYPE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMATERIAL_DETAIL_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBMaterialDetailInfo entity) {
        // Resets every index, because the null-checked fields below are skipped rather than bound,
        // and a skipped index must not keep a value from an earlier entity on the reused
        // statement.
        stmt.clearBindings();
        Long id = entity.id;
        // With a null id, index 1 stays NULL and SQLite picks the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.downloadID);
        stmt.bindLong(3, entity.goodsId);
        String materialDownloadUrl = entity.materialDownloadUrl;
        if (materialDownloadUrl != null) {
            stmt.bindString(4, materialDownloadUrl);
        }
        stmt.bindLong(5, entity.materialSizeByte);
        String goodsName = entity.goodsName;
        if (goodsName != null) {
            stmt.bindString(6, goodsName);
        }
        // int fields such as goodsId, the category ids, productId and userType widen to long for
        // binding and are narrowed back with getInt when read.
        stmt.bindLong(7, entity.materialCategoryID);
        String materialFileFormat = entity.materialFileFormat;
        if (materialFileFormat != null) {
            stmt.bindString(8, materialFileFormat);
        }
        stmt.bindLong(9, entity.materialFirstCategoryID);
        stmt.bindLong(10, entity.materialGroupID);
        stmt.bindLong(11, entity.materialID);
        String materialName = entity.materialName;
        if (materialName != null) {
            stmt.bindString(12, materialName);
        }
        stmt.bindLong(13, entity.materialSecondCategoryID);
        stmt.bindLong(14, entity.productId);
        String productName = entity.productName;
        if (productName != null) {
            stmt.bindString(15, productName);
        }
        stmt.bindLong(16, entity.userID);
        stmt.bindLong(17, entity.userType);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBMaterialDetailInfo entity) {
        // Wraps the platform SQLiteStatement so both overloads go through one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null when the key column is NULL, otherwise its long value.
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
        // Reading begins at offset, the row index of this entity's first column; with offset 0 the
        // format string comes from column 7 and userType from column 16.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.downloadID = cursor.getLong(offset + 1);
        entity.goodsId = cursor.getInt(offset + 2);
        entity.materialDownloadUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.materialSizeByte = cursor.getLong(offset + 4);
        entity.goodsName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.materialCategoryID = cursor.getInt(offset + 6);
        entity.materialFileFormat = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.materialFirstCategoryID = cursor.getInt(offset + 8);
        entity.materialGroupID = cursor.getLong(offset + 9);
        entity.materialID = cursor.getLong(offset + 10);
        entity.materialName = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.materialSecondCategoryID = cursor.getInt(offset + 12);
        entity.productId = cursor.getInt(offset + 13);
        entity.productName = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.userID = cursor.getLong(offset + 15);
        entity.userType = cursor.getInt(offset + 16);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBMaterialDetailInfo entity, long rowId) {
        // Stores the rowid the insert produced, so the entity can afterwards be updated or deleted
        // by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBMaterialDetailInfo entity) {
        // Null-safe, returning null both for a null entity and for an entity whose id is null.
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBMaterialDetailInfo entity) {
        // Unlike getKey this dereferences the entity, so a null argument throws a
        // NullPointerException.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO update calls on rows of this table.
        return true;
    }
}
