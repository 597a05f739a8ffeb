/*
 * Sends a finished answer sheet to the server and reports the outcome to the view. submitAnswers
 * builds the submitAnswerCard request and subscribes to it with a loading indicator bound to
 * compositeSubscription and mvpView. The result goes to onSuccess and failures to onError, and
 * each one ends in showSubmitSuccess or showSubmitError.
 */
package com.lorlanex.android.tiku.estimatescore.paper

import com.lorlanex.android.platform.kt.subscribeWithLoading
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.ui.material.data.CreateGroupRes
import account.AccountManager

class AnswerCardSubmitPresenter<V : PaperSubmitContract.View2> constructor(
    private val api: IRetrofitKjApi) : BasePresenter<V>(),
    PaperSubmitContract.Presenter<V> {

    // 提交答题卡
    override fun submitAnswers(
        token: String,
        esPaperId: String,
        index: Int,
        answerJson: String
    ) {
        // The user id is read from AccountManager when the call is made, so it belongs to whoever
        // is logged in at submit time.
        val observable = api.submitAnswerCard(token, answerJson, esPaperId, 1, AccountManager.getInstance().userId.toString())
        observable.subscribeWithLoading(
            compositeSubscription,
            mvpView,
            { s ->
                onSuccess(this@AnswerCardSubmitPresenter, s)
            },
            { e -> onError(this@AnswerCardSubmitPresenter, e) }
        )
    }

    private fun onSuccess (presenter: AnswerCardSubmitPresenter<V>, data: CreateGroupRes) {
        // A response can arrive without a thrown error and still be unsuccessful, and then its
        // hqException goes to the view.
        if (data.isSuccessful) {
            presenter.mvpView.showSubmitSuccess()
        } else {
            presenter.mvpView.showSubmitError(data.hqException)
        }
    }

    private fun onError (presenter: AnswerCardSubmitPresenter<V>, throwable: Throwable) {
        presenter.mvpView.showSubmitError(throwable)
    }

}
