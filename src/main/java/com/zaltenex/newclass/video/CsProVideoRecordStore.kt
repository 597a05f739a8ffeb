package com.zaltenex.newclass.video

import com.velrono.data.db.AppDatabase
import com.velrono.data.db.entity.DBCSProVideoPlayRecord
import com.velrono.data.db.entity.DBCSProVideoPlayRecordDao

/**
 * The stored play records of CS Pro videos.
 */
object CsProVideoRecordStore {

    /**
     * The user's most recently watched CS Pro video, or null when the user has none.
     */
    @JvmStatic
    fun findLatestByUser(userId: String): DBCSProVideoPlayRecord? {
        return AppDatabase.getDaoSession().getDBCSProVideoPlayRecordDao().queryBuilder()
                .where(DBCSProVideoPlayRecordDao.Properties.UserId.eq(userId))
                .orderDesc(DBCSProVideoPlayRecordDao.Properties.WatchTime)
                .limit(1)
                .list()
                .firstOrNull()
    }
}
