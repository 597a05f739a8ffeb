package com.zaltenex.newclass.assess.presenter

import com.lorlanex.android.platform.mvp.MvpView
import com.velrono.data.server.entity.Homework

/** The admission assessment: its questions, and one submission of the answers. */
interface ChapterContract {

    interface IView : MvpView {
        /** The questions, with the ids of those flagged as major. */
        fun onGetEvaluationQuestionSuccess(list: MutableList<Homework>, hashSet: HashSet<Long>)

        fun onGetEvaluationQuestionFailed(throwable: Throwable)

        fun onGetHomeWorkEmpty()

        fun onSubmitEvaluationQuestionSuccess()

        fun onSubmitEvaluationQuestionFailed(throwable: Throwable)
    }
}
