/*
 * Passes the arguments unchanged to JApi.submitBrush. An unsuccessful reply is turned into an
 * ApiException carrying the reply's status code and message, and a stream error goes to the same
 * onSubmitFailed. The view therefore has one failure path for both cases.
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import exception.ApiException

/**
 * Sends the sprint's answers; the view must be an [AnswerPresenter.Callback].
 */
class AnswerPresenterImpl<V : MvpView> @JvmOverloads constructor(private val api: JApi = ApiFactory.getInstance().jApi) :
    BasePresenter<V>(), AnswerPresenter<V> {

    override fun submitBrushRecord(token: String, categoryId: Int, techId: Long, submitType: Int,
                                   startTime: Long, endTime: Long, jsonAnswers: String) {
        api.submitBrush(token, categoryId, techId, submitType, startTime, endTime, jsonAnswers)
            .subscribeWithView(compositeSubscription, mvpView, { res ->
                val callback = mvpView as AnswerPresenter.Callback
                // Only the success flag is checked; the reply's body is not read.
                if (res.isSuccessful) {
                    callback.onSubmitRecordSuccess()
                } else {
                    callback.onSubmitFailed(ApiException(res.statusCode, res.message))
                }
            }, { (mvpView as AnswerPresenter.Callback).onSubmitFailed(it) })
    }
}
