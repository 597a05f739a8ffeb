/*
 * Requests a user's PK info for a token and entrance type and pushes the outcome to the view. The
 * request is subscribed with the presenter's compositeSubscription and view. Replies either reach
 * showUserPkInfo or are turned into onError calls.
 */
package app.pk

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeResult
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.brush.UserPkInfoRes

class UserPkInfoPresenter(jApi: JApi) : BasePresenter<UserPkInfoContract.View>(), UserPkInfoContract.Presenter {
    private val api: JApi = jApi

    override fun loadUserPkInfo(token: String, entranceType: Int) {
        api.getUserPkInfo(token, entranceType).subscribeResult(compositeSubscription, mvpView, {
            onUserPkInfoResult(it)
        }, {
            onUserPkInfoError(it)
        })
    }

    /**
     * Data is shown only when the reply is successful and carries data. Otherwise the reply's
     * message is wrapped in an ApiException.
     */
    private fun onUserPkInfoResult(res: UserPkInfoRes) = if (res.isSuccessful && res.data != null) {
        mvpView.showUserPkInfo(userPkInfo = res.data)
    } else {
        mvpView.onError(ApiException(res.message))
    }

    private fun onUserPkInfoError(e: Throwable) = mvpView.onError(e)
}
