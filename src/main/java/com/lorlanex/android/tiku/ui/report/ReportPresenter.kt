/*
 * Loads the figures for an answer report from two remote APIs and hands each one to the view. Each
 * public load method starts one independent request, passes it to subscribeWith together with
 * compositeSubscription and mvpView, and routes it to a private result handler and an error
 * handler. Result handlers check isSuccessful: on success the data goes to the matching show
 * method on the view, otherwise res.message is wrapped in an ApiException and sent to onError, the
 * same place transport errors go. Two chains are reshaped first: the material list becomes a
 * single id, and the answer trend falls back to an empty default. No state is shared besides the
 * subscription container and the view, so the calls can run in any order.
 */
package com.lorlanex.android.tiku.ui.report

import com.velrono.data.server.response.LongRes
import com.lorlanex.android.platform.kt.subscribeWith
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.DoubleRes
import com.lorlanex.android.tiku.data.response.MaterialListRes
import com.lorlanex.android.tiku.model.AnswerTrendDetail
import com.lorlanex.android.tiku.ui.home.index.response.UserDaysCalculateRes
import com.lorlanex.android.tiku.ui.report.response.AnswerReportDetailRes
import com.lorlanex.android.tiku.ui.report.response.AnswerTrendDetailRes
import com.lorlanex.android.tiku.ui.report.response.WeakKnowledgeListRes
import exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource

