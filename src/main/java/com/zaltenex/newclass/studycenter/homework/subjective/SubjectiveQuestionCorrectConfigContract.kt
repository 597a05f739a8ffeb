/*
 * Declares a contract whose presenter requests the AI-correcting configuration and whose view
 * receives one boolean flag or the error.
 */
package com.zaltenex.newclass.studycenter.homework.subjective

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/** Whether the AI marks the answers to a subjective question. */
interface SubjectiveQuestionCorrectConfigContract {

    interface View : MvpView {
        fun onGetAiCorrectingConfigSuccess(flag: Boolean)

        fun onGetAiCorrectingConfigFailed(throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        /**
         * subjectId and idx may be null; scene may not.
         */
        fun getAiCorrectingConfig(subjectId: String?, questionType: Int, pageType: Int, idx: Long?, scene: String)
    }
}
