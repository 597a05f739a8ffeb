/*
 * Drives the material detail screen through three independent API calls: group creation, the
 * pack's document list and the activity detail. Each response is checked with isSuccessful. A
 * failed response is turned into an ApiException carrying the server message and sent to the same
 * view method that receives transport errors, so the view sees a single error path per request.
 */
package com.lorlanex.android.tiku.ui.material

import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes
import com.lorlanex.android.tiku.ui.material.data.CreateGroupRes
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes
import com.lorlanex.android.tiku.utils.UserHelper
import exception.ApiException

class MaterialDetailPresenter<V : MaterialDetailContract.MaterialDetailView>(private val api: ITikuApi)
    : BasePresenter<V>(), MaterialDetailContract.MaterialDetailPresenter<V> {
    /**
     * This calls createGroup. Success only asks the view to show loading, and any failure goes to
     * showCreateGroupError.
     */
    override fun createGroup(activityId: Int, openId: String) {
        val callback = api.createGroup(UserHelper.getAuthorization(), activityId, openId)
        callback.subscribeToView(compositeSubscription, mvpView, { createActivityGroup(it) }, { onCreateGroupError(it) })
    }

    /**
     * This calls getDocuments for the id. Results go to showDocuments and failures to
     * showDocumentsError.
     */
    override fun loadDocuments(packId: Long) {
        val callback = api.getDocuments(UserHelper.getAuthorization(), packId)
        callback.subscribeToView(compositeSubscription, mvpView, { loadDocumentsDetail(it) }, { onDocumentsError(it) })
    }

    /**
     * This calls getActivityDetail. Results go to showActivityDetail and failures to
     * showActivityError.
     */
    override fun loadActivityDetail(openId: String, activityId: Int) {
        val callback = api.getActivityDetail(UserHelper.getAuthorization(), openId, activityId)
        callback.subscribeWithView(compositeSubscription, mvpView, { bindActivityData(it) }
                , { onActivityDetailError(it) })
    }

    private fun createActivityGroup(result: CreateGroupRes) {
        if (result.isSuccessful) {
            mvpView.showLoading()
        } else {
            // Wrapping result.message in ApiException lets a server-side refusal reach
            // showCreateGroupError in the same Throwable form as a network failure.
            mvpView.showCreateGroupError(ApiException(result.message))
        }
    }

    private fun onCreateGroupError(e: Throwable) {
        mvpView.showCreateGroupError(e)
    }

    /**
     * Hands result.data to the view as is, without checking whether it is empty.
     */
    private fun loadDocumentsDetail(result: DocumentsRes) {
        if (result.isSuccessful) {
            mvpView.showDocuments(result.data)
        } else {
            mvpView.showDocumentsError(ApiException(result.message))
        }
    }

    private fun onDocumentsError(e: Throwable) {
        mvpView.showDocumentsError(e)
    }

    private fun bindActivityData(result: ActivityDetailRes) {
        if (result.isSuccessful) {
            mvpView.showActivityDetail(result.data)
        } else {
            mvpView.showActivityError(ApiException(result.message))
        }
    }

    private fun onActivityDetailError(e: Throwable) {
        mvpView.showActivityError(e)
    }
}
