package com.zaltenex.newclass.studycenter.homework.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import com.velrono.data.server.response.UserQuestionLogRes

/** What a question page loads beside the question: its one-case-to-more practice and the user's answering log. */
interface QuestionViewContract {
    interface View : MvpView {
        /** info null with throwable null: the question has none. */
        fun onGetOneCaseToMoreCallback(questionId: Long, info: OneCaseToMoreInfo?, throwable: Throwable?)

        fun onGetUserQuestionLog(questionId: Long, success: Boolean, logs: List<UserQuestionLogRes.UserQuestionLog>?)

        fun onSaveUserQuestionLog(questionId: Long, success: Boolean)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getOneCaseToMore(sessionId: String?, questionId: Long, courseId: Long, paperId: Long, excludeQuestionIdList: String)

        fun getUserQuestionLog(questionId: Long)

        /** content: the logs as one JSON list. */
        fun saveUserQuestionLog(questionId: Long, content: String?)
    }
}
