/*
 * Saves and reads one video-progress row per lesson and user in TIME_KEEPER, keyed by the
 * (LESSON_ID, USER_ID) pair. db() creates the table if needed on each call and returns null when
 * there is no DbProxy or session. Saving then does nothing and finding returns null. The user id
 * is passed as an argument both to saving, where it fills its own column, and to finding, where it
 * only filters.
 */
package com.lorlanex.android.tiku.storage;

import android.database.Cursor;

import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;

import org.greenrobot.greendao.database.Database;

/**
 * How far each user watched each lesson's video, kept in the table TIME_KEEPER.
 */
public class TimeKeeperDbManager {

    private static final String TABLENAME = "TIME_KEEPER";

    private static final TimeKeeperDbManager INSTANCE = new TimeKeeperDbManager();

    public static TimeKeeperDbManager getInstance() {
        return INSTANCE;
    }

    private static Database db() {
        DbProxy proxy = DbProxy.last();
        if (proxy == null || proxy.getDaoSession() == null) {
            return null;
        }
        Database db = proxy.getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (\"LESSON_ID\" INTEGER, \"USER_ID\" INTEGER,"
                + " \"COURSE_ID\" INTEGER, \"CURRENT_POSITION\" INTEGER, \"CURRENT_TIME\" INTEGER,"
                + " \"TOTAL_PLAY_TIME\" INTEGER, \"COMPLETED\" TEXT, PRIMARY KEY (\"LESSON_ID\", \"USER_ID\"));");
        return db;
    }

    /** Saves the bean as the user's progress in its lesson, replacing the earlier one. */
    public void saveTimeKeeperBean(TimeKeeperBean bean, long userId) {
        Database db = db();
        if (db == null || bean == null) {
            return;
        }
        // Because the pair is the primary key, a later save for the same lesson and user
        // overwrites the row, so only the latest progress is kept.
        db.execSQL("INSERT OR REPLACE INTO " + TABLENAME + " (LESSON_ID, USER_ID, COURSE_ID, CURRENT_POSITION,"
                        + " CURRENT_TIME, TOTAL_PLAY_TIME, COMPLETED) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{bean.lesson_id, userId, bean.course_id, bean.current_position, bean.current_time,
                        bean.total_play_time, bean.completed});
    }

    /** The user's progress in the lesson; null when none was saved. */
    public TimeKeeperBean findTimeKeeperBean(long lessonId, long userId) {
        Database db = db();
        if (db == null) {
            return null;
        }
        // CURRENT_TIME is quoted here because SQLite reads the bare word as its current-time
        // keyword, which would return the clock time instead of the stored column.
        Cursor cursor = db.rawQuery("SELECT COURSE_ID, CURRENT_POSITION, \"CURRENT_TIME\", TOTAL_PLAY_TIME, COMPLETED FROM "
                + TABLENAME + " WHERE LESSON_ID = ? AND USER_ID = ?", new String[]{String.valueOf(lessonId), String.valueOf(userId)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // lesson_id is set from the argument because the SELECT does not return it; the column
            // indexes 0 to 4 follow the SELECT order.
            TimeKeeperBean bean = new TimeKeeperBean();
            bean.lesson_id = lessonId;
            bean.course_id = cursor.getLong(0);
            bean.current_position = cursor.getInt(1);
            bean.current_time = cursor.getLong(2);
            bean.total_play_time = cursor.getLong(3);
            bean.completed = cursor.getInt(4);
            return bean;
        } finally {
            cursor.close();
        }
    }
}
