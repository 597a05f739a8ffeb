/*
 * Loads the activity list for a category through two chained requests. getWxAppOpenId first
 * resolves an open id for the passport. getAppActivityList then runs with that id, or with null
 * when the first reply is unsuccessful or has no data. The list goes to showActivities, and a
 * rejected reply or a stream error goes to showActivitiesError.
 */
package com.lorlanex.android.tiku.ui.material

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes

internal class ActivityListPresenter<V : MaterialActivityContract.MaterialActivityView>(
    private val api: ITikuApi,
) : BasePresenter<V>(), MaterialActivityContract.MaterialActivityPresenter<V> {

    override fun loadActivities(categoryId: Int, passport: String) {
        val activityObservable = api.getWxAppOpenId(passport)
            .flatMap { wxAppOpenIdRes ->
                if (wxAppOpenIdRes.isSuccessful && wxAppOpenIdRes.data != null) {
                    val openid = wxAppOpenIdRes.data.openid
                    // The open id is toasted only while the view reports itself active, and this
                    // happens before the list request is issued.
                    mvpView.takeIf { it.isActive }?.showToast(openid)
                    api.getAppActivityList(categoryId, passport, openid)
                } else {
                    api.getAppActivityList(categoryId, passport, null)
                }
            }

        subscribeWithView(
            activityObservable,
            compositeSubscription,
            mvpView,
            ::handleActivityList,
            ::handleActivityListError
        )
    }

    private fun handleActivityList(activityListRes: ActivityListRes?) {
        // A null response reaches neither view method.
        activityListRes?.apply {
            if (isSuccessful) {
                mvpView.showActivities(data.list)
            } else {
                mvpView.showActivitiesError(ApiException(message))
            }
        }
    }

    private fun handleActivityListError(t: Throwable) {
        mvpView.showActivitiesError(t)
    }

}
