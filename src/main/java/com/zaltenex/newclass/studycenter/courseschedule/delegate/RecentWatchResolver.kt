/*
 * Works out the user's most recent study item and turns it into a ShowLastUserGoodsVideoLogBean
 * for display, and also reads and saves local lesson play records. getLastUserVideoLog collects up
 * to four candidates: the server's latest log and the newest local record from each of three local
 * stores. It keeps the one with the greatest getRecentWatchTime and passes it to a builder chosen
 * by its concrete type. Each builder fills the bean from the local record and lets the server
 * record override fields only when its identifying keys match. Every lesson-record query is scoped
 * to the current AccountUtils user.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate

import android.content.Context
import android.text.TextUtils
import android.util.Log
import playrecord.PlayRecordStore
import com.velrono.data.db.AppDatabase
import com.velrono.data.db.entity.DBCSProVideoPlayRecord
import com.velrono.data.db.entity.DBLessonRecord
import com.velrono.data.db.entity.DBLessonRecordDao
import com.velrono.data.db.entity.DBPlayRecord
import com.velrono.data.db.entity.DBUserGoodsDao
import com.velrono.data.db.entity.IRecentWatchTimeGetter
import com.velrono.data.server.entity.ShowLastUserGoodsVideoLogBean
import com.velrono.data.server.sc.entity.SCLastUserGoodsVideoLog
import com.velrono.data.server.sc.reponse.SCLastUserGoodsVideoLogRes
import com.zaltenex.newclass.storage.StorageFacade
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.NetworkStateHelper
import com.zaltenex.newclass.video.CsProVideoRecordStore
import com.yy.android.educommon.log.Logger

/**
 * 求出用户最新学习时间的逻辑
 */
object RecentWatchResolver {

    /**
     * 复制播放记录
     */
    private fun copyLessonRecord(old: DBLessonRecord, record: DBLessonRecord) {
        // Copies the incoming record onto the stored row so that dao.update keeps the stored row's
        // identity. Most fields are overwritten unconditionally, even with empty or zero values.
        old.courseScheduleId = record.courseScheduleId
        old.goodsId = record.goodsId
        old.hqLessonId = record.hqLessonId
        old.lessonId = record.lessonId
        old.hqProductId = record.hqProductId
        old.lessonName = record.lessonName
        // The owner is always reset to the signed-in account rather than copied from the incoming
        // record.
        old.userId = AccountUtils.getUserId()
        old.position = record.position
        old.watchTime = record.watchTime
        old.watchType = record.watchType
        old.secondCategoryId = record.secondCategoryId
        old.secondCategoryName = record.secondCategoryName
        old.categoryId = record.categoryId
        old.categoryName = record.categoryName
        old.resourceVideoId = record.resourceVideoId
        old.courseScheduleId = record.courseScheduleId
        old.stageGroupId = record.stageGroupId
        old.stageId = record.stageId
        old.lessonType = record.lessonType
        old.position = record.position
        // A sparse update with an empty teacher name keeps the stored name instead of blanking it.
        if (!TextUtils.isEmpty(record.teacherName)) {
            old.teacherName = record.teacherName
        }
        // Only a positive length replaces the stored one, so an incoming length of 0 leaves the
        // old duration in place.
        if (record.length > 0) {
            old.length = record.length
        }
    }

    /**
     * 查询播放记录
     */
    @JvmStatic
    fun findLessonRecord(goodsId: Int, courseScheduleId: Int): DBLessonRecord? {
        // Matches every lesson type for this goods, schedule and user, sorted newest watchTime
        // first, so index 0 is the latest.
        val dbLessonRecordList = AppDatabase.getDaoSession().getDBLessonRecordDao().queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodsId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(courseScheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(AccountUtils.getUserId()))
                .orderDesc(DBLessonRecordDao.Properties.WatchTime).list()
        // A null or empty result gives null rather than throwing.
        return if (dbLessonRecordList != null && dbLessonRecordList.size > 0) {
            dbLessonRecordList[0]
        } else null
    }