class ReportPresenter<V : ReportContract.ReportView>(
    private val tikuApi: ITikuApi,
    private val jApi: JApi
) : BasePresenter<V>(), ReportContract.ReportPresenterContract<V> {

    /**
     * getFavoriteCount takes categoryId before planBoxGoodsId, the reverse of this method's
     * parameter order, and the other jApi calls here follow the same order.
     */
    override fun loadFavoriteCount(token: String, planBoxGoodsId: Long, categoryId: Int) {
        jApi.getFavoriteCount(token, categoryId, planBoxGoodsId)
            .subscribeWith(
                compositeSubscription, mvpView,
                { res -> onFavoriteCountResult(res) },
                { error -> onFavoriteCountError(error) }
            )
    }

    override fun loadUserDaysCount(token: String) {
        // The current time in milliseconds is read when the call is made and sent before the
        // token, so every call sends a new value.
        jApi.getUserDaysCalculate(System.currentTimeMillis(), token)
            .subscribeWith(
                compositeSubscription, mvpView,
                { res -> onUserDaysResult(res) },
                { error -> onUserDaysError(error) }
            )
    }

    override fun loadPracticeDuration(token: String, planBoxGoodsId: Long, categoryId: Int) {
        jApi.getPracticeDuration(token, categoryId, planBoxGoodsId)
            .subscribeWith(
                compositeSubscription, mvpView,
                { res -> onPracticeDurationResult(res) },
                { error -> onPracticeDurationError(error) }
            )
    }

    override fun loadAnswerReport(token: String, planBoxGoodsId: Long, boxId: Long) {
        // The tikuApi calls take a fixed "android" string right after the token, then
        // planBoxGoodsId before boxId.
        tikuApi.getAnswerReportDetail(token, "android", planBoxGoodsId, boxId)
            .subscribeWith(
                compositeSubscription, mvpView,
                { res -> onAnswerReportDetailResult(res) },
                { error -> onAnswerReportDetailError(error) }
            )
    }

    override fun loadFirstMaterialId(token: String, categoryId: Int) {
        // flatMap reduces the list response to a single Long, so the view receives a material id
        // rather than the list. An error from the request skips extractFirstMaterialId and goes
        // straight to onMaterialIdError.
        jApi.loadMaterialList(token, categoryId)
            .flatMap { res -> extractFirstMaterialId(res) }
            .subscribeWith(
                compositeSubscription, mvpView,
                { materialId -> onMaterialIdLoaded(materialId) },
                { error -> onMaterialIdError(error) }
            )
    }

    override fun loadWeaknessKnowledge(token: String, planBoxGoodsId: Long, categoryId: Int, boxId: Long) {
        jApi.getWeaknessKnowledgePointList(token, categoryId, planBoxGoodsId, boxId, 5)
            .subscribeWith(
                compositeSubscription, mvpView,
                { res -> onWeaknessListResult(res) },
                { error -> onWeaknessListError(error) }
            )
    }

    override fun loadForecastScore(token: String, planBoxGoodsId: Long, categoryId: Int) {
        jApi.getForecastScoreByBoxIdUid(token, categoryId, planBoxGoodsId)
            .subscribeWith(
                compositeSubscription, mvpView,
                { res -> onForecastScoreResult(res) },
                { error -> onForecastScoreError(error) }
            )
    }

    override fun loadAnswerTrend(token: String, planBoxGoodsId: Long, boxId: Long) {
        // Both kinds of failure end in showTrendCharts with an empty AnswerTrendDetail(). An
        // unsuccessful response reaches it through toTrendDetailOrDefault. A failed request
        // reaches it through onErrorResumeNext, which replaces the error with one default item, so
        // the view is handed chart data either way.
        tikuApi.getAnswerTrendDetail(token, "android", planBoxGoodsId, boxId)
            .flatMap { res -> toTrendDetailOrDefault(res) }
            .onErrorResumeNext(Observable.just(AnswerTrendDetail()))
            .subscribeWith(
                compositeSubscription, mvpView,
                { detail -> onTrendDetailLoaded(detail) },
                { error -> onTrendDetailError(error) }
            )
    }

    private fun toTrendDetailOrDefault(res: AnswerTrendDetailRes): ObservableSource<AnswerTrendDetail> {
        // A successful response passes res.data on unchanged. Any other response emits a new
        // default object instead of an error, so this step never fails the stream.
        return if (res.isSuccessful) {
            Observable.just(res.data)
        } else {
            Observable.just(AnswerTrendDetail())
        }
    }

    private fun onTrendDetailLoaded(detail: AnswerTrendDetail) {
        mvpView.showTrendCharts(detail)
    }

    private fun onTrendDetailError(error: Throwable) {
        mvpView.showChartError(error)
    }

    /**
     * An unsuccessful report goes to onError with the server message, as a failed request does in
     * onAnswerReportDetailError.
     */
    private fun onAnswerReportDetailResult(res: AnswerReportDetailRes) {
        if (res.isSuccessful) {
            mvpView.showAnswerReport(res.data)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun onAnswerReportDetailError(error: Throwable) {
        mvpView.onError(error)
    }

    private fun onFavoriteCountResult(res: LongRes) {
        if (res.isSuccessful) {
            mvpView.showFavoriteCount(res.data)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun onFavoriteCountError(error: Throwable) {
        mvpView.onError(error)
    }

    private fun onForecastScoreResult(res: DoubleRes) {
        if (res.isSuccessful) {
            mvpView.showAverageScore(res.data)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun onForecastScoreError(error: Throwable) {
        mvpView.onError(error)
    }

    private fun onPracticeDurationResult(res: LongRes) {
        if (res.isSuccessful) {
            mvpView.showStudyDuration(res.data)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun onPracticeDurationError(error: Throwable) {
        mvpView.onError(error)
    }

    // Falls back to 0 when the request failed or returned no materials.
    private fun extractFirstMaterialId(res: MaterialListRes): ObservableSource<Long> {
        // The emptiness check runs before the indexing, so data[0] is only read when at least one
        // item exists. For example, a successful list with ids 42 then 7 yields 42, and a
        // successful but empty or null list yields 0L.
        val materialId = if (res.isSuccessful && !res.data.isNullOrEmpty()) {
            res.data[0].id
        } else {
            0L
        }
        return Observable.just(materialId)
    }

    private fun onMaterialIdLoaded(materialId: Long) {
        // The id is forwarded as is, so a 0 from the fallback also triggers refreshReport.
        mvpView.refreshReport(materialId)
    }

    private fun onMaterialIdError(error: Throwable) {
        mvpView.onError(error)
    }

    private fun onUserDaysResult(res: UserDaysCalculateRes) {
        if (res.isSuccessful) {
            // Only daysCount is taken from res.data; nothing else in the response body reaches the
            // view.
            mvpView.showStudyDays(res.data.daysCount)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun onUserDaysError(error: Throwable) {
        mvpView.onError(error)
    }

    private fun onWeaknessListResult(res: WeakKnowledgeListRes) {
        if (res.isSuccessful) {
            mvpView.showWeakKnowledge(res.data)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun onWeaknessListError(error: Throwable) {
        mvpView.onError(error)
    }
}
