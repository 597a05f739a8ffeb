/*
 * Presenter over two injected services. It fetches a "one case to more" item for a question, and
 * loads and saves the user's log for a question. Every view callback carries the caller's
 * questionId so replies can be matched. Both errors and unsuccessful responses become false or
 * null callbacks, and no exception reaches the view except the throwable passed by
 * getOneCaseToMore.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import com.lorlanex.android.studycenter.repo.ChapterConsolidateRepo
import api.CSProService

class QuestionViewPresenterV2<V : QuestionViewContract.View>(
    private val api: CSProService,
    private val iCSPro7JApi: ChapterConsolidateRepo
) : BasePresenter<V>(), QuestionViewContract.Presenter<V> {

    override fun getOneCaseToMore(
        sessionId: String?,
        questionId: Long,
        courseId: Long,
        paperId: Long,
        excludeQuestionIdList: String
    ) {
        // The question id goes to the service as its decimal string.
        val oneCaseToMoreObservable = iCSPro7JApi.getOneCaseToMore(
            sessionId,
            courseId,
            paperId,
            questionId.toString() + "",
            excludeQuestionIdList
        )
        // A null or empty data list gives a null info. Otherwise, only the first element is passed
        // on. On error, the throwable goes to the view with a null info.
        subscribeWithView(oneCaseToMoreObservable, compositeSubscription, mvpView,
            onNext = {
                val oneCaseToMoreInfo: OneCaseToMoreInfo? = if(it.data == null || it.data.isNullOrEmpty()) {
                    null
                }else {
                    it.data!![0]
                }
                mvpView.onGetOneCaseToMoreCallback(questionId, oneCaseToMoreInfo, null)
            },
            onError = {
                mvpView.onGetOneCaseToMoreCallback(questionId, null, it)
            })
    }

    override fun getUserQuestionLog(questionId: Long) {
        val observable = api.getUserQuestionLog(
            AccountUtils.getSessionId(),
            questionId.toString() + ""
        )
        // An unsuccessful response and a request error give the view the same result: false with
        // null data.
        subscribeWithView(observable, compositeSubscription, mvpView,
            onNext = {
                if (it.isSuccessful) {
                    mvpView.onGetUserQuestionLog(questionId, true, it.data)
                } else {
                    mvpView.onGetUserQuestionLog(questionId, false, null)
                }
            }, onError = {
                mvpView.onGetUserQuestionLog(questionId, false, null)
            })
    }


    override fun saveUserQuestionLog(questionId: Long, content: String?) {
        // Only the session id and content are sent. questionId is used only to tag the callback.
        val observable = api.saveUserQuestionLog(AccountUtils.getSessionId(), content)
        subscribeWithView(observable, compositeSubscription, mvpView,
            onNext = {
                if (it.isSuccessful && it.data) {
                    mvpView.onSaveUserQuestionLog(questionId, true)
                } else {
                    mvpView.onSaveUserQuestionLog(questionId, false)
                }
            },
            onError = {
                mvpView.onSaveUserQuestionLog(questionId, false)
            })
    }
}
