/*
 * Presenter that asks the review API for the AI review status of one question, in either a
 * homework or a paper context, and forwards the outcome to the attached view. Both methods share
 * one shape. They build the request with the current account token and run it through
 * subscribeWithView with the base presenter's compositeSubscription. A usable response then goes
 * to a context-specific success callback, and anything else goes to the shared
 * onGetAiReviewStatusFailed.
 */
package com.zaltenex.newclass.studycenter.homework.subjective

import android.text.TextUtils

import exception.ApiException

import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo

class PaperReviewStatusPresenter<V : PaperReviewStatusContract.View> : BasePresenter<V>(),
    PaperReviewStatusContract.Presenter<V> {

    /**
     * TextUtils.isEmpty is true for both null and "", so an empty answerId reaches the API as
     * null, the same as a missing one.
     */
    override fun getHomeworkAiReviewStatus(paperId: Long, homeworkId: Long, questionId: Long, answerId: String?) {
        subscribeWithView(
            StudyCenterRepo.getInstance().getReviewApi().getHomeworkAiReviewStatus(
                AccountUtils.getToken(),
                paperId,
                homeworkId,
                questionId,
                if(TextUtils.isEmpty(answerId)) null else answerId
            ),
            compositeSubscription,
            mvpView, { paperReportReadOverStatusRes ->
                if (paperReportReadOverStatusRes.isSuccessful && paperReportReadOverStatusRes.data != null) {
                    mvpView.onGetHomeworkAiReviewStatusSuccess(paperReportReadOverStatusRes.data!!)
                } else {
                    // A response is usable only when it is successful and its data is non-null.
                    // Otherwise the server message and a data-is-null flag are wrapped in an
                    // ApiException; a message "x" with null data gives "x  data为null：true".
                    mvpView.onGetAiReviewStatusFailed(
                        true,
                        ApiException("${paperReportReadOverStatusRes.message}  data为null：${paperReportReadOverStatusRes.data == null}")
                    )
                }
            }, {
                // Errors raised by the request itself reach the same failure callback, also
                // flagged true.
                mvpView.onGetAiReviewStatusFailed(true, it)
            })
    }

    /**
     * Same flow as getHomeworkAiReviewStatus, but it calls the paper endpoint and reports through
     * onGetPaperAiReviewStatusSuccess.
     */
    override fun getPaperAiReviewStatus(paperId: Long, homeworkId: Long, questionId: Long, answerId: String?) {
        subscribeWithView(
            StudyCenterRepo.getInstance().getReviewApi().getPaperAiReviewStatus(
                AccountUtils.getToken(),
                paperId,
                homeworkId,
                questionId,
                if(TextUtils.isEmpty(answerId)) null else answerId
            ),
            compositeSubscription,
            mvpView, { paperReportReadOverStatusRes ->
                if (paperReportReadOverStatusRes.isSuccessful && paperReportReadOverStatusRes.data != null) {
                    mvpView.onGetPaperAiReviewStatusSuccess(paperReportReadOverStatusRes.data!!)
                } else {
                    mvpView.onGetAiReviewStatusFailed(
                        true,
                        ApiException("${paperReportReadOverStatusRes.message}  data为null：${paperReportReadOverStatusRes.data == null}")
                    )
                }
            }, {
                mvpView.onGetAiReviewStatusFailed(true, it)
            })
    }
}
