/*
 * Fetches the audio lesson page's data on the IO thread and delivers it on the main thread to the
 * attached DetailView. A result is dropped when the view is no longer active. Loads and refreshes
 * of the lesson list share loadLessonList, which writes each successful list to the disk cache and
 * falls back to the cached copy on failure. Every subscription is added to compositeDisposable, so
 * disposing it stops pending deliveries. The per-lesson and comment calls go through a lazily
 * created StudyCenterAudioApi, while the list comes from the DataManager's study center API.
 */
package audiocontract

import api.CSProService
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.repo.StudyCenterAudioApi
import com.velrono.data.DataManager
import com.velrono.data.server.response.StudyCenterMP3LessonRes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the audio lesson page's data. The lesson list is kept in the disk cache per goods and
 * product: when the server can't be reached, the kept list is shown instead.
 */
class AudioLessonDetailPresenter(private val diskCache: SimpleDiskLruCache) :
    BasePresenter<AudioLessonDetailContract.DetailView>(),
    AudioLessonDetailContract.DetailPresenter<AudioLessonDetailContract.DetailView> {

    /**
     * Created on first use, so the service is only built when a last-log, listener-count or
     * comment call is made.
     */
    private val audioApi: StudyCenterAudioApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterAudioApi::class.java)
    }

    private fun loadLessonList(token: String?, goodsId: Int, productId: Long): Observable<List<CombineLessonInfo>> {
        // The key is per goods and product, e.g. goodsId 12 and productId 345 give
        // audio_lesson_list_12_345.
        val key = "audio_lesson_list_${goodsId}_$productId"
        return DataManager.getInstance().getStudyCenterApi()
            .getUserAudioLessonList(token, goodsId.toLong(), null, productId)
            .map { res: StudyCenterMP3LessonRes ->
                if (!res.isSuccessful) {
                    // Throwing inside map turns an unsuccessful response into an error, which then
                    // reaches the cache fallback below.
                    throw res.hqException
                }
                // A missing list counts as empty and is cached as well, so it overwrites an older
                // cached list for the same key.
                val list = res.data ?: emptyList()
                diskCache.put(key, ArrayList(list))
                list
            }
            .onErrorResumeNext { e: Throwable ->
                @Suppress("UNCHECKED_CAST")
                val cached = diskCache.get(key) as? List<CombineLessonInfo>
                // With no cached value, or one that is not a List, the original error goes on to
                // the view's failure callback.
                if (cached != null) Observable.just(cached) else Observable.error(e)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAudioLessonList(token: String?, goodsId: Int, productId: Long) {
        compositeDisposable.add(loadLessonList(token, goodsId, productId).subscribe(
            { if (isActive) mvpView.onGetAudioLessonList(it) },
            { if (isActive) mvpView.onGetAudioLessonListFailed(it) }))
    }

    /**
     * Takes the same loading path as getAudioLessonList, including the cache fallback; only the
     * view callbacks differ.
     */
    override fun refreshAudioLessonList(token: String?, goodsId: Int, productId: Long) {
        compositeDisposable.add(loadLessonList(token, goodsId, productId).subscribe(
            { if (isActive) mvpView.onRefreshAudioLessonListSuccess(it) },
            { if (isActive) mvpView.onRefreshAudioLessonListFailed(it) }))
    }

    override fun getLastUserAudioLogByLessonId(token: String?, goodsId: Int, productId: Long, lessonId: Long, resourceId: Long) {
        compositeDisposable.add(audioApi.getLastUserAudioLogByLessonId(token, goodsId, productId, lessonId, resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!isActive) return@subscribe
                if (res.isSuccessful) {
                    // The teacher id is passed as 0, and res.data may be null when the user has no
                    // record.
                    mvpView.onGetLastUserAudioLogByLessonIdSuccess(lessonId, 0L, res.data)
                } else {
                    mvpView.onGetLastUserAudioLogByLessonIdFailed(lessonId, res.hqException)
                }
            }, { if (isActive) mvpView.onGetLastUserAudioLogByLessonIdFailed(lessonId, it) }))
    }

    override fun getStudyUserCount(token: String?, productId: Long, lessonId: Long) {
        compositeDisposable.add(audioApi.getStudyUserCount(token, productId, lessonId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!isActive) return@subscribe
                if (res.isSuccessful) {
                    // A missing count is reported as 0.
                    mvpView.onGetStudyUserCountSuccess(lessonId, res.data ?: 0)
                } else {
                    mvpView.onGetStudyUserCountFailed(lessonId, res.hqException)
                }
            }, { if (isActive) mvpView.onGetStudyUserCountFailed(lessonId, it) }))
    }

    override fun checkCanComment(token: String?, productId: Long) {
        // A failed response, a null or false data value and a network error all end as
        // onCanComment(false).
        compositeDisposable.add(audioApi.canComment(token, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res -> if (isActive) mvpView.onCanComment(res.isSuccessful && res.data == true) },
                { if (isActive) mvpView.onCanComment(false) }))
    }
}
