/*
 * Presents a course's downloadable videos and teaching files, and starts or refreshes their
 * downloads. loadLessonList and loadMaterialList fetch the server list, sending request type 1 for
 * lessons and 2 for materials. They match each entry against local database rows and the download
 * manager's known tasks, then hand CourseDownloadItem wrappers to the view. The view later passes
 * those same items back to the refresh methods, which re-read download state, and to the download
 * methods, which check free storage, start downloads for checked items and persist the resulting
 * download ids. The database and download work runs on the io scheduler, and every result reaches
 * the view on the main thread, with each subscription held in compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.Context
import com.velrono.data.DataManager
import com.velrono.data.db.AppDatabase
import com.velrono.data.db.entity.DBLesson
import com.velrono.data.db.entity.DBLessonDao
import com.velrono.data.db.entity.DBLessonRelation
import com.velrono.data.db.entity.DBLessonRelationDao
import com.velrono.data.db.entity.DBMaterialDetailInfo
import com.velrono.data.db.entity.DBMaterialDetailInfoDao
import com.velrono.data.server.entity.Course
import com.velrono.data.server.sc.reponse.SCCourseDownloadListRes
import com.zaltenex.newclass.storage.storage.StorageHelper
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadTask
import com.zaltenex.newclass.studycenter.studylog.StudyLog
import com.zaltenex.newclass.ui.material.MaterialDownloadTask
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.DownloadEventBus
import com.zaltenex.newclass.utils.DownloadPathUtils
import com.halzhang.android.download.DownloadManager2
import com.lorlanex.android.platform.mvp.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import files.PathUtils

class CourseDownloadPresenter : BasePresenter<CourseDownloadContract.View2>, CourseDownloadContract.Presenter {
    /**
     * Shared by every task the presenter creates; its findDownloadInfo lookup by download URL
     * decides throughout whether a download already exists.
     */
    var downloadManager: DownloadManager2
    /**
     * Nullable, yet availableSize force-unwraps it, so a null context makes the storage check in
     * either download method throw, and Flowable.create hands that to the error callback.
     */
    var context: Context? = null
    private val tag = "CourseDownloadPresenter"
    /**
     * Recomputed on every read: it finds the current storage root through StorageHelper and
     * multiplies PathUtils.getSizeByte for that path by 1024. Each download method reads it once
     * for the comparison and again for the log line.
     */
    private val availableSize: Long
        private get() {
            val storageHelper = StorageHelper.getInstance(context!!, context!!.packageName)
            val storeRoot = storageHelper.getCurrentStorage(context)
            return PathUtils.getSizeByte(storeRoot?.path) * 1024
        }

    /**
     * The caller supplies the download manager and context; the presenter creates neither.
     */
    constructor(mDownloadManager: DownloadManager2, context: Context?) {
        downloadManager = mDownloadManager
        this.context = context
    }

    /**
     * Builds one CourseDownloadItem per video resource, pairing the server entry with a
     * LessonDownloadTask made from a stored or new lesson and relation.
     */
    override fun loadLessonList(firstCategoryId: Int, secondCategoryId: Int, course: Course?, goodId: Int) {
        compositeSubscription.add(DataManager.getInstance().courseService
                .getCourseDownloadList(AccountUtils.getToken(),
                        1, firstCategoryId, secondCategoryId)
                .flatMap { res ->
                    val lessonList = res.data.videoResources
                    val list: MutableList<CourseDownloadItem> = ArrayList()
                    for (dto in lessonList) {
                        val item = CourseDownloadItem()
                        // Looked up by URL once per entry; the result is reused below only when a
                        // stored relation also carries a positive download id.
                        val downloadInfo = downloadManager.findDownloadInfo(dto.downloadUrl)

                        // First attempt: a relation row for this resource id under the current
                        // goods.
                        var relations = AppDatabase.getInstance().daoSession.dbLessonRelationDao
                                .queryBuilder()
                                .where(DBLessonRelationDao.Properties.ResourceId.eq(dto.id),
                                        DBLessonRelationDao.Properties.GoodsId.eq(goodId))
                                .list()
                        // Fallback for rows stored without a resource id. greenDAO ANDs the
                        // whereOr group with the where conditions, so this matches lessonId AND
                        // goodsId AND (resourceId IS NULL OR resourceId = 0).
                        if (relations == null || relations.isEmpty()) {
                            relations = AppDatabase.getInstance().daoSession.dbLessonRelationDao
                                    .queryBuilder()
                                    .where(
                                            DBLessonRelationDao.Properties.LessonId.eq(dto.lessonId),
                                            DBLessonRelationDao.Properties.GoodsId.eq(goodId))
                                    .whereOr(DBLessonRelationDao.Properties.ResourceId.isNull,
                                            DBLessonRelationDao.Properties.ResourceId.eq(0L))
                                    .list()
                        }
                        val task: LessonDownloadTask?
                        if (relations != null && relations.size > 0) {
                            // When several rows match, only the first is used, both for the id
                            // here and for the lesson and task below.
                            val existId = relations[0].lessonDownloadId
                            //如果能查询到downloadID,并下载列表中能找到任务
                            val download = if (downloadInfo != null && existId != null && existId > 0) {
                                downloadInfo
                            } else {
                                null
                            }
                            val lesson = findOrCreateLesson(relations[0], dto)
                            task = LessonDownloadTask(lesson, downloadManager, download, relations[0])
                        } else {
                            // No stored relation: a fresh lesson and a fresh relation are built in
                            // memory only. The relation is first written by downloadLessons when
                            // the item is checked and downloaded.
                            val lesson = findOrCreateLesson(null, dto)
                            val userLesson = createLessonRelation(dto, course, goodId)
                            task = LessonDownloadTask(lesson, downloadManager, null, userLesson)
                        }
                        item.lessonTask = task
                        item.videoDto = dto
                        list.add(item)
                    }
                    // Emits the whole list once, after every entry has been matched.
                    Observable.just(list)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView!!.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { list -> mvpView!!.showDownloadList(list) },
                        { throwable ->
                            mvpView!!.showError(throwable)
                            // Loading is hidden on both error and completion. onNext only shows
                            // the list, and completion follows it to hide the indicator.
                            mvpView!!.hideLoading()
                        },
                        { mvpView!!.hideLoading() }))
    }

    /**
     * Builds an unsaved relation row for the current user from the server entry, with missing
     * fields defaulting to 0 or an empty title. lessonDownloadId starts at 0, which loadLessonList
     * and downloadLessons treat as no download yet.
     */
    private fun createLessonRelation(dto: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO?, course: Course?, goodId: Int): DBLessonRelation {
        val lessonRelation = DBLessonRelation()
        lessonRelation.categoryId = dto?.categoryId ?: 0
        // courseId comes from the entry's groupId, not from the course argument.
        lessonRelation.courseId = dto?.groupId ?: 0
        lessonRelation.goodsId = goodId
        lessonRelation.userId = AccountUtils.getUserId()
        lessonRelation.lessonDownloadId = 0L
        // Copied as is from useType, so it stays null when the entry or its useType is null.
        lessonRelation.lessonCanDownload = dto?.useType
        lessonRelation.lessonId = dto?.lessonId ?: 0
        lessonRelation.lessonLearnState = 0
        lessonRelation.lessonWatchStatus = 0
        lessonRelation.lessonTitle = dto?.showVideoName ?: ""
        lessonRelation.resourceId = (dto?.id ?: 0).toLong()
        lessonRelation.videoLength = (dto?.videoLength ?: 0).toLong()
        return lessonRelation
    }

    /**
     * 查找或创建课程信息
     */
    private fun findOrCreateLesson(userLessonRelation: DBLessonRelation?, dto: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO): DBLesson {
        // A null relation always yields a new lesson. Otherwise the user's stored lesson with the
        // relation's lessonId is reused when one exists.
        return if (userLessonRelation == null) {
            createLesson(dto)
        } else {
            //表里没有数据则创建新数据
            if (userLessonRelation.lessonId != null) {
                // The query also filters by the current user id, so a lesson row with the same id
                // that belongs to another account is not reused.
                val lessons = AppDatabase.getInstance().daoSession.dbLessonDao
                        .queryBuilder()
                        .where(DBLessonDao.Properties.Lesson_id.eq(userLessonRelation.lessonId),
                                DBLessonDao.Properties.UserId.eq(AccountUtils.getUserId()))
                        .list()
                if (lessons != null && lessons.size > 0) {
                    //更新下载URL
                    val lesson = lessons[0]
                    // The stored lesson takes the server's current URL and cover so the task uses
                    // the latest address. These assignments change only the returned object; this
                    // method performs no database write.
                    lesson.pak_url = dto.downloadUrl
                    lesson.videoCover = dto.videoCover
                    lesson
                } else {
                    createLesson(dto)
                }
            } else {
                createLesson(dto)
            }
        }
    }

    /**
     * Creates an unsaved lesson from the server entry; no lesson id or user id is set here.
     */
    private fun createLesson(dto: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO): DBLesson {
        val lesson = DBLesson()
        lesson.pak_url = dto.downloadUrl
        lesson.title = dto.showVideoName
        lesson.videoSize = dto.size
        lesson.videoCover = dto.videoCover
        return lesson
    }

    /**
     * Same flow as loadLessonList, but it walks teachingFileResources, and a null data or resource
     * list produces an empty list rather than an error.
     */
    override fun loadMaterialList(firstCategoryId: Int, secondCategoryId: Int, course: Course?,
                                  goodId: Int, categoryId: Int) {
        compositeSubscription.add(DataManager.getInstance().courseService
                .getCourseDownloadList(AccountUtils.getToken(), 2, firstCategoryId, secondCategoryId)
                .flatMap { res ->
                    val list: MutableList<CourseDownloadItem> = ArrayList()
                    val data = res.data
                    if (data != null) {
                        val resources = data.teachingFileResources
                        if (resources != null) {
                            var task: MaterialDownloadTask?
                            for (resource in resources) {
                                val downloadInfo = downloadManager.findDownloadInfo(resource.downloadUrl)
                                // The goods name is read from the database again for each
                                // resource, always with the same goodId and user.
                                val goodsName = DataManager.getInstance().dbHelper.getDBUserGoodsNameByGoodsId(goodId,
                                        AccountUtils.getUserId())
                                // If the download manager already knows the URL, the detail row
                                // saved for that download id and goods is reused; greenDAO ANDs
                                // the chained where calls.
                                if (downloadInfo != null) {
                                    val materialDeatilList = AppDatabase.getInstance().materialDetailInfoDao
                                            .queryBuilder()
                                            .where(DBMaterialDetailInfoDao.Properties.DownloadID.eq(downloadInfo.downloadId))
                                            .where(DBMaterialDetailInfoDao.Properties.GoodsId.eq(goodId))
                                            .list()
                                    if (materialDeatilList != null && materialDeatilList.size > 0) {
                                        val materialDetail = materialDeatilList[0]
                                        task = MaterialDownloadTask(materialDetail, downloadManager)
                                    } else {
                                        // No saved row exists for an existing download, so one is
                                        // built, given the manager's id and persisted now, letting
                                        // the next load find it by DownloadID.
                                        val tempDBMaterialDetailInfo = createMaterialInfo(resource,
                                                data.productId,
                                                data.productName, goodId, goodsName, course, categoryId)
                                        tempDBMaterialDetailInfo.downloadID = downloadInfo.downloadId.toLong()
                                        task = MaterialDownloadTask(tempDBMaterialDetailInfo, downloadManager)
                                        AppDatabase.getInstance()
                                                .materialDetailInfoDao.insertOrReplace(tempDBMaterialDetailInfo)
                                    }
                                } else {
                                    // Not downloaded yet: the detail stays unsaved and has no
                                    // downloadID until downloadMaterials starts the download and
                                    // writes the row.
                                    val tempDBMaterialDetailInfo = createMaterialInfo(resource,
                                            data.productId,
                                            data.productName, goodId, goodsName, course, categoryId)
                                    task = MaterialDownloadTask(tempDBMaterialDetailInfo, downloadManager)
                                }
                                val item = CourseDownloadItem()
                                item.materialTask = task
                                item.teachingFileDto = resource
                                list.add(item)
                            }
                        }
                    }
                    Observable.just(list)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView!!.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { list -> mvpView!!.showDownloadList(list) },
                        { throwable ->
                            mvpView!!.showError(throwable)
                            mvpView!!.hideLoading()
                        },
                        { mvpView!!.hideLoading() }))
    }

    /**
     * Builds an unsaved detail row for the current user. Ids and sizes default to 0 when the
     * resource or its field is null.
     */
    private fun createMaterialInfo(resource: SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO?, productId: Int, productName: String,
                                   goodId: Int, goodsName: String, course: Course?, categoryId: Int): DBMaterialDetailInfo {
        val materialDetailInfo = DBMaterialDetailInfo()
        materialDetailInfo.materialID = resource?.id?.toLong() ?: 0L
        materialDetailInfo.materialName = resource?.resourceName
        materialDetailInfo.materialSizeByte = resource?.size ?: 0
        materialDetailInfo.materialDownloadUrl = resource?.downloadUrl
        materialDetailInfo.materialFirstCategoryID = resource?.firstCategory?: 0
        materialDetailInfo.materialSecondCategoryID = resource?.secondCategory ?: 0
        // The course's category_id is preferred; the categoryId argument is used only when course
        // or its category_id is null.
        materialDetailInfo.materialCategoryID = course?.category_id ?: categoryId
        materialDetailInfo.materialGroupID = resource?.groupId?.toLong() ?: 0L
        materialDetailInfo.productId = productId
        materialDetailInfo.productName = productName
        materialDetailInfo.goodsId = goodId
        materialDetailInfo.goodsName = goodsName
        materialDetailInfo.userID = AccountUtils.getUserId()
        // userType defaults to 1 when missing. downloadMaterials picks getMaterialDir for 1 and
        // the alternate directory for any other value.
        materialDetailInfo.userType = resource?.useType ?: 1
        //默认下载pdf
        materialDetailInfo.materialFileFormat = "pdf"
        return materialDetailInfo
    }

    /**
     * Re-reads download state for items the view already holds, updating each item's task in
     * place. It then calls onRefreshResult(true) so the view can redraw those same objects.
     */
    override fun refreshLessonDownloading(results: List<CourseDownloadItem>) {
        compositeSubscription.add(Flowable.create({ subscriber: FlowableEmitter<Boolean> ->
            //如果正在下载中，则需要更新数据
            for (item in results) {
                val videoDto = item.videoDto
                // Only items whose task reports a positive download id and that have a server
                // entry are refreshed; the others keep their current state.
                val lessonDownloadId = item.lessonTask?.downloadId ?:0L
                if (lessonDownloadId >0&&videoDto!=null) {
                    // Looked up again by URL rather than by the stored id, so the task receives
                    // whatever the manager now holds for that address, possibly null.
                    val byOldDownloadId = downloadManager.findDownloadInfo(videoDto.downloadUrl)
                    item.lessonTask?.updateDownloadInfo(byOldDownloadId)
                }
            }
            // BackpressureStrategy.MISSING is enough because exactly one value is emitted.
            subscriber.onNext(true)
            subscriber.onComplete()
            }, BackpressureStrategy.MISSING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultbBoolean -> mvpView!!.onRefreshResult(resultbBoolean) }, {
                    // Any exception while refreshing is reported as false; the completion callback
                    // does nothing.
                    mvpView!!.onRefreshResult(false) }) { })
    }

    /**
     * Unlike the lesson refresh, every item with a teaching file entry is refreshed, whether or
     * not a download was started for it.
     */
    override fun refreshMaterialDownloading(results: List<CourseDownloadItem>) {
        compositeSubscription.add(Flowable.create({ emitter: FlowableEmitter<Boolean> ->
            for (item in results) {
                val teachingFileDto = item.teachingFileDto
                if (teachingFileDto != null) {
                    val downloadInfo = downloadManager.findDownloadInfo(teachingFileDto.downloadUrl)
                    item.materialTask?.updateDownloadInfo(downloadInfo)
                }
            }
            emitter.onNext(true)
            emitter.onComplete()
        }, BackpressureStrategy.MISSING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultBoolean -> mvpView!!.onRefreshResult(resultBoolean) }, {
                    mvpView!!.onRefreshResult(false) }) { })
    }

    /**
     * Starts downloads for checked lessons into path after a storage check. Each relation is
     * persisted with its download id, and the changed lesson ids are posted.
     */
    override fun downloadLessons(result: List<CourseDownloadItem>, path: String,
                                 course: Course?) {
        compositeSubscription.add(Flowable.create({ subscriber: FlowableEmitter<Boolean> ->
            var needStorageSize: Long = 0
            // Sums the video sizes of checked tasks only, with a missing size counting as 0. For
            // example, checked sizes 300 and 500 give 800; if availableSize is also 800, the >=
            // test below rejects the batch.
            for (item in result) {
                val lessonTask = item.lessonTask
                if (lessonTask != null && lessonTask.isChecked) {
                    val videoSize = item.lessonTask?.lesson?.videoSize ?: 0L
                    needStorageSize += videoSize
                }
            }

            // Rejection happens before any download starts or any row is written. It emits false
            // and then completes, so the view gets onDownloadResult(false) and loading is hidden.
            if (needStorageSize >= availableSize) {
                StudyLog.info(this, "下载空间不足 currentSize = " + availableSize + ",needSize = "
                        + needStorageSize)
                subscriber.onNext(false)
                subscriber.onComplete()
                return@create
            }

            val changedLessonRelationList: MutableList<DBLessonRelation> = ArrayList()
            // Holds the lesson id of every checked item, using 0 when the entry is missing. The
            // list is posted once after the loop.
            val changedLesson: MutableList<Int> = ArrayList()
            // Counts only the downloads started by this call, and is logged after each item.
            var index = 0
            result.forEach { downloadItem ->
                val lessonTask = downloadItem.lessonTask
                val dto = downloadItem.videoDto
                val downloadPaths = dto?.downloadUrl
                val userLessonRelation = lessonTask?.relation
                if (lessonTask != null && lessonTask.isChecked) {
                    changedLesson.add(dto?.lessonId ?: 0)
                    val downloadInfo = downloadManager.findDownloadInfo(downloadPaths)
                    //判断是否已经在下载过
                    if (downloadInfo != null) {
                        // For an existing download, the relation adopts the manager's id and no
                        // new download is started, so a URL the manager already holds is not
                        // requested twice.
                        val downloadId = downloadInfo.downloadId.toLong()
                        userLessonRelation?.lessonDownloadId = downloadId
                        StudyLog.debug(tag, "已经存在下载数据 downloadId = " + downloadId
                                + ",downloadPath = " + downloadPaths)
                    } else {
                        index++
                        // 开始下载
                        StudyLog.debug(tag, "开始下载 downloadPaths = $downloadPaths")
                        // startDownload returns the new id; a value of 0 or below leaves the
                        // relation's id unchanged.
                        val downloadId = lessonTask.startDownload(path)
                        if (downloadId > 0 && userLessonRelation != null) {
                            userLessonRelation.lessonDownloadId = downloadId
                        }
                    }
                    // Written for every checked item, including relations built in memory by
                    // loadLessonList, which get their first database row here.
                    AppDatabase.getInstance().lessonRelationDao.insertOrReplace(userLessonRelation)
                    // Clearing the check flag stops a repeated call with the same items from
                    // processing them again.
                    lessonTask.isChecked = false
                    if (userLessonRelation != null) {
                        changedLessonRelationList.add(userLessonRelation)
                    }
                }
                StudyLog.progress(this, index.toString())
            }
            if (changedLesson.isNotEmpty()) {
                // Posted only when at least one lesson was checked.
                DownloadEventBus.getInstance().post(changedLesson)
            }
            subscriber.onNext(true)
            subscriber.onComplete()
        }, BackpressureStrategy.MISSING)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView!!.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ booleanResult ->
                    StudyLog.debug(tag, "开始下载视频成功")
                    mvpView!!.onDownloadResult(booleanResult)
                }, { throwable ->
                    StudyLog.error(tag, "开始下载视频失败 msg = " + throwable.message)
                    mvpView!!.hideLoading()
                    mvpView!!.onDownloadResult(false)
                }) { mvpView!!.hideLoading() })
    }

    /**
     * Same steps for teaching files. The context argument, not the field, supplies the target
     * directories, while the storage check still reads the field through availableSize.
     */
    override fun downloadMaterials(result: List<CourseDownloadItem>, context: Context,
                                   course: Course?) {
        compositeSubscription.add(Flowable.create({ subscriber: FlowableEmitter<Boolean> ->
            var needStorageSize: Long = 0
            for (item in result) {
                val materialTask = item.materialTask
                if (materialTask != null && materialTask.isChecked) {
                    // Sizes come from safeMaterialSizeByte of each checked task's material, or 0
                    // when the material is null.
                    val materialSize = item.materialTask?.material?.safeMaterialSizeByte ?: 0L
                    needStorageSize += materialSize
                }
            }
            if (needStorageSize >= availableSize) {
                StudyLog.info(this, "下载空间不足 currentSize = " + availableSize + ",needSize = "
                        + needStorageSize)
                subscriber.onNext(false)
                subscriber.onComplete()
                return@create
            }
            for (item in result) {
                val materialTask = item.materialTask
                val teachingFileDto = item.teachingFileDto
                if (materialTask != null && materialTask.isChecked) {
                    val materialDetailInfo = materialTask.material
                    val downloadInfo = downloadManager.findDownloadInfo(teachingFileDto
                            ?.downloadUrl)
                    //判断是否已经在下载过
                    if (downloadInfo != null) {
                        StudyLog.debug(tag, "已经存在下载数据 downloadId = " + downloadInfo.downloadId
                                + ",downloadPath = " + teachingFileDto?.downloadUrl)
                        // An existing download only attaches the manager's id to the detail; no
                        // new download is started.
                        materialDetailInfo?.downloadID = downloadInfo.downloadId.toLong()
                    } else {
                        val directory: String
                        // The directory comes from the material's userType: 1 goes to
                        // getMaterialDir and any other value to getAlternateMaterialDir, both
                        // resolved from the application context.
                        directory = if (materialTask.getMaterialInfo().userType == 1) {
                            DownloadPathUtils.getMaterialDir(context.applicationContext)
                        } else {
                            DownloadPathUtils.getAlternateMaterialDir(context.applicationContext)
                        }
                        StudyLog.debug(tag, "开始下载讲义 path = " + directory + ",downloadPath = "
                                + teachingFileDto?.downloadUrl)
                        // The returned id is stored only when it is above zero and the task has a
                        // detail object.
                        val downloadId = materialTask.startDownload(directory)
                        if (downloadId > 0 && materialDetailInfo != null) {
                            materialDetailInfo.downloadID = downloadId
                        }
                    }
                    // Persisted for every checked item, so details that loadMaterialList built
                    // unsaved are written here with their downloadID.
                    AppDatabase.getInstance().materialDetailInfoDao.insertOrReplace(materialDetailInfo)
                }
            }
            subscriber.onNext(true)
            subscriber.onComplete()
        }, BackpressureStrategy.MISSING)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView!!.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ booleanResult ->
                    StudyLog.debug(tag, "开始下载讲义成功")
                    // The download result is passed on; loading is hidden only by the completion
                    // callback that follows.
                    mvpView!!.onDownloadResult(booleanResult)
                }, { throwable ->
                    StudyLog.error(tag, "开始下载讲义失败 msg = " + throwable.message)
                    mvpView!!.hideLoading()
                    mvpView!!.onDownloadResult(false)
                }) { mvpView!!.hideLoading() })
    }

}
