package com.zaltenex.newclass.storage;

import android.database.Cursor;

import com.velrono.data.db.AppDatabase;
import com.velrono.data.server.entity.Course;

import org.greenrobot.greendao.database.Database;

/**
 * The courses of the signed-in users' goods stored on the device (table "COURSE" of the study-centre
 * database), looked up by course id and user.
 */
public class CourseDao {

    private static final String TABLE = "COURSE";

    private volatile boolean tableReady;

    private Database getDatabase() {
        Database db = AppDatabase.getDaoSession().getDatabase();
        if (!tableReady) {
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLE + "\" (\"COURSE_ID\" INTEGER, \"USER_ID\" INTEGER,"
                    + " \"NAME\" TEXT, \"CATEGORY_ID\" INTEGER, \"SECOND_CATEGORY\" INTEGER, \"TEACHER_NAME\" TEXT,"
                    + " \"IS_COMBINE_TYPE\" INTEGER, PRIMARY KEY (\"COURSE_ID\", \"USER_ID\"))");
            tableReady = true;
        }
        return db;
    }

    /** The key the course of goodsId is known by in statistics: its stored name, else the goods id. */
    public String getCourseKey(int goodsId, long userId) {
        Course course = getCourse(goodsId, userId);
        return course != null && course.name != null ? course.name : String.valueOf(goodsId);
    }

    /** The stored course courseId of userId; null when none is stored. */
    public Course getCourse(long courseId, Long userId) {
        Cursor cursor = getDatabase().rawQuery("SELECT \"NAME\", \"CATEGORY_ID\", \"SECOND_CATEGORY\", \"TEACHER_NAME\","
                        + " \"IS_COMBINE_TYPE\" FROM \"" + TABLE + "\" WHERE \"COURSE_ID\" = ? AND \"USER_ID\" = ?",
                new String[]{String.valueOf(courseId), String.valueOf(userId)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Course course = new Course();
            course.name = cursor.getString(0);
            course.category_id = cursor.getInt(1);
            course.second_category = cursor.getInt(2);
            course.teacher_name = cursor.getString(3);
            course.isCombineType = cursor.getInt(4) != 0;
            return course;
        } finally {
            cursor.close();
        }
    }
}
