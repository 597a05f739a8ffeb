/*
 * Pairs the view and presenter sides of the overall report. The presenter has one load method per
 * figure, and the view has show methods for the results plus error callbacks. Most loads take a
 * token with a plan-box goods id and a category or box id.
 */
package com.lorlanex.android.tiku.ui.report

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.model.AnswerReportDetail
import com.lorlanex.android.tiku.model.AnswerTrendDetail
import com.lorlanex.android.tiku.ui.report.response.WeakKnowledgeListRes

/**
 * The overall report page (ReportFragmentV1) and its presenter ReportPresenter.
 */
interface ReportContract {

    interface ReportView : MvpView {
        fun showStudyDuration(duration: Long)

        fun showStudyDays(days: Int)

        fun showFavoriteCount(count: Long)

        /**
         * Nullable, so the view must handle a missing average score.
         */
        fun showAverageScore(score: Double?)

        /** Loads the report of the box (first material) found for the category. */
        fun refreshReport(boxId: Long)

        fun showTrendCharts(answerTrendDetail: AnswerTrendDetail)

        /**
         * Chart failures have their own callback, separate from onError.
         */
        fun showChartError(throwable: Throwable)

        fun showAnswerReport(answerReportDetail: AnswerReportDetail)

        fun showWeakKnowledge(dataList: List<WeakKnowledgeListRes.WeakKnowledgeDataBean?>)

        fun onError(throwable: Throwable)
    }

    /**
     * V ties the presenter to the ReportView subtype it drives.
     */
    interface ReportPresenterContract<V : ReportView> : MvpPresenter<V> {
        fun loadFavoriteCount(token: String, planBoxGoodsId: Long, categoryId: Int)

        /**
         * The only load that needs just the token.
         */
        fun loadUserDaysCount(token: String)

        fun loadPracticeDuration(token: String, planBoxGoodsId: Long, categoryId: Int)

        fun loadAnswerReport(token: String, planBoxGoodsId: Long, boxId: Long)

        fun loadFirstMaterialId(token: String, categoryId: Int)

        fun loadWeaknessKnowledge(token: String, planBoxGoodsId: Long, categoryId: Int, boxId: Long)

        fun loadForecastScore(token: String, planBoxGoodsId: Long, categoryId: Int)

        fun loadAnswerTrend(token: String, planBoxGoodsId: Long, boxId: Long)
    }
}
