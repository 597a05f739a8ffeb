package com.lorlanex.android.playercontroller;

import com.velrono.data.db.AppDatabase;
import com.velrono.data.db.entity.DBPlayRecord;
import com.velrono.data.db.entity.DBPlayRecordDao;

import java.util.List;

/**
 * Where the user stopped in each course's lessons: one play record per course, goods and user in the
 * play record table.
 */
public final class PlayRecordManager {

    private PlayRecordManager() {
    }

    /** The user's play record of the course in the goods; null when there is none. */
    public static DBPlayRecord getPlayRecord(int courseId, long goodsId, Long userId) {
        List<DBPlayRecord> records = AppDatabase.getDaoSession().getDBPlayRecordDao().queryBuilder()
                .where(DBPlayRecordDao.Properties.Cid.eq(courseId),
                        DBPlayRecordDao.Properties.GoodsId.eq(goodsId),
                        DBPlayRecordDao.Properties.UserId.eq(userId))
                .orderDesc(DBPlayRecordDao.Properties.WatchTime)
                .list();
        return records == null || records.isEmpty() ? null : records.get(0);
    }

    /**
     * Keeps the lesson and position (ms) the user reached in the course, watched at watchTime, as the
     * course's one record; the category, product and resource are not part of the record.
     */
    public static void savePlayRecord(int lessonId, int courseId, int secondCategory, String userId, int position,
                                      String lessonName, String secondCategoryName, String productName,
                                      long watchTime, int watchType, long goodsId, int resourceId) {
        long uid = Long.parseLong(userId);
        DBPlayRecord record = getPlayRecord(courseId, goodsId, uid);
        if (record == null) {
            record = new DBPlayRecord();
        }
        record.cid = courseId;
        record.lid = lessonId;
        record.goodsId = goodsId;
        record.userId = uid;
        record.name = lessonName;
        record.position = position;
        record.watchTime = watchTime;
        record.watchType = watchType;
        AppDatabase.getDaoSession().getDBPlayRecordDao().insertOrReplace(record);
    }
}
