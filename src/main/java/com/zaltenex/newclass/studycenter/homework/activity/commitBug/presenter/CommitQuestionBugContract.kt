/*
 * Links the question bug report screen with its presenter. The presenter takes two requests, a
 * status lookup and a report submission, and answers each through a success or failure callback on
 * the View.
 */
package com.zaltenex.newclass.studycenter.homework.activity.commitBug.presenter

import com.velrono.data.server.studycenter.response.RectifyQuestionStatusRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CommitQuestionBugContract {
    interface View : MvpView {
        /**
         * Receives only a non-null status object.
         */
        fun onGetRectifyQuestionStatusSuccess(questionStatus: RectifyQuestionStatusRes.RectifyQuestionStatus)

        /**
         * Gets either a transport error or an ApiException built from an unsuccessful reply.
         */
        fun onGetRectifyQuestionStatusFailed(throwable: Throwable)

        fun onRectifyQuestionSuccess()

        fun onRectifyQuestionFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getRectifyQuestionStatus(passport: String?, questionId: Long)

        fun rectifyQuestion(
            passport: String?,
            questionId: Long,
            source: String?,
            sourceId: String?,
            errorType: String?,
            errorDetail: String?
        )
    }
}
