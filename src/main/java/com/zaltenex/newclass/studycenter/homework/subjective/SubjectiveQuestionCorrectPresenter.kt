/*
 * Fetches an AI correction result for a subjective question and streams an AI-generated answer,
 * reporting every outcome back to the attached view. getAiCorrectingResult makes a single request
 * and chooses between the view's success and failure callbacks. getAiCorrectingByStream opens a
 * server-sent event stream with the current account token and forwards each received chunk, then
 * an error or completion. Both calls register their subscriptions with the compositeSubscription
 * inherited from BasePresenter.
 */
package com.zaltenex.newclass.studycenter.homework.subjective

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.kt.subscribeResult
import com.lorlanex.android.platform.kt.subscribeStream
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.repository.sse.SseClient
import com.lorlanex.android.studycenter.repo.AIStreamApi
import com.lorlanex.android.studycenter.repo.SubjectiveApi

/**
 * Description :
 *
 * 主观题纠错presenter
 */
class SubjectiveQuestionCorrectPresenter<V : SubjectiveQuestionCorrectContract.View> @JvmOverloads constructor(private val api: SubjectiveApi, private val iAIStreamApi: AIStreamApi) :
    BasePresenter<V>(),
    SubjectiveQuestionCorrectContract.Presenter<V> {
    override fun onDetach() {
        super.onDetach()
    }

    override fun onAttach(mvpView: V) {
        super.onAttach(mvpView)
    }

    override fun getAiCorrectingResult(
        id: String?,
        orderId: Long,
        categoryId: Long,
        questionId: Long
    ) {
        // The response only counts as a success when the request succeeded, data is present and
        // data.questionId is positive. For example, a successful response whose data has
        // questionId 0 goes to the failure callback with it.hqException.
        api.getAiCorrectingResult(id,orderId, categoryId, questionId).subscribeResult(compositeSubscription, mvpView, onNext = {
            if (it.isSuccessful && it.data != null && it.data!!.questionId > 0){
                // The requested questionId is passed along with the returned data.
                mvpView.onGetAiCorrectingResultSuccess(it.data!!, questionId)
            }else{
                // The order, category and question ids are passed back so the view can tell which
                // question failed.
                mvpView.onGetAiCorrectingResultFailed(orderId, categoryId, questionId, it.hqException)
            }
        }, onError = {
            mvpView.onGetAiCorrectingResultFailed(orderId, categoryId, questionId, it)
        })
    }

    override fun getAiCorrectingByStream(
        orderId: Long,
        categoryId: Long,
        questionId: Long,
        answer: String
    ) {
        // The token is read when this method is called, and the built request is handed to the
        // shared SseClient instance to observe.
        SseClient.getInstance().observe(iAIStreamApi.stream(AccountUtils.getToken(), orderId, categoryId, questionId, answer).request())
            .subscribeStream(compositeSubscription,mvpView,onNext = { result ->
                // "[DONE]" marks the end of the stream and is not shown
                if ("[DONE]" != result){
                    // The view gets one call for each received event, each carrying only that
                    // event's text.
                    mvpView.onGetAnswerByStreamSuccess(orderId, categoryId, result)
                }
            },onError = {
                mvpView.onGetAnswerByStreamFailure(orderId, categoryId, it)
            }, onComplete = {
                mvpView.onGetAnswerByStreamCompleted(orderId, categoryId)
            })
    }

}
