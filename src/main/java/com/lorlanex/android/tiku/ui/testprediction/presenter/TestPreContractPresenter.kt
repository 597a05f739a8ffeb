/*
 * Requests the test prediction for a category and routes the outcome to the view, passing the
 * category id back on both success and failure so the view can tell replies apart.
 */
package com.lorlanex.android.tiku.ui.testprediction.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi

class TestPreContractPresenter<V : TestPreContract.View>(private val japi: JApi)
    : BasePresenter<V>(), TestPreContract.Presenter<V> {

    override fun getTestPrediction(token: String, categoryId: Int) {
        val observable = japi.getTestPrediction(token, categoryId)
        observable.subscribeWithView(compositeSubscription, mvpView, { res ->
            if (res.isSuccessful && res.data != null) {
                mvpView.onGetTestPredictionSuccess(categoryId, res.data)
            } else {
                // A non-successful reply, or one with null data, counts as a failure and carries
                // the response's own exception.
                mvpView.onGetTestPredictionFailed(categoryId, res.hqException)
            }
        }, { t ->
            mvpView.onGetTestPredictionFailed(categoryId, t)
        })
    }

}