    /**
     * 查视频（录播和直播回放）播放记录
     *
     * @param goodsId
     * @param courseScheduleId
     * @return
     */
    @JvmStatic
    fun findPlayableLessonRecord(goodsId: Int, courseScheduleId: Int): DBLessonRecord? {
        // The whereOr group is ANDed with the where conditions, so a row must match goods,
        // schedule and user and also have type video_ware, live_playback or no type at all. Rows
        // saved without a type therefore still count as playable video.
        val query = AppDatabase.getDaoSession()
                .getDBLessonRecordDao()
                .queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodsId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(courseScheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(AccountUtils.getUserId()))
                .whereOr(DBLessonRecordDao.Properties.LessonType.eq("video_ware"),
                        DBLessonRecordDao.Properties.LessonType.eq("live_playback"),//直播回放
                        DBLessonRecordDao.Properties.LessonType.isNull).orderDesc(DBLessonRecordDao.Properties.WatchTime)
        val dbLessonRecordList = query.list()
        return if (dbLessonRecordList != null && dbLessonRecordList.size > 0) {
            dbLessonRecordList[0]
        } else null
    }


    /**
     * Picks the user's newest recorded video or live-playback lesson across all goods. Unlike the
     * schedule-scoped lookups, rows with a null lesson type are excluded here by the explicit
     * isNotNull condition.
     */
    private fun findLatestLessonRecordByUser(userId: String?): DBLessonRecord? {
        val dao = AppDatabase.getDaoSession().getDBLessonRecordDao()
        // This builder only produces the OR condition that the second builder embeds; it is never
        // queried itself.
        val whereCondition = dao.queryBuilder()
                .or(
                        DBLessonRecordDao.Properties.LessonType.eq(LESSON_TYPE_VIDEO_WARE),
                        DBLessonRecordDao.Properties.LessonType.eq(LESSON_TYPE_LIVE_PLAYBACK)//直播回放
                )
        val query = dao.queryBuilder()
                .where(
                        DBLessonRecordDao.Properties.UserId.eq(userId),
                        whereCondition,
                        DBLessonRecordDao.Properties.LessonType.isNotNull)
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
        val dbLessonRecordList = query.list()

        if (dbLessonRecordList != null && dbLessonRecordList.size > 0) {

            // The list is sorted by watchTime descending, so the first element is the most recent
            // record.
            return dbLessonRecordList[0] as DBLessonRecord
        }
        return null
    }


