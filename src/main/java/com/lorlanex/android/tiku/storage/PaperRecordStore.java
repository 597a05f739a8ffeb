package com.lorlanex.android.tiku.storage;

import android.database.Cursor;

import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The papers each user worked on, by practice type and category, kept in the table PAPER_RECORD so
 * that the record list shows without a network.
 */
public class PaperRecordStore {

    private static final String TABLENAME = "PAPER_RECORD";

    private static final PaperRecordStore INSTANCE = new PaperRecordStore();

    public static PaperRecordStore getInstance() {
        return INSTANCE;
    }

    private static Database db() {
        DbProxy proxy = DbProxy.last();
        if (proxy == null || proxy.getDaoSession() == null) {
            return null;
        }
        Database db = proxy.getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (\"UID\" TEXT, \"PRACTICE_TYPE\" TEXT,"
                + " \"TYPE_ID\" TEXT, \"NAME\" TEXT, \"UPDATE_TIME\" INTEGER);");
        return db;
    }

    /** The user's records of the practice type in the category, latest first. */
    public List<PaperRecordItem> query(String uid, String practiceType, String typeId) {
        List<PaperRecordItem> items = new ArrayList<>();
        Database db = db();
        if (db == null) {
            return items;
        }
        Cursor cursor = db.rawQuery("SELECT NAME, UPDATE_TIME FROM " + TABLENAME
                        + " WHERE UID = ? AND PRACTICE_TYPE = ? AND TYPE_ID = ? ORDER BY UPDATE_TIME DESC",
                new String[]{uid, practiceType, typeId});
        try {
            while (cursor.moveToNext()) {
                PaperRecordItem item = new PaperRecordItem();
                item.name = cursor.getString(0);
                item.updateTime = cursor.getLong(1);
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
