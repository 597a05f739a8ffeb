/*
 * Declares the MVP contract for loading a study-centre paper's answer detail. The presenter takes
 * an open source and a PaperRequestParams and exposes the answer and content getters it works
 * with. The view receives either the result or the error.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper

import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.IPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.IPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes

/** A study-centre paper's answer detail together with its questions, as the study-centre screens load it. */
class StudyCenterPaperGetContract {
    interface View : MvpView {
        /**
         * Both results are nullable, so the view must handle either one being missing; openType
         * arrives alongside them.
         */
        fun onGetPaperAnswerDetailSuccess(
            paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes?,
            homeworkListRes: HomeworkListRes?,
            openType: Int
        )

        fun onGetPaperAnswerDetailFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getPaperAnswerDetail(
            openSource: String?,
            paperRequestBean: CSProPaperGetContract.PaperRequestParams
        )

        val paperAnswerGetter: IPaperAnswerDetailGetter

        val paperContentGetter: IPaperContentGetter
    }
}