    /**
     * 将服务器返回的最新播放记录转为展示用的数据
     */
    private fun toShowLogBean(showLogBean: SCLastUserGoodsVideoLog?): ShowLastUserGoodsVideoLogBean? {
        // A missing server log yields no bean, which the caller passes straight back as the
        // result.
        if (showLogBean == null) {
            return null
        }
        var logBean = ShowLastUserGoodsVideoLogBean()
        logBean.isTextAudioLesson = showLogBean.isTextAudioLesson
        logBean.secondCategoryId = showLogBean.secondCategory
        logBean.secondCategoryName = showLogBean.secondCategoryName
        logBean.goodsId = showLogBean.goodsId
        logBean.goodsName = showLogBean.goodsName
        logBean.lessonId = showLogBean.lessonId
        logBean.lessonName = showLogBean.lessonName
        logBean.progress = showLogBean.progress
        logBean.teacherImg = showLogBean.teacherImg
        logBean.videoPosition = showLogBean.videoPosition
        logBean.startTime = showLogBean.startTime
        logBean.duration = showLogBean.length
        logBean.liveCourseId = showLogBean.liveCourseId
        // Live is flagged only when the server type is present and equals 13; a null type counts
        // as not live.
        logBean.isCourseLive = (showLogBean.type != null && showLogBean.type.toInt() == 13)
        // Exactly one branch fills the rest of the bean. The first runs when the server marks the
        // log as cspro, the second when it carries a positive scheduleId, and the last fills from
        // the locally cached course.
        if (showLogBean.isCspro) {
            logBean.pathId = showLogBean.pathId
            logBean.pathName = showLogBean.pathName
            // When the server sends no lesson name, the path name is shown in its place.
            if (TextUtils.isEmpty(logBean.lessonName)) {
                logBean.lessonName = showLogBean.pathName
            }
            logBean.categoryId = showLogBean.categoryId
            logBean.productId = showLogBean.productId
            logBean.type = showLogBean.type
            logBean.resourceType = showLogBean.resourceType
            logBean.status = showLogBean.status
            logBean.resourceId = showLogBean.resourceId
            // The teacher name is never left null; a missing value becomes an empty string.
            logBean.teacherName = if (!TextUtils.isEmpty(showLogBean.teacherName)) showLogBean.teacherName else ""
        } else if (showLogBean.scheduleId > 0) {
            logBean.scheduleId = showLogBean.scheduleId
            logBean.stageGroupId = showLogBean.stageGroupId
            logBean.stageId = showLogBean.stageId
            logBean.resourceId = showLogBean.resourceId
            logBean.categoryId = showLogBean.categoryId
            logBean.secondCategoryId = showLogBean.secondCategory
            logBean.lessonId = showLogBean.lessonId
            logBean.teacherName = if (!TextUtils.isEmpty(showLogBean.teacherName)) showLogBean.teacherName else ""
        } else {
            logBean.courseId = showLogBean.courseId
            logBean.type = showLogBean.type
            // The local course is looked up by server courseId and current user and may be null;
            // each field below falls back to it only when the server value is missing.
            val course = StorageFacade.getInstance().getCourseDao().getCourse(showLogBean.courseId, AccountUtils.getUserId())
            // The course name prefers the server lessonName, then the cached course name, then an
            // empty string. For example, an empty lessonName with a cached course named "A" gives
            // "A".
            logBean.courseName = if (TextUtils.isEmpty(showLogBean.lessonName)) if (course != null) course.name ?: "" else "" else showLogBean.lessonName
            logBean.teacherName = if (TextUtils.isEmpty(showLogBean.teacherName)) (if (course != null) if (course.teacher_name != null) course.teacher_name else "" else "") else showLogBean.teacherName
            // The server secondCategory is used when positive, otherwise the course's value,
            // otherwise 0. For example, server 0 with course 5 gives 5.
            logBean.secondCategoryId = if (showLogBean.secondCategory > 0) showLogBean.secondCategory else if (course != null) course.second_category else 0
            logBean.categoryId = if (showLogBean.categoryId > 0) showLogBean.categoryId else if (course != null) course.category_id else 0
        }
        return logBean
    }


    /**
     * 查询播放数据根据录播资源id
     *
     * @param goodsId
     * @param courseScheduleId
     * @param hqLessonId
     * @param resourceVideoId
     * @return
     */
    @JvmStatic
    fun findLessonRecordByVideo(goodsId: Int, courseScheduleId: Int,
                                hqLessonId: Int, resourceVideoId: Int): DBLessonRecord? {
        // This is the narrowest lookup: it adds hqLessonId and resourceVideoId to goods, schedule
        // and user, keeps the same playable-type filter, and returns the newest match.
        val query = AppDatabase.getDaoSession()
                .getDBLessonRecordDao()
                .queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodsId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(courseScheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(AccountUtils.getUserId()),
                        DBLessonRecordDao.Properties.HqLessonId.eq(hqLessonId),
                        DBLessonRecordDao.Properties.ResourceVideoId.eq(resourceVideoId))
                .whereOr(DBLessonRecordDao.Properties.LessonType.eq("video_ware"),
                        DBLessonRecordDao.Properties.LessonType.eq("live_playback"),  //直播回放
                        DBLessonRecordDao.Properties.LessonType.isNull)  //兼容录播为空的
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
        val dbLessonRecordList = query.list()
        return if (dbLessonRecordList != null && dbLessonRecordList.size > 0) {
            dbLessonRecordList[0]
        } else null
    }

