package com.zaltenex.newclass.studycenter.homework.subjective

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.response.PaperReportReadOverStatusData

/** Whether the AI has marked the subjective answers of a homework or a paper. */
interface PaperReviewStatusContract {

    interface View : MvpView {
        fun onGetHomeworkAiReviewStatusSuccess(data: PaperReportReadOverStatusData)

        fun onGetPaperAiReviewStatusSuccess(data: PaperReportReadOverStatusData)

        /** [showTip]: whether the screen should tell the user. */
        fun onGetAiReviewStatusFailed(showTip: Boolean, throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getHomeworkAiReviewStatus(paperId: Long, homeworkId: Long, questionId: Long, answerId: String?)

        fun getPaperAiReviewStatus(paperId: Long, homeworkId: Long, questionId: Long, answerId: String?)
    }
}
