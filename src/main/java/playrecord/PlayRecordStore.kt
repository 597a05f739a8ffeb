package playrecord

import com.velrono.data.db.AppDatabase
import com.velrono.data.db.entity.DBPlayRecord
import com.velrono.data.db.entity.DBPlayRecordDao

/**
 * The stored play records of live and recorded course lessons.
 */
object PlayRecordStore {

    /**
     * The user's most recently watched lesson, or null when the user has none.
     */
    @JvmStatic
    fun findLatestByUser(userId: String): DBPlayRecord? {
        return AppDatabase.getDaoSession().getDBPlayRecordDao().queryBuilder()
                .where(DBPlayRecordDao.Properties.UserId.eq(userId))
                .orderDesc(DBPlayRecordDao.Properties.WatchTime)
                .limit(1)
                .list()
                .firstOrNull()
    }
}