    /**
     * Builds the bean for a local cspro play record. When a context is given, the network is
     * available and a server record exists, the server record is used as is and the local record
     * is ignored. Otherwise the bean is built locally, and only when the user owns the record's
     * goods.
     */
    private fun buildFromCsProRecord(record: DBCSProVideoPlayRecord, remoteRecord: SCLastUserGoodsVideoLog?, context: Context?): ShowLastUserGoodsVideoLogBean? {
        if (context != null && NetworkStateHelper.isNetworkAvailable(context) && remoteRecord != null) {
            Logger.print(this, "keepon getShowLastUserGoodsVideoLogByCSPro 优先使用网络的 ")
            return toShowLogBean(remoteRecord)
        } else {
            // Ownership is checked in the user-goods table for the current user and this goods;
            // without a row the method returns null.
            val dbUserGoodsList = AppDatabase.getDaoSession().getDBUserGoodsDao()
                    .queryBuilder()
                    .where(DBUserGoodsDao.Properties.UserId.eq(AccountUtils.getUserId()),
                            DBUserGoodsDao.Properties.GoodsId.eq(record.goodsId))
                    .list()
            if (dbUserGoodsList != null && dbUserGoodsList.size > 0) {
                // A null first row also ends with null.
                val dbUserGoods = dbUserGoodsList!![0] ?: return null
                return ShowLastUserGoodsVideoLogBean().also { item ->
                    item.goodsId = record.goodsId
                    item.goodsName = dbUserGoods.goodsName
                    // lessonId and pathId are both taken from safeLessonIdId so that the server
                    // comparison below can match on pathId.
                    item.lessonId = record.safeLessonIdId
                    item.pathId = record.safeLessonIdId
                    item.productId = record.productId
                    item.lessonName = ""
                    item.categoryId = record.categoryId
                    item.secondCategoryId = dbUserGoods.safeSecondCategoryId
                    // The stored play position is narrowed to Int for the bean.
                    item.videoPosition = record.lastPlayPosition.toInt()
                    item.resourceType = 1

                    // Server fields replace local ones only when productId, goodsId and pathId all
                    // match the bean built from the local record.
                    if (remoteRecord != null
                            && remoteRecord.productId == item.productId
                            && remoteRecord.goodsId == item.goodsId
                            && remoteRecord.pathId == item.pathId) {//服务器最新记录
                        item.videoPosition = remoteRecord.videoPosition
                        item.progress = remoteRecord.progress
                        item.startTime = remoteRecord.startTime
                        item.categoryId = remoteRecord.categoryId
                        item.teacherImg = remoteRecord.teacherImg
                        item.resourceType = remoteRecord.resourceType//资源类型
                        Logger.print(this, "keepon getShowLastUserGoodsVideoLogByCSPro 补充数据 ")
                    }

                    // The type is set to 21 whether or not server data was merged.
                    item.type = 21
                }
            }
        }
        // Reached when the user has no matching goods row.
        return null
    }


    /**
     * 生成最新的操作历史
     */
    private fun buildFromPlayRecord(record: DBPlayRecord, remoteRecord: SCLastUserGoodsVideoLog?): ShowLastUserGoodsVideoLogBean? {
        // Needs both an owned goods row and a cached course for record.cid; if either is missing,
        // no bean is built.
        val dbUserGoods = AppDatabase.getDaoSession().getDBUserGoodsDao()
                .queryBuilder()
                .where(DBUserGoodsDao.Properties.UserId.eq(AccountUtils.getUserId()),
                        DBUserGoodsDao.Properties.GoodsId.eq(record.goodsId))
                .list()
        if (dbUserGoods != null && dbUserGoods.size > 0) {
            val cid = record.cid
            // The elvis return exits the whole method with null when the course is not cached.
            val course = StorageFacade.getInstance().getCourseDao().getCourse(record.cid, AccountUtils.getUserId()) ?: return null
            return ShowLastUserGoodsVideoLogBean().also { item ->
                item.goodsId = record.goodsId
                item.goodsName = dbUserGoods!![0]!!.goodsName
                item.courseId = cid
                item.liveCourseId = cid
                item.courseName = if (course.name != null) course.name else ""
                item.lessonId = record.lid
                item.lessonName = record.name
                // The category comes from the server only when a server record exists and its
                // value is positive, otherwise from the course. For example, a null server record
                // gives course.category_id.
                item.categoryId = if ((if (remoteRecord != null) remoteRecord.categoryId else 0) > 0) remoteRecord!!.categoryId else course.category_id
                item.secondCategoryId = if ((if (remoteRecord != null) remoteRecord.secondCategory else 0) > 0) remoteRecord!!.secondCategory else course.second_category
                // A watchType of 1 marks the item as a live course; every other value leaves it as
                // not live.
                item.isCourseLive = record.watchType == 1
                item.liveProductId = record.liveProductId
                item.videoPosition = record.position.toInt()
                // Position, progress, start time and teacher image are overridden only when
                // courseId, goodsId and lessonId all match the server record.
                if (remoteRecord != null
                        && remoteRecord.courseId == item.courseId
                        && remoteRecord.goodsId == item.goodsId
                        && remoteRecord.lessonId == item.lessonId) {//服务器最新记录
                    item.videoPosition = remoteRecord.videoPosition
                    item.progress = remoteRecord.progress
                    item.startTime = remoteRecord.startTime
                    item.teacherImg = remoteRecord.teacherImg
                }
                // The type is set to 30 only for combined courses; otherwise it keeps the bean's
                // default.
                if (course.isCombineType) {
                    item.type = 30
                }
            }
        }

        return null
    }

