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
     * showDetailError.
     */
    override fun loadDocuments(type: Int, openId: String) {
        val callback = api.createGroup(UserHelper.getAuthorization(), type, openId)
        callback.subscribeToView(compositeSubscription, mvpView, { createActivityGroup(it) }, { onCreateGroupError(it) })
    }

    /**
     * This calls getDocuments for the id. Results go to showDocuments and failures to
     * showActivityError.
     */
    override fun loadActivityDetail(activityId: Long) {
        val callback = api.getDocuments(UserHelper.getAuthorization(), activityId)
        callback.subscribeToView(compositeSubscription, mvpView, { loadDocumentsDetail(it) }, { onActivityDetailError(it) })
    }

    /**
     * This calls getActivityDetail. Results go to showActivityDetail and failures to
     * showDocumentsError.
     */
    override fun loadDocumentsByType(openId: String, type: Int) {
        val callback = api.getActivityDetail(UserHelper.getAuthorization(), openId, type)
        callback.subscribeWithView(compositeSubscription, mvpView, { bindActivityData(it) }
                , { onDocumentsError(it) })
    }

    private fun createActivityGroup(result: CreateGroupRes) {
        if (result.isSuccessful) {
            mvpView.showLoading()
        } else {
            // A non-success response is wrapped in an ApiException carrying the server message, so
            // the view gets the same error path as a thrown failure.
            mvpView.showDetailError(ApiException(result.message))
        }
    }

    private fun onCreateGroupError(e: Throwable) {
        mvpView.showDetailError(e)
    }

    private fun loadDocumentsDetail(result: DocumentsRes) {
        if (result.isSuccessful) {
            mvpView.showDocuments(result.data)
        } else {
            mvpView.showActivityError(ApiException(result.message))
        }
    }

    private fun onActivityDetailError(e: Throwable) {
        mvpView.showActivityError(e)
    }

    private fun bindActivityData(result: ActivityDetailRes) {
        if (result.isSuccessful) {
            mvpView.showActivityDetail(result.data)
        } else {
            mvpView.showDocumentsError(ApiException(result.message))
        }
    }

    private fun onDocumentsError(e: Throwable) {
        mvpView.showDocumentsError(e)
    }
}
