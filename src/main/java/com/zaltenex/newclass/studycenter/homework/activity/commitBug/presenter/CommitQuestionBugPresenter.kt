/*
 * Sends the status lookup and the bug report through StudyCenterApi. Each reply is routed to
 * exactly one of the view's success or failure callbacks. Server-side failures are turned into
 * ApiException, so the view handles them the same way as transport errors.
 */
package com.zaltenex.newclass.studycenter.homework.activity.commitBug.presenter

import com.velrono.data.server.studycenter.StudyCenterApi
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import exception.ApiException

/**
 * Reads whether a question was already reported and sends a new bug report for it.
 */
class CommitQuestionBugPresenter<V : CommitQuestionBugContract.View>(private val api: StudyCenterApi) :
    BasePresenter<V>(), CommitQuestionBugContract.Presenter<V> {

    override fun getRectifyQuestionStatus(passport: String?, questionId: Long) {
        api.getRectifyQuestionStatus(passport, questionId).subscribeWithView(
            compositeSubscription, mvpView,
            { res ->
                val status = res.data
                // A reply counts as successful only if it is marked successful and carries a
                // status. A successful reply with null data goes to the failure callback.
                if (res.isSuccessful && status != null) {
                    mvpView.onGetRectifyQuestionStatusSuccess(status)
                } else {
                    // The ApiException carries the reply's status code and message, so the view
                    // can show why the request failed.
                    mvpView.onGetRectifyQuestionStatusFailed(ApiException(res.statusCode, res.message))
                }
            },
            { mvpView.onGetRectifyQuestionStatusFailed(it) }
        )
    }

    override fun rectifyQuestion(
        passport: String?,
        questionId: Long,
        source: String?,
        sourceId: String?,
        errorType: String?,
        errorDetail: String?
    ) {
        api.rectifyQuestion(passport, questionId, source, sourceId, errorType, errorDetail).subscribeWithView(
            compositeSubscription, mvpView,
            { res ->
                if (res.isSuccessful) {
                    mvpView.onRectifyQuestionSuccess()
                } else {
                    mvpView.onRectifyQuestionFailed(ApiException(res.statusCode, res.message))
                }
            },
            { mvpView.onRectifyQuestionFailed(it) }
        )
    }
}
