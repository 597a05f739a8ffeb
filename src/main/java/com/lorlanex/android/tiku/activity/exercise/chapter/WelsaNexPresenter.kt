/*
 * Requests the user's question count for a tech, mode, question types, category and object, and
 * routes the result to the view. A successful response with data goes to onUserQuestionNumLoaded,
 * and anything else becomes an error.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeWithHandlers
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.welsanex.WelsaNexSelectRes
import com.lorlanex.android.tiku.presenter.ErrorView

class WelsaNexPresenter<V : WelsaNexContract.WelsaNexView>(
    private val jApi: JApi
) : BasePresenter<V>(),
    WelsaNexContract.WelsaNexPresenter<V> {

    override fun getUserQuestionNum(
        token: String,
        techId: Long,
        mode: Int,
        qTypes: String,
        categoryId: Int,
        objId: Long,
        objType: Int
    ) {
        val observable = jApi.getUserQuestionNum(
            token,
            techId,
            mode,
            qTypes,
            categoryId,
            objId,
            objType
        )
        // Both failure paths cast mvpView to ErrorView, so the view must implement it. An
        // unsuccessful response, or one with no data, is wrapped in an ApiException with the
        // response's status code and message.
        observable.subscribeWithHandlers(
            getCompositeSubscription(),
            mvpView,
            { res: WelsaNexSelectRes ->
                if (res.isSuccessful && res.data != null) {
                    (mvpView as WelsaNexContract.WelsaNexView).onUserQuestionNumLoaded(res.data)
                } else {
                    (mvpView as ErrorView).onError(ApiException(res.statusCode, res.message))
                }
            },
            { t: Throwable ->
                (mvpView as ErrorView).onError(t)
            }
        )
    }
}
