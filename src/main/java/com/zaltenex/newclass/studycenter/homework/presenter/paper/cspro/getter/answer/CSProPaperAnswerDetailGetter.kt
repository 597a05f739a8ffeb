/*
 * Fetches answer details for a regular paper and can attach a score comparison to them. A usable
 * userAnswerId selects the answer-history query; otherwise the full-analysis query runs with no
 * answer id. When comparison is needed, the fetched result is fed into a second, blocking request.
 * That request's data is written onto the same response object before it is emitted.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer

import android.text.TextUtils
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import app.ui.style.AnswerIdParser
import io.reactivex.Observable

class CSProPaperAnswerDetailGetter : IPaperAnswerDetailGetter {
    override fun getPaperAnswerDetailObservable(
        key: String?,
        paperRequestBean: CSProPaperGetContract.PaperRequestParams
    ): Observable<PaperQuestionAnswerDetailListRes> {
        val paperId: Int = paperRequestBean.paperId
        val productId: Long = paperRequestBean.productId
        // userAnswerId stays a nullable String because the history query takes it as text.
        val userAnswerId: String? = paperRequestBean.userAnswerId
        val questionList: List<Long> = paperRequestBean.questionList ?: ArrayList()
        val questionIds = StringUtils2.join(",", questionList)

        val paperGetObservable: Observable<PaperQuestionAnswerDetailListRes> =
            if (!TextUtils.isEmpty(userAnswerId) && AnswerIdParser.parse(userAnswerId) > 0) {
                // 答题历史
                StudyCenterRepo.getInstance().getPaperAnswerRepo().queryPaperAnswerDetail(key, userAnswerId, productId, 0, questionIds, 1)
            } else {
                // 全部解析
                StudyCenterRepo.getInstance().getPaperAnswerRepo().queryPaperAnswerDetail(key, null, productId, null, questionIds, 1)
            }
        // Comparison runs when the caller asks for it or when openType is 5; in every other case
        // the plain query stream is returned.
        if (paperRequestBean.needToGetCompareInfo || paperRequestBean.openType == 5) {
            val compareInfoObservable: Observable<PaperQuestionAnswerDetailListRes> =
                paperGetObservable.flatMap { paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes ->
                    try {
                        // execute() runs synchronously inside flatMap, so the call blocks
                        // whichever thread the query result is delivered on. The user's total and
                        // own score from the answer summary are sent, and either may be null.
                        val compareRes = StudyCenterRepo.getInstance()
                            .getPaperAnswerRepo().submitPaperCompare(
                                AccountUtils.getUserId(),
                                paperId.toString(),
                                key,
                                paperQuestionAnswerDetailListRes.data?.answerSummary?.totalScore,
                                paperQuestionAnswerDetailListRes.data?.answerSummary?.userScore
                            ).execute().body()
                        // The response is mutated in place, so the same object carries both the
                        // answer details and the compare data.
                        paperQuestionAnswerDetailListRes.paperSubmitCompareInfoData =
                            compareRes?.data
                    } catch (e: Exception) {
                        // Any exception leaves paperSubmitCompareInfoData untouched, and the
                        // answer details are still emitted.
                        e.printStackTrace()
                    }
                    Observable.just(paperQuestionAnswerDetailListRes)
                }
            return compareInfoObservable
        }
        return paperGetObservable
    }
}