    /**
     * 生成最新操作历史
     */
    private fun buildFromLessonRecord(record: DBLessonRecord, remoteRecord: SCLastUserGoodsVideoLog?): ShowLastUserGoodsVideoLogBean? {
        // Builds the bean from a local lesson record, provided the current user owns its goods;
        // otherwise it returns null.
        val dbUserGoods = AppDatabase.getDaoSession()
                .getDBUserGoodsDao()
                .queryBuilder()
                .where(DBUserGoodsDao.Properties.UserId.eq(AccountUtils.getUserId()),
                        DBUserGoodsDao.Properties.GoodsId.eq(record.goodsId))
                .list()
        if (dbUserGoods != null && dbUserGoods.size > 0) {
            return ShowLastUserGoodsVideoLogBean().also { item ->
                item.goodsId = record.goodsId
                item.goodsName = dbUserGoods!![0]!!.goodsName
                item.lessonId = record.lessonId
                item.lessonName = record.lessonName
                item.scheduleId = record.courseScheduleId
                item.stageGroupId = record.stageGroupId
                item.stageId = record.stageId
                item.resourceId = record.resourceVideoId
                // The stored length is divided by 1000, so 90000 becomes 90.
                item.duration = record.getLength() / 1000
                item.teacherName = record.teacherName
                // The server record is merged only when scheduleId, goodsId, lessonId and stageId
                // all match the values taken from the local record.
                if (remoteRecord != null
                        && remoteRecord.scheduleId == item.scheduleId
                        && remoteRecord.goodsId == item.goodsId
                        && remoteRecord.lessonId == item.lessonId
                        && remoteRecord.stageId == item.stageId) {//服务器最新记录
                    // Inside the merge, each id is replaced only when the server value is positive
                    // and each string only when it is non-empty. A partial server record therefore
                    // cannot blank local values, while position and start time are always taken
                    // from the server.
                    item.progress = remoteRecord.progress
                    item.teacherImg = remoteRecord.teacherImg
                    if (remoteRecord.goodsId > 0) {
                        item.goodsId = remoteRecord.goodsId
                    }
                    if (!TextUtils.isEmpty(remoteRecord.goodsName)) {
                        item.goodsName = remoteRecord.goodsName
                    }
                    if (remoteRecord.lessonId > 0) {
                        item.lessonId = remoteRecord.lessonId
                    }
                    if (!TextUtils.isEmpty(remoteRecord.lessonName)) {
                        item.lessonName = remoteRecord.lessonName
                    }
                    if (remoteRecord.scheduleId > 0) {
                        item.scheduleId = remoteRecord.scheduleId
                    }
                    if (remoteRecord.stageGroupId > 0) {
                        item.stageGroupId = remoteRecord.stageGroupId
                    }
                    if (remoteRecord.stageId > 0) {
                        item.stageId = remoteRecord.stageId
                    }
                    if (remoteRecord.resourceId > 0) {
                        item.resourceId = remoteRecord.resourceId
                    }
                    if (!TextUtils.isEmpty(remoteRecord.teacherName)) {
                        item.teacherName = remoteRecord.teacherName
                    }
                    if (remoteRecord.buyOrderId > 0) {
                        item.buyOrderId = remoteRecord.buyOrderId
                    }
                    if (remoteRecord.categoryId > 0) {
                        item.categoryId = remoteRecord.categoryId
                    }
                    if (remoteRecord.secondCategory > 0) {
                        item.secondCategoryId = remoteRecord.secondCategory
                    }
                    item.videoPosition = remoteRecord.videoPosition
                    item.startTime = remoteRecord.startTime
                } else {
                    // Without a matching server record, the local position is divided by 1000
                    // before narrowing to Int (for example, 125000 gives 125), and the start time
                    // is the local watchTime.
                    item.videoPosition = (record.getPosition() / 1000).toInt()
                    item.startTime = record.watchTime
                }
            }
        }

        return null
    }


