/*
 * Requests one PK report by id for a token and pushes the outcome to the view. The request is
 * subscribed with the presenter's compositeSubscription and view, and request errors go straight
 * to onError.
 */
package app.pk

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeResult
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.brush.UserPkReportRes

class UserPkReportPresenter(jApi: JApi) : BasePresenter<UserPkReportContract.View>(), UserPkReportContract.Presenter {
    private val api: JApi = jApi

    override fun getUserPkReport(token: String, reportId: Long) {
        api.getUserPkReport(token, reportId).subscribeResult(compositeSubscription, mvpView, {
            onUserPkReportResult(it)
        }, {
            onUserPkReportError(it)
        })
    }

    /**
     * Data is shown only when the reply is successful and carries data. Otherwise the reply's
     * message is wrapped in an ApiException.
     */
    private fun onUserPkReportResult(res: UserPkReportRes) = if (res.isSuccessful && res.data != null) {
        mvpView.showUserPkReport(userPkReport = res.data)
    } else {
        mvpView.onError(ApiException(res.message))
    }

    private fun onUserPkReportError(e: Throwable) = mvpView.onError(e)
}
