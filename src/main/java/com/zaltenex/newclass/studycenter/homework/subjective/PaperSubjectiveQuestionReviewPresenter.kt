/*
 * Presenter that fetches the review detail of subjective questions for a homework or a paper and
 * hands the resulting list to the view. Each method sends the account token and ids through the
 * review API via subscribeWithView. It then calls a context-specific success callback or the
 * shared onGetSubjectiveQuestionReviewDetailFailed. Unlike the status presenter, success here
 * depends only on isSuccessful and not on non-null data.
 */
package com.zaltenex.newclass.studycenter.homework.subjective

import exception.ApiException

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo

class PaperSubjectiveQuestionReviewPresenter<V : PaperSubjectiveQuestionReviewContract.View> : BasePresenter<V>(),
    PaperSubjectiveQuestionReviewContract.Presenter<V> {

    /**
     * lastReadOverAnswerId is passed through as given, with no empty-to-null conversion like the
     * one the status presenter applies.
     */
    override fun getHomeworkSubjectiveQuestionReviewDetail(paperId: Long, homeworkId: Long, lastReadOverAnswerId: String, answerId: Long) {
        subscribeWithView(
            StudyCenterRepo.getInstance().getReviewApi().getHomeworkSubjectiveQuestionReviewDetail(
                AccountUtils.getToken(),
                paperId,
                homeworkId,
                lastReadOverAnswerId
            ),
            compositeSubscription,
            mvpView, { paperSubjectiveQuestionReviewResultRes ->
                if (paperSubjectiveQuestionReviewResultRes.isSuccessful) {
                    // A successful response with null data becomes an empty list, so the success
                    // callback always receives a non-null list.
                    mvpView.onGetHomeworkSubjectiveQuestionReviewDetailSuccess(paperSubjectiveQuestionReviewResultRes.data ?: listOf())
                } else {
                    // This branch runs only when isSuccessful is false, so data may still be
                    // present and the flag in the message can read false.
                    mvpView.onGetSubjectiveQuestionReviewDetailFailed(
                        true,
                        ApiException("${paperSubjectiveQuestionReviewResultRes.message}  data为null：${paperSubjectiveQuestionReviewResultRes.data == null}")
                    )
                }
            }, {
                // Errors raised by the request itself share the failure callback and are likewise
                // flagged true.
                mvpView.onGetSubjectiveQuestionReviewDetailFailed(true, it)
            })
    }

    /**
     * Paper variant of the homework method: it also sends answerId to the paper endpoint and
     * reports through onGetPaperSubjectiveQuestionReviewDetailSuccess.
     */
    override fun getPaperSubjectiveQuestionReviewDetail(paperId: Long, homeworkId: Long, lastReadOverAnswerId: String, answerId: Long) {
        subscribeWithView(
            StudyCenterRepo.getInstance().getReviewApi().getPaperSubjectiveQuestionReviewDetail(
                AccountUtils.getToken(),
                paperId,
                homeworkId,
                lastReadOverAnswerId,
                answerId
            ),
            compositeSubscription,
            mvpView, { paperSubjectiveQuestionReviewResultRes ->
                if (paperSubjectiveQuestionReviewResultRes.isSuccessful) {
                    mvpView.onGetPaperSubjectiveQuestionReviewDetailSuccess(paperSubjectiveQuestionReviewResultRes.data ?: listOf())
                } else {
                    mvpView.onGetSubjectiveQuestionReviewDetailFailed(
                        true,
                        ApiException("${paperSubjectiveQuestionReviewResultRes.message}  data为null：${paperSubjectiveQuestionReviewResultRes.data == null}")
                    )
                }
            }, {
                mvpView.onGetSubjectiveQuestionReviewDetailFailed(true, it)
            })
    }
}
