/*
 * Sends a reservation request for one estimate paper and reports the outcome to a
 * PaperInfoContract.View2.
 */
package com.lorlanex.android.tiku.estimatescore.categorylist

import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.server.BaseRes
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.estimatescore.paper.PaperInfoContract

class EstimateReservePresenter<V : PaperInfoContract.View2>(
    private val retrofitApi: IRetrofitKjApi
) : BasePresenter<V>(), PaperInfoContract.Presenter<V> {

    override fun loadPaperInfo(token: String, esPaperId: String) {
        val observable = retrofitApi.reserveEstimate(token, esPaperId)
        subscribeToView(
            observable,
            compositeSubscription,
            mvpView,
            { res: BaseRes ->
                if (res.isSuccessful) {
                    // On success, the view receives the esPaperId that was passed in, not data
                    // from the response.
                    mvpView.showInfo(esPaperId)
                } else {
                    // A non-successful response and a thrown error both end in showInfoError,
                    // through different arguments.
                    mvpView.showInfoError(res.hqException)
                }
            },
            { e: Throwable ->
                mvpView.showInfoError(e)
            }
        )
    }
}
