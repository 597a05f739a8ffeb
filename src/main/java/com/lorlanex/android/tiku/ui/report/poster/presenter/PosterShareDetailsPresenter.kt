/*
 * Presents two kinds of data to a PosterShareDetailsContract view: the activity countdown for the
 * current year, and share-poster details for a list of report card scenes. Both calls go through
 * the jApi, do their network work on the io scheduler and deliver results on the Android main
 * thread. Each subscription is added to a container held by the base presenter. Results reach the
 * view only while isActive is true, so a detached view gets no calls.
 */
package com.lorlanex.android.tiku.ui.report.poster.presenter

import android.content.Context
import com.velrono.data.DataManager
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import poster.ReportCardItem
import java.util.Calendar

class PosterShareDetailsPresenter<V : PosterShareDetailsContract.View>
constructor(val context: Context) :
    BasePresenter<V>(), PosterShareDetailsContract.Presenter<V> {

    /**
     * 加载当前年份的活动倒计时
     */
    override fun loadCountDown(secondCategoryId: Int) {
        // The year comes from the device calendar in its default time zone, so the countdown
        // requested always matches the phone's current year.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Failures are only logged; the view is told nothing, so it keeps whatever it showed
        // before.
        compositeSubscription.add(
                ApiFactory.getInstance().jApi
                        .getCountDown(secondCategoryId, year)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ countDownRes ->
                            if (countDownRes.isSuccessful && isActive && countDownRes.data != null) {
                                // Reached only when the response is successful, its data is
                                // non-null and the view is still active.
                                mvpView.showCountDown(countDownRes.data.countDown)
                            }
                        }, { throwable -> Logger.error(this, throwable) })
        )

    }


    /**
     * Fetches the scenes one after another with concatMap, so the emitted list keeps input order.
     * Scenes whose response is unsuccessful or has null data are dropped. For example, with scenes
     * A, B, C where B fails that way, the view gets [A, C].
     */
    override fun loadScenes(scenes: List<ReportCardItem>) {
        // 这里对于多个请求，要让请求顺序执行，否则会导致返回结果无序
        compositeDisposable.add(
                Observable.fromIterable(scenes)
                        .concatMap { scene ->
                            ApiFactory.getInstance().jApi
                                    .getSharePosterDetails(
                                            scene.sceneCode, UserHelper.getAuthorization(),
                                            scene.relationId, scene.relationType, scene.extraParam, 2
                                    )
                                    .filter { t -> t.isSuccessful && t.data != null }
                                    .map { it.data }
                        }
                        .toList()
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { disposable ->
                            if (isActive) {
                                // This runs on the main thread because of the later
                                // subscribeOn(mainThread). The earlier subscribeOn(io) still moves
                                // the network subscription onto io.
                                LoadingUtils.showLoading(context)
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { scenes ->
                                    if (isActive) {
                                        // Loading is hidden even when every scene was filtered
                                        // out.
                                        LoadingUtils.hideLoading()
                                        // An empty list leaves the view untouched, with no
                                        // showScenes call and no error.
                                        if (!scenes.isNullOrEmpty()) {
                                            mvpView.showScenes(scenes)
                                        }
                                    }
                                },
                                { throwable ->
                                    if (isActive) {
                                        // A thrown error in any single request ends the whole
                                        // chain. Scenes that already loaded are discarded and only
                                        // the error is shown.
                                        LoadingUtils.hideLoading()
                                        mvpView.showError(throwable)
                                    }
                                }
                        )

        )

    }

}
