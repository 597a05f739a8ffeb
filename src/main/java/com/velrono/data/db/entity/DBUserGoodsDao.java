/*
 * Maps DBUserGoods to the eight-column DBUSER_GOODS table for greenDAO and adds getUserGoods, a
 * lookup by goods id and user id. Fields of DBUserGoods without a Property here are neither
 * written by bindValues nor set by readEntity, so a loaded entity has defaults there. Column order
 * is fixed across Properties, CREATE TABLE, the 1-based bind indexes and the cursor offsets.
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
 * DAO of DBUserGoods: the table "DBUSER_GOODS".
 */
public class DBUserGoodsDao extends AbstractDao<DBUserGoods, Long> {

    public static final String TABLENAME = "DBUSER_GOODS";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Goods ids must fit in an int: the entity field is Integer and readEntity reads the
         * column with getInt, even though this property's type is long.
         */
        public static final Property GoodsId = new Property(1, long.class, "goodsId", false, "GOODS_ID");
        public static final Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        public static final Property GoodsType = new Property(3, int.class, "goodsType", false, "GOODS_TYPE");
        public static final Property Sa = new Property(4, String.class, "sa", false, "SA");
        public static final Property SecondCategory = new Property(5, int.class, "secondCategory", false, "SECOND_CATEGORY");
        public static final Property SubListJson = new Property(6, String.class, "subListJson", false, "SUB_LIST_JSON");
        public static final Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
    }

    public DBUserGoodsDao(DaoConfig config) {
        super(config);
    }

    public DBUserGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No UNIQUE constraint on GOODS_ID and USER_ID, so the same goods can be stored twice for
        // one user; getUserGoods then returns just one of them.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUSER_GOODS\" (\"_id\" INTEGER PRIMARY KEY, \"GOODS_ID\" INTEGER, \"GOODS_NAME\" TEXT, \"GOODS_TYPE\" INTEGER, \"SA\" TEXT, \"SECOND_CATEGORY\" INTEGER, \"SUB_LIST_JSON\" TEXT, \"USER_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUSER_GOODS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUserGoods entity) {
        // Clearing old bindings lets a skipped null id, name, sa or sub-list JSON go in as NULL
        // rather than a value left from the last entity bound.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Auto-unboxing the Integer goodsId throws NullPointerException when it is null, aborting
        // the insert or update.
        stmt.bindLong(2, entity.goodsId);
        String goodsName = entity.goodsName;
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }
        stmt.bindLong(4, entity.goodsType);
        String sa = entity.sa;
        if (sa != null) {
            stmt.bindString(5, sa);
        }
        stmt.bindLong(6, entity.secondCategory);
        String subListJson = entity.subListJson;
        if (subListJson != null) {
            stmt.bindString(7, subListJson);
        }
        stmt.bindLong(8, entity.userId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUserGoods entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBUserGoods readEntity(Cursor cursor, int offset) {
        DBUserGoods entity = new DBUserGoods();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUserGoods entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Reads the INTEGER column as int and autoboxes it; a NULL GOODS_ID therefore loads as 0,
        // not null.
        entity.goodsId = cursor.getInt(offset + 1);
        entity.goodsName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.goodsType = cursor.getInt(offset + 3);
        entity.sa = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.secondCategory = cursor.getInt(offset + 5);
        entity.subListJson = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.userId = cursor.getLong(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUserGoods entity, long rowId) {
        // Setting the id lets later update or delete calls on this same object find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBUserGoods entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DBUserGoods entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The user's stored goods of the id, or null. */
    public DBUserGoods getUserGoods(int goodsId, long userId) {
        // Both conditions must hold; limit(1) stops at the first match, and with no ordering which
        // duplicate that is is not fixed. For example goodsId 1024 and userId 5 return the row
        // with GOODS_ID 1024 and USER_ID 5, or null if there is none.
        java.util.List<DBUserGoods> list = queryBuilder()
                .where(Properties.GoodsId.eq(goodsId), Properties.UserId.eq(userId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
