/*
 * Presenter that loads the AI correcting configuration through an injected AiCorrectingApi and
 * reports its flag to the view. The request runs via subscribeWithView on the base
 * compositeSubscription. A successful response that carries data calls
 * onGetAiCorrectingConfigSuccess, while any other response and any request error call
 * onGetAiCorrectingConfigFailed.
 */
package com.zaltenex.newclass.studycenter.homework.subjective

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.AiCorrectingApi

class SubjectiveQuestionCorrectConfigPresenter<V : SubjectiveQuestionCorrectConfigContract.View>(
    private val api: AiCorrectingApi
) : BasePresenter<V>(), SubjectiveQuestionCorrectConfigContract.Presenter<V> {

    override fun getAiCorrectingConfig(subjectId : String?,
                                       questionType : Int,
                                       pageType : Int, idx: Long?, scene: String) {
        subscribeWithView(
            api.getAiCorrectingConfig(
                subjectId,questionType,pageType,idx,scene,
                ),
            compositeSubscription,
            mvpView, { res ->
                if (res.isSuccessful && res.data != null) {
                    mvpView.onGetAiCorrectingConfigSuccess(res.data!!.flag)
                } else {
                    // Unlike the review presenters, this failure path passes the response's own
                    // hqException rather than building an ApiException from the message.
                    mvpView.onGetAiCorrectingConfigFailed(res.hqException)
                }
            }, {
                mvpView.onGetAiCorrectingConfigFailed(it)
            })
    }
}
