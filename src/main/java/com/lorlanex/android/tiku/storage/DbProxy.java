package com.lorlanex.android.tiku.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorlanex.android.tiku.storage.dao.CategoriesDao;
import com.lorlanex.android.tiku.storage.dao.DaoSession;
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * The app's SQLite database "tiku.db" and its DAOs.
 */
public class DbProxy {

    private static final String DB_NAME = "tiku.db";
    private static final int DB_VERSION = 1;

    private static DbProxy sLast;

    private final Context context;
    private DaoSession daoSession;

    /** The proxy the app made last; null before the database was opened. */
    static DbProxy last() {
        return sLast;
    }

    public DbProxy(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Opens the database, creating its tables the first time. */
    public synchronized void init() {
        if (daoSession != null) {
            return;
        }
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DaoSession.createAllTables(new StandardDatabase(db), true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DaoSession.createAllTables(new StandardDatabase(db), true);
            }
        };
        StandardDatabase db = new StandardDatabase(helper.getWritableDatabase());
        // Tables added since the file was made are created on open as well.
        DaoSession.createAllTables(db, true);
        daoSession = new DaoSession(db);
        sLast = this;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public CategoriesDao getCategoriesDao() {
        return daoSession.getCategoriesDao();
    }

    public SelectExamRecordDao getSelectExamRecordDao() {
        return daoSession.getSelectExamRecordDao();
    }
}
