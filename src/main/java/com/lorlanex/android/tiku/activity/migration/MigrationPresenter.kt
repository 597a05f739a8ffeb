/*
 * Runs the migration sync request for the migration screen and turns its outcome into a view
 * callback. The subscription is tied to the presenter's composite subscription and the attached
 * view.
 */
package com.lorlanex.android.tiku.activity.migration

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.migration.MigrationRes
import exception.ApiException

open class MigrationPresenter<V : MigrationContract.View2>(private val api: JApi) : BasePresenter<V>(), MigrationContract.Presenter<V> {


    private fun onSyncSuccess(res: MigrationRes) {

        // A response that passes the transport check but lacks data or a success flag is still
        // reported as an error, using the server message.
        if (res.isSuccessful() && res.data != null && res.data.isSuccess) {
            mvpView.onDataMigrationSuccess(true)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun onSyncError(t: Throwable) {
        mvpView.onError(t)
    }


    override fun syncData(passport: String) {
        subscribeWithView(api.syncData(passport)
            , getCompositeSubscription()
            , mvpView
            , { onSyncSuccess(it) }
            , { onSyncError(it) }
        )
    }
}
