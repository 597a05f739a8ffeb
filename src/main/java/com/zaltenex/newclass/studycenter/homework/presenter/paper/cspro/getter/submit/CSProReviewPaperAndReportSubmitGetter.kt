/*
 * Submits a chapter review paper and then attaches the chapter review report to the answer details
 * that the submit returns. The submit and the detail fetch are delegated. The report request is
 * only subscribed inside concatMap, once an answer-detail result arrives, so a failed submit never
 * requests the report.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit

import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProReviewReportByChapterRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit.CSProSubmitPaperContract
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 章节回顾提交获取
 */
class CSProReviewPaperAndReportSubmitGetter : IPaperSubmitGetter {

    override fun getSubmitPaperObservable(
        token: String?,
        submitPaperParams: CSProSubmitPaperContract.SubmitPaperParams
    ): Observable<PaperQuestionAnswerDetailListRes> {
        // A new CSProPaperSubmitGetter with the default answer getter is used, so errors from its
        // submit, timeout or detail request pass through concatMap and fail the result.
        val submitPaperObservable = CSProPaperSubmitGetter().getSubmitPaperObservable(token, submitPaperParams)
        // The report is requested with categoryId as a long, and with goodsId and productId set to
        // 0 when they are null.
        val reportObservable: Observable<CSProReviewReportByChapterRes> =
            DataManager.getInstance().csProService.getChapterReviewReport(
                token,
                submitPaperParams.categoryId.toLong(),
                submitPaperParams.goodsId ?: 0,
                submitPaperParams.productId ?: 0L,
                submitPaperParams.chapterId
            ).onErrorResumeNext(Function<Throwable, Observable<CSProReviewReportByChapterRes>> {
                // A failed report becomes a default response, so a report error never fails the
                // submission and the answer details still emit.
                Observable.just(CSProReviewReportByChapterRes())
            })

        // concatMap subscribes to the report after each answer-detail result and keeps the results
        // in submit order.
        return submitPaperObservable.concatMap(
            Function<PaperQuestionAnswerDetailListRes, Observable<PaperQuestionAnswerDetailListRes>> { answerDetailRes ->
                reportObservable.map { reportRes ->
                val reportByChapterBean = reportRes.data
                // When the report is empty, answerDetailRes keeps whatever reportByChapterBean it
                // already had.
                if (reportByChapterBean != null) {
                    answerDetailRes.reportByChapterBean = reportByChapterBean
                }
                answerDetailRes
                }
            })

    }
}
