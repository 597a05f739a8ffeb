/*
 * Maps DownloadFile objects to the DOWNLOAD_FILE table for greenDAO through three columns: a
 * nullable row id, a numeric downloadId and a fileUrl string. bindValues writes them into a
 * statement by column position, and the readEntity pair reads them back from a cursor at an
 * offset. After an insert with a null id, updateKeyAfterInsert stores the SQLite-assigned id in
 * the entity.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.DownloadFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of DownloadFile: the table "DOWNLOAD_FILE".
 */
public class DownloadFileDao extends AbstractDao<DownloadFile, Long> {

    public static final String TABLENAME = "DOWNLOAD_FILE";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DownloadId = new Property(1, long.class, "downloadId", false, "DOWNLOAD_ID");
        public static final Property FileUrl = new Property(2, String.class, "fileUrl", false, "FILE_URL");
    }

    public DownloadFileDao(DaoConfig config) {
        super(config);
    }

    public DownloadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DOWNLOAD_ID may be NULL in the schema, but bindValues always binds it because the field
        // is a primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_FILE\" (\"_id\" INTEGER PRIMARY KEY, \"DOWNLOAD_ID\" INTEGER, \"FILE_URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_FILE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadFile entity) {
        // Clearing keeps a skipped null id or fileUrl from reusing a value bound by the previous
        // call on this statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, so an unset downloadId is stored as 0.
        stmt.bindLong(2, entity.downloadId);
        String fileUrl = entity.fileUrl;
        if (fileUrl != null) {
            stmt.bindString(3, fileUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadFile entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownloadFile readEntity(Cursor cursor, int offset) {
        DownloadFile entity = new DownloadFile();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadFile entity, int offset) {
        // With offset 0 the id is column 0, downloadId column 1 and fileUrl column 2; a nonzero
        // offset shifts all three.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.downloadId = cursor.getLong(offset + 1);
        entity.fileUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadFile entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DownloadFile entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    public boolean hasKey(DownloadFile entity) {
        // A null id makes save() insert and lets SQLite choose the key; otherwise save() updates
        // the row with that id.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
