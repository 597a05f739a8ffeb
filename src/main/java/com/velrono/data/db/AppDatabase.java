/*
 * Opens the study-centre SQLite database once per process and exposes its greenDAO session.
 * getInstance builds the singleton lazily, using double-checked locking on a volatile field and
 * the context from DataManager, so DataManager must have a context before first use. The helper
 * creates all tables when the database is created and runs the same create-if-not-exists on
 * upgrade. The session wraps a writable handle opened in the constructor, and the DAO getters take
 * their tables from it.
 */
package com.velrono.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBLessonRelationDao;
import com.velrono.data.db.entity.DBMaterialDetailInfoDao;
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.db.entity.DBUserGoodsDao;
import com.velrono.data.db.entity.DaoSession;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * The study-centre database "study_center.db", opened on first use with the data module's context.
 */
public class AppDatabase {

    private static final String DB_NAME = "study_center.db";
    /**
     * Raising this version makes onUpgrade run, which only adds missing tables; existing tables
     * keep their old columns.
     */
    private static final int DB_VERSION = 1;
    private static volatile AppDatabase sInstance;

    /** The session of the study-centre tables. */
    public final DaoSession daoSession;

    private AppDatabase(Context context) {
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
        // getWritableDatabase opens the file here, creating it the first time, on whichever thread
        // first calls getInstance.
        daoSession = new DaoSession(new StandardDatabase(helper.getWritableDatabase()));
    }

    public static AppDatabase getInstance() {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = new AppDatabase(DataManager.getInstance().getContext());
                }
            }
        }
        return sInstance;
    }

    public static DaoSession getDaoSession() {
        return getInstance().daoSession;
    }

    public DBUserGoodsDao getUserGoodsDao() {
        return daoSession.getDBUserGoodsDao();
    }

    public DBQuestionRecordDao getQuestionRecordDao() {
        return daoSession.getDBQuestionRecordDao();
    }

    public DBLessonRelationDao getLessonRelationDao() {
        return daoSession.getDBLessonRelationDao();
    }

    public DBMaterialDetailInfoDao getMaterialDetailInfoDao() {
        return daoSession.getDBMaterialDetailInfoDao();
    }
}
