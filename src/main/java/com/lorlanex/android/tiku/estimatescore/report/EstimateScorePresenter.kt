/*
 * Fetches the latest estimate-score info for a token and paper id and hands the result to a
 * ScoreReportContract.View2. The request is bound through subscribeWithView to
 * compositeSubscription and mvpView, and both results and failures return to that view.
 */
package com.lorlanex.android.tiku.estimatescore.report

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.estimatescore.data.response.EstimateScoreRes

class EstimateScorePresenter<V: ScoreReportContract.View2>(private val api:IRetrofitKjApi) :BasePresenter<V>(),ScoreReportContract.Presenter<V> {

    override fun loadScoreReport(token: String,esPaperId: String) {
        api.getLastestEstimateScoreInfo(token,esPaperId).subscribeWithView(
            compositeSubscription, mvpView,
            { res-> onScoreLoaded(res) },
            {
                onScoreError(it)
            })
    }

    private fun onScoreLoaded(res: EstimateScoreRes) {
        // A successful response can still carry no data. In that case the response's hqException
        // is reported through onError instead of a report being shown.
        if (res.data!=null) {
            mvpView.showScoreReport(res.data)
        } else {
            mvpView.onError(res.hqException)
        }
    }

    private fun onScoreError(it: Throwable) {
        mvpView.onError(it)
    }

}