    /**
     * save record
     *
     * @param lessonRecord
     */
    @JvmStatic
    fun saveLessonRecord(lessonRecord: DBLessonRecord) {
        Log.i("TAG", "  saveLessonRecord $lessonRecord")
        // Upserts by the combination of goods, schedule, stage, hq lesson, resource video and
        // current user. A match is updated in place and anything else is inserted.
        val dao = AppDatabase.getDaoSession().getDBLessonRecordDao()
        var query = dao.queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(lessonRecord.goodsId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(lessonRecord.courseScheduleId),
                        DBLessonRecordDao.Properties.StageId.eq(lessonRecord.stageId),
                        DBLessonRecordDao.Properties.HqLessonId.eq(lessonRecord.hqLessonId),
                        DBLessonRecordDao.Properties.ResourceVideoId.eq(lessonRecord.resourceVideoId),
                        DBLessonRecordDao.Properties.UserId.eq(AccountUtils.getUserId()))
        val dbLessonRecordList = query.list()
        if (dbLessonRecordList != null && dbLessonRecordList.size > 0) { //update
            val old = dbLessonRecordList[0] as DBLessonRecord
            // The new values are copied into the first matching row so that dao.update writes to
            // that existing row instead of creating a duplicate.
            copyLessonRecord(old, lessonRecord)
            dao.update(old)
        } else { //insert
            // On insert the passed object is stored as given, including its own userId value,
            // whereas the update path forces the current account.
            dao.insert(lessonRecord)
        }
    }


    /**
     * The same lesson-type strings appear as literals in the other queries, so the filters stay
     * consistent only if both are kept in step.
     */
    private const val LESSON_TYPE_VIDEO_WARE = "video_ware"

    private const val LESSON_TYPE_LIVE_PLAYBACK = "live_playback"

    /**
     * query lesson record, 通过lesson类型过滤
     */
    fun queryLatestLessonRecord(goodsId: Int, scheduleId: Int): DBLessonRecord? {
        // Same filter as findPlayableLessonRecord: goods, schedule and user, ANDed with an OR of
        // video_ware, live_playback or a null type, newest watchTime first. Here the OR group is
        // built through or() inside where.
        val dao = AppDatabase.getDaoSession().getDBLessonRecordDao()
        val query = dao.queryBuilder()
                .where(DBLessonRecordDao.Properties.GoodsId.eq(goodsId),
                        DBLessonRecordDao.Properties.CourseScheduleId.eq(scheduleId),
                        DBLessonRecordDao.Properties.UserId.eq(AccountUtils.getUserId()),
                        dao.queryBuilder().or(DBLessonRecordDao.Properties.LessonType.eq(LESSON_TYPE_VIDEO_WARE),
                                DBLessonRecordDao.Properties.LessonType.eq(LESSON_TYPE_LIVE_PLAYBACK), DBLessonRecordDao.Properties.LessonType.isNull))
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
        val dbLessonRecordList = query.list()

        return if (dbLessonRecordList != null && dbLessonRecordList.size > 0) {
            dbLessonRecordList[0] as DBLessonRecord
        } else null
    }


