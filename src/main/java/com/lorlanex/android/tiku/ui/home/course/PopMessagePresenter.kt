/*
 * Extends the countdown presenter with loading of pop-up messages for a second category and
 * passport. It uses the data layer's message API, not the injected JApi. Messages reach the view
 * only when the presenter is active, the response succeeded and the list is non-empty. Failures
 * are only logged, so the view never receives an error from this call.
 */
package com.lorlanex.android.tiku.ui.home.course

import com.velrono.data.DataApiFactory
import com.velrono.data.server.msgcenter.MessageListRes
import com.lorlanex.android.platform.kt.subscribeResponse
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.home.index.HomeContract
import com.yy.android.educommon.log.Logger

class PopMessagePresenter<V : HomeContract.View>(private val jApi: JApi) :
    CountDownPresenter<V>(jApi),
    HomeContract.Presenter<V> {

    override fun loadPopMessages(secondCategoryId: Long, passport: String) {
        DataApiFactory.getInstance().messageApi.getPopMsgList(secondCategoryId, passport).subscribeResponse(
            compositeSubscription,
            mvpView,
            { result: MessageListRes ->
                if (isActive && result.isSuccessful) {
                    if (result.data != null && result.data.size > 0) {
                        mvpView.showPopMessages(result.data)
                    }
                }
            }
        ) { throwable: Throwable ->
            Logger.e(
                this@PopMessagePresenter,
                "HomeFragmentPresenter  getPopMsgList ",
                throwable
            )
        }
    }

}
