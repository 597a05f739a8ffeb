/*
 * Requests the areas of a second-level category from JApi for the given passport and passes the
 * outcome to the attached view. A successful response's data goes to showSysAreas, and anything
 * else goes to onError.
 */
package com.lorlanex.android.tiku.ui.dralelor.area

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithState
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes

internal class AreaPresenter<V : SysAreaContract.SysAreaView>(private val jApi: JApi)
    : BasePresenter<V>(), SysAreaContract.SysAreaPresenter<V> {

    override fun loadSysAreas(secondCategoryId: Int, passport: String) {
        subscribeWithState(
            jApi.getMockSysArea(secondCategoryId, passport),
            compositeSubscription,
            mvpView,
            ::handleAreas,
            ::handleAreasError)
    }

    private fun handleAreas(res: MockSysAreaRes) {
        if (res.isSuccessful) {
            mvpView.showSysAreas(res.data)
        } else {
            // Wrapping the server message in ApiException lets the view handle a rejected response
            // and a stream error through the same onError path.
            mvpView.onError(ApiException(res.message))
        }
    }

    private fun handleAreasError(t: Throwable) {
        mvpView.onError(t)
    }

}
