/*
 * Writes collect flags for question and user pairs into QUESTION_COLLECT, and db() creates the
 * table on first use. Q_ID_U_ID is the primary key, so saving the same pair again replaces its
 * row. saveAll puts many saves into one transaction.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.QuestionCollect;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * Whether each user has collected (favourited) each question, kept in the table QUESTION_COLLECT
 * for use without a network.
 */
public class QuestionCollectStore {

    private static final String TABLENAME = "QUESTION_COLLECT";

    private static final QuestionCollectStore INSTANCE = new QuestionCollectStore();

    public static QuestionCollectStore getInstance() {
        return INSTANCE;
    }

    private static Database db() {
        DbProxy proxy = DbProxy.last();
        if (proxy == null || proxy.getDaoSession() == null) {
            return null;
        }
        Database db = proxy.getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (\"Q_ID_U_ID\" TEXT PRIMARY KEY,"
                + " \"Q_ID\" INTEGER, \"U_ID\" INTEGER, \"COLLECTED\" INTEGER);");
        return db;
    }

    public void save(QuestionCollect collect) {
        Database db = db();
        // A null collect, or no database, makes this do nothing without any error.
        if (db != null && collect != null) {
            db.execSQL("INSERT OR REPLACE INTO " + TABLENAME + " (Q_ID_U_ID, Q_ID, U_ID, COLLECTED) VALUES (?, ?, ?, ?)",
                    new Object[]{collect.QId_uId, collect.QId, collect.UId, collect.collected ? 1 : 0});
        }
    }

    public void saveAll(List<QuestionCollect> collects) {
        Database db = db();
        if (db == null || collects == null) {
            return;
        }
        // Wrapping the loop in one transaction makes the batch all-or-nothing: if any save throws,
        // endTransaction runs without setTransactionSuccessful and the earlier rows roll back.
        // Null elements are skipped by save.
        db.beginTransaction();
        try {
            for (QuestionCollect collect : collects) {
                save(collect);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
