/*
 * The view side of the study-time chart: it receives each day's study time on success, or the
 * error of a failed load.
 */
package com.zaltenex.newclass.report.presenter

import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.model.ReportStudyTimeModel

/** The study-time bar chart of a report. */
interface ReportBarChartContract {
    interface ReportBarChartView : MvpView {
        fun onGetStudyTimeBarChartSuccess(dataList: List<ReportStudyTimeModel>)

        fun onGetStudyTimeBarChartFailed(e: Throwable)
    }
}
