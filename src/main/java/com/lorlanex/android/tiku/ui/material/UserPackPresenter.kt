/*
 * Loads the user's packs by first resolving an open id with getWxAppOpenId and then calling
 * getUserPack with it. Unlike the activity list, no pack request is made without an open id. Both
 * paths end in handleUserPack, which sends the data to showUserPacks or an ApiException to
 * onError.
 */
package com.lorlanex.android.tiku.ui.material

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithState
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.server.entity.Status
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.ui.material.data.UserPackRes
import io.reactivex.Observable

internal class UserPackPresenter<V : MaterialPackContract.MaterialPackView>(
    private val api: ITikuApi
) : BasePresenter<V>(), MaterialPackContract.MaterialPackPresenter<V> {

    override fun loadUserPacks(passport: String) {
        val packsObservable = api.getWxAppOpenId(passport)
            .flatMap { wxAppOpenIdRes ->
                if (wxAppOpenIdRes.isSuccessful && wxAppOpenIdRes.data != null) {
                    val openid = wxAppOpenIdRes.data.openid
                    api.getUserPack(passport, openid)
                } else {
                    // Without a usable open id, a locally built response with status code 0 is
                    // emitted instead, so the subscriber still receives exactly one result.
                    val res = UserPackRes()
                    res.mStatus = Status().apply { code = 0 }
                    Observable.just(res)
                }
            }

        subscribeWithState(
            packsObservable,
            compositeSubscription,
            mvpView,
            ::handleUserPack,
            ::handleUserPackError
        )
    }

    private fun handleUserPack(res: UserPackRes) {
        if (res.isSuccessful) {
            mvpView.showUserPacks(res.data)
        } else {
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun handleUserPackError(t: Throwable) {
        mvpView.onError(t)
    }
}
