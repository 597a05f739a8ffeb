package com.zaltenex.newclass.studycenter.homework.subjective

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.velrono.data.server.entity.PaperSubjectiveQuestionReviewResultData

/** What the review of the subjective answers of a homework or a paper found. */
interface PaperSubjectiveQuestionReviewContract {

    interface View : MvpView {
        fun onGetHomeworkSubjectiveQuestionReviewDetailSuccess(data: List<PaperSubjectiveQuestionReviewResultData>)

        fun onGetPaperSubjectiveQuestionReviewDetailSuccess(data: List<PaperSubjectiveQuestionReviewResultData>)

        /** [showTip]: whether the screen should tell the user. */
        fun onGetSubjectiveQuestionReviewDetailFailed(showTip: Boolean, throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getHomeworkSubjectiveQuestionReviewDetail(paperId: Long, homeworkId: Long, lastReadOverAnswerId: String, answerId: Long)

        fun getPaperSubjectiveQuestionReviewDetail(paperId: Long, homeworkId: Long, lastReadOverAnswerId: String, answerId: Long)
    }
}
