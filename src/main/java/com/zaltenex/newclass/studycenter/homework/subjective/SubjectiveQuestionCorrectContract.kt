package com.zaltenex.newclass.studycenter.homework.subjective

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.response.AiCorrectingResultData

/** The AI marking of a subjective question's answer: the stored result, or the marking as it is written. */
interface SubjectiveQuestionCorrectContract {
    interface View : MvpView {
        fun onGetAiCorrectingResultSuccess(data: AiCorrectingResultData, questionId: Long)

        fun onGetAiCorrectingResultFailed(orderId: Long, categoryId: Long, questionId: Long, throwable: Throwable)

        /** One more piece of the marking being written. */
        fun onGetAnswerByStreamSuccess(orderId: Long, categoryId: Long, text: String)

        fun onGetAnswerByStreamFailure(orderId: Long, categoryId: Long, throwable: Throwable)

        fun onGetAnswerByStreamCompleted(orderId: Long, categoryId: Long)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getAiCorrectingResult(id: String?, orderId: Long, categoryId: Long, questionId: Long)

        fun getAiCorrectingByStream(orderId: Long, categoryId: Long, questionId: Long, answer: String)
    }
}
