/*
 * Fetches a combined course's lessons for one product, turns them into the page's model, and later
 * refreshes their study state in place. Both paths use requestLessons. A successful reply is
 * written to the disk cache under a key made of the goods and product ids. An error reply or a
 * network error falls back to that kept list, and fails only when nothing usable is kept. Results
 * reach the view on the main thread and only while the presenter is active. buildModel numbers
 * every playable video in order and picks the lesson and playback to open at from the ids passed
 * to the constructor.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.data.course.product.CombineLessonDetail
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.model.product.IProductLesson
import com.lorlanex.android.studycenter.repo.StudyCenterCombineApi
import com.velrono.data.models.CourseDetail2
import com.velrono.data.server.IServerApi
import com.zaltenex.newclass.studycenter.coursedetail.BaseCourseDetailActivityV2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * Loads a combined course's lessons for its page. The list is kept in the disk cache per goods and
 * product: when the server can't be reached, the kept list is shown. The page opens at the lesson it
 * was asked to play (and, for a live lesson, at the playback of the resource asked for). The lessons
 * and their study state come from the combined-course calls; the page's server API is not asked.
 */
class CombineDetailPresenter(
    private val cache: SimpleDiskLruCache,
    private val combineApi: StudyCenterCombineApi,
    serverApi: IServerApi,
    private val categoryId: Int,
    private val goodsId: Int,
    private val enterPlayLessonId: Long,
    private val enterPlayResourceId: Long
) : BasePresenter<CourseDetailContract2.View2>(), CourseDetailContract2.Presenter<CourseDetailContract2.View2> {

    private fun requestLessons(token: String?, productId: Long): Observable<List<CombineLessonInfo>> {
        // For example, goods 12 and product 34 give the key "combine_lesson_list_12_34". The
        // category is sent with the request but is not part of the key.
        val key = "combine_lesson_list_${goodsId}_$productId"
        return combineApi.getLessonList(token, goodsId, categoryId, productId)
            .map { res ->
                if (!res.isSuccessful) {
                    // Throwing here sends an unsuccessful reply down the same path as a network
                    // error, so it also falls back to the cache.
                    throw res.hqException
                }
                // A successful reply with no data is treated as an empty list and cached as one,
                // which replaces any list kept earlier.
                val list = res.data ?: emptyList()
                // The list is copied into an ArrayList so the stored value is Serializable.
                cache.put(key, ArrayList(list) as Serializable)
                list
            }
            .onErrorResumeNext { e: Throwable ->
                @Suppress("UNCHECKED_CAST")
                val cached = cache.get(key) as? List<CombineLessonInfo>
                // The kept list is used only after a failure. If the key is missing or holds
                // something other than a list, the original error goes on to the subscriber.
                if (cached != null) Observable.just(cached) else Observable.error(e)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The model is built before the view gets it, so each lesson's and playback's courseVideoIndex
     * is already set when onLessonListLoaded runs.
     */
    override fun loadLessonList(token: String?, productId: Long) {
        compositeDisposable.add(requestLessons(token, productId).subscribe(
            { if (isActive) mvpView.onLessonListLoaded(buildModel(productId, it)) },
            { if (isActive) mvpView.onGetLessonListFailed(it) }))
    }

    override fun refreshLessonStatus(lessonList: List<CombineLessonInfo>, playingLesson: IProductLesson?) {
        // The product id comes from the first lesson's courseId. For an empty list nothing is
        // requested and the view gets no onPageRefresh.
        val productId = lessonList.firstOrNull()?.courseId ?: return
        compositeDisposable.add(requestLessons(AccountUtils.getToken(), productId).subscribe({ fresh ->
            val freshById = fresh.associateBy { it.hqLessonIdForLesson }
            for (lesson in lessonList) {
                freshById[lesson.hqLessonIdForLesson]?.let {
                    // Only the progress and the pre-class exercise info are copied. The objects in
                    // lessonList stay the same ones, so the view's references, including the
                    // playing lesson, stay valid.
                    lesson.studyProgress = it.studyProgress
                    lesson.csProPreClassExerciseInfo = it.csProPreClassExerciseInfo
                }
            }
            if (isActive && playingLesson is CombineLessonInfo) {
                (mvpView as? BaseCourseDetailActivityV2)?.onHomeworkStatusChange(playingLesson.csProPreClassExerciseInfo)
            }
            // A reply served from the cache also counts as success here.
            if (isActive) mvpView.onPageRefresh(true)
        }, { if (isActive) mvpView.onPageRefresh(false) }))
    }

    /** The videos in lesson order, each lesson and playback told its place; the lesson to open at. */
    private fun buildModel(productId: Long, lessons: List<CombineLessonInfo>): ProductCombineLessonModel {
        // Indexes follow the order of the lessons: a recorded lesson takes one slot and a live
        // lesson takes one per playback. For example, record, live with two playbacks, record
        // gives 0, 1, 2, 3.
        val records = ArrayList<CourseDetail2>()
        for (lesson in lessons) {
            // A lesson without a detail is skipped and gets no index.
            val detail = lesson.lesson ?: continue
            if (lesson.isProductRecordType) {
                lesson.courseVideoIndex = records.size
                records.add(toRecord(productId, detail.id, detail.name, detail.resourceId, detail.hdUrl, detail.mdUrl, detail.sdUrl))
            } else if (lesson.isProductLiveType) {
                detail.liveInfo?.playbackList?.forEach { playback ->
                    playback.courseVideoIndex = records.size
                    records.add(toRecord(productId, detail.id, playback.name ?: detail.name, playback.resourceId,
                        playback.hdUrl, playback.mdUrl, playback.sdUrl))
                }
            }
        }
        val model = ProductCombineLessonModel(lessons, records)
        // When enterPlayLessonId is 0 or less, no lesson is current.
        val current = lessons.firstOrNull { enterPlayLessonId > 0 && it.hqLessonIdForLesson == enterPlayLessonId }
        model.currentLesson = current
        val playbacks = current?.lesson?.liveInfo?.playbackList
        // If the asked resource is not among the playbacks, the first playback is used. This is
        // null for a recorded lesson or when no lesson is current.
        model.currentPlayback = playbacks?.firstOrNull { it.resourceId == enterPlayResourceId } ?: playbacks?.firstOrNull()
        return model
    }

    private fun toRecord(productId: Long, lessonId: Long, name: String?, resourceId: Long,
                         hdUrl: String?, mdUrl: String?, sdUrl: String?): CourseDetail2 {
        val record = CourseDetail2()
        record.courseId = productId
        record.lessonId = lessonId
        record.lessonName = name
        record.resourceId = resourceId
        record.hdUrl = hdUrl
        record.mdUrl = mdUrl
        record.sdUrl = sdUrl
        return record
    }
}
