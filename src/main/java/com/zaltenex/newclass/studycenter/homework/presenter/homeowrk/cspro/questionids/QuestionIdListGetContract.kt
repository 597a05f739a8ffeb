/*
 * Declares a presenter call that fetches the question id list for a homework request from a
 * passport and the same HomeworkRequestParams. The view gets the ids, which may be null, or the
 * failure.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.questionids

import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface QuestionIdListGetContract {
    interface View : MvpView {
        fun onGetQuestionIdListSuccess(questionIdList: List<Long>?)

        fun onGetQuestionIdListFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getQuestionIdListIfNeed(passport: String?, requestParams: HomeworkGetContract.HomeworkRequestParams)
    }
}
