/*
 * Asks the report API for the study time of each day between startDate and endDate, for the
 * signed-in passport, goods and category, and passes the result to the view.
 */
package com.zaltenex.newclass.report.presenter

import account.AccountManager
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import io.reactivex.schedulers.Schedulers

/** Loads the study time of each day of the chart's period. */
class ReportBarChartPresenter : BasePresenter<ReportBarChartContract.ReportBarChartView>() {

    fun getStudyTimeBarChart(startDate: Long, endDate: Long, goodsId: Int, categoryId: Int) {
        StudyCenterRepo.getInstance().getReportApi()
            .getStudyTimeList(AccountManager.getInstance().passport, startDate, endDate, goodsId, categoryId)
            .subscribeOn(Schedulers.io())
            .subscribeWithView(compositeSubscription, mvpView, { res ->
                if (res.isSuccessful) {
                    // A successful response without data reaches the view as an empty list.
                    mvpView.onGetStudyTimeBarChartSuccess(res.data ?: emptyList())
                } else {
                    // An unsuccessful response is reported with its hqException, in the same way a
                    // failed request is reported with its error.
                    mvpView.onGetStudyTimeBarChartFailed(res.hqException)
                }
            }, { mvpView.onGetStudyTimeBarChartFailed(it) })
    }
}