    fun findLatestLivePlaybackRecord(): DBLessonRecord? {
        // Returns the current user's newest live-playback row across all goods and schedules, or
        // null when there is none.
        val list = AppDatabase.getDaoSession().getDBLessonRecordDao()
                .queryBuilder()
                .where(DBLessonRecordDao.Properties.UserId.eq(AccountUtils.getUserId()),
                        DBLessonRecordDao.Properties.LessonType.eq(LESSON_TYPE_LIVE_PLAYBACK))
                .orderDesc(DBLessonRecordDao.Properties.WatchTime)
                .list()
        return if (list != null && list.size > 0) {
            list[0]
        } else null
    }

    /**
     * Returns the bean for whichever candidate, server or local, has the latest recent-watch time.
     * It returns null when there is no candidate, or when the chosen builder cannot build one. The
     * server record is also handed to each builder so that matching fields can be refreshed.
     */
    fun getLastUserVideoLog(
            lastUserGoodsVideoLogRes: SCLastUserGoodsVideoLogRes?,
            context: Context?
    ): ShowLastUserGoodsVideoLogBean? {
        var serverLatestRecord: SCLastUserGoodsVideoLog?
        //历史记录
        var listRecentWatch = mutableListOf<IRecentWatchTimeGetter>();

        // The server log counts only when the response is non-null, isSuccessful and has data.
        // Otherwise it is null both as a candidate and as the merge source passed to the builders.
        if (lastUserGoodsVideoLogRes == null
                || !lastUserGoodsVideoLogRes!!.isSuccessful
                || lastUserGoodsVideoLogRes.data == null) {
            serverLatestRecord = null
        } else {
            serverLatestRecord = lastUserGoodsVideoLogRes.data;
            listRecentWatch.add(serverLatestRecord)//服务器返回最新数据
        }
        // Each local store adds at most its single newest record for the current user, so the list
        // holds between zero and four items.
        PlayRecordStore.findLatestByUser(AccountUtils.getUserId().toString())?.let {
            listRecentWatch.add(it)
        }

        //点播
        findLatestLessonRecordByUser(AccountUtils.getUserId().toString())?.let {
            listRecentWatch.add(it)
        }

        CsProVideoRecordStore.findLatestByUser(AccountUtils.getUserId().toString())?.let {
            listRecentWatch.add(it)
        }

        if (listRecentWatch != null && listRecentWatch.size > 0) {

            //取观看时间最近的一条
            var recentWatchTimeItem: IRecentWatchTimeGetter? = null
            // A linear maximum scan with a strict greater-than, so on a tie the earlier-added item
            // wins and the server record beats local ones. For example, server 100, play record
            // 100 and lesson record 150 select the lesson record.
            for (item in listRecentWatch) {
                if (recentWatchTimeItem == null) {
                    recentWatchTimeItem = item
                }
                if (item.getRecentWatchTime() > recentWatchTimeItem.getRecentWatchTime()) {//后者时间大
                    recentWatchTimeItem = item
                }
                Logger.print(this, "keepon getLastUserVideoLogBean item=" + item)
            }
            Logger.print(this, "keepon getLastUserVideoLogBean recentWatchTimeItem=" + recentWatchTimeItem)
            recentWatchTimeItem?.let {
                // Dispatch depends on the concrete type. A candidate that matches none of the four
                // types falls through to the final null.
                if (recentWatchTimeItem is DBPlayRecord) {
                    return buildFromPlayRecord(recentWatchTimeItem, serverLatestRecord)
                }
                if (recentWatchTimeItem is DBLessonRecord) {
                    return buildFromLessonRecord(recentWatchTimeItem, serverLatestRecord)
                }
                if (recentWatchTimeItem is DBCSProVideoPlayRecord) {
                    return buildFromCsProRecord(recentWatchTimeItem, serverLatestRecord, context)
                }
                if (recentWatchTimeItem is SCLastUserGoodsVideoLog) {
                    //服务器的数据最新
                    return toShowLogBean(recentWatchTimeItem)
                }
            }
        }
        // Reached when no candidate was collected or the chosen item matched no branch.
        return null
    }

}
