/*
 * Loads the profile choice lists of the kinds asked for and hands them, or the error, to the view
 * with the refresh flag.
 */
package com.lorlanex.android.account.presenter

import com.lorlanex.android.account.repo.AccountRepository
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import exception.ApiException

/**
 * Loads the profile choice lists for the signed-in user's guide from the account service.
 */
class UserInfoPresenter<V : UserInfoContract.View2> : BasePresenter<V>(), UserInfoContract.Presenter<V> {

    override fun getUserInfoDic(types: IntArray, refresh: Boolean) {
        // Types go comma-joined, e.g. [2, 3] as "2,3". A reply counts only if successful with
        // data; otherwise its message becomes an ApiException, and request errors also reach
        // onLoadError.
        subscribeWithView(
            AccountRepository.getInstance().getAccountApi().getUserInfoDic(types.joinToString(",")),
            compositeSubscription,
            mvpView,
            { res ->
                if (res.isSuccessful && res.data != null) {
                    mvpView.onUserInfoDicLoaded(res.data, refresh)
                } else {
                    mvpView.onLoadError(ApiException(res.message), refresh)
                }
            },
            { mvpView.onLoadError(it, refresh) },
            refresh
        )
    }
}
