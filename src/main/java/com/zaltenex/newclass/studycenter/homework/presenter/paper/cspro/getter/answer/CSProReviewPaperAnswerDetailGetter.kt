/*
 * Loads a review paper's answer details together with the chapter review report and merges the two
 * into one response. Both requests are started as separate observables and combined with zip. The
 * chapter report is optional: its errors are replaced by an empty response, so only the answer
 * query can fail the stream.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer

import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProReviewReportByChapterRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import io.reactivex.Observable

class CSProReviewPaperAnswerDetailGetter : IPaperAnswerDetailGetter {
    override fun getPaperAnswerDetailObservable(
        key: String?,
        paperRequestBean: CSProPaperGetContract.PaperRequestParams
    ): Observable<PaperQuestionAnswerDetailListRes> {
        val userAnswerId: String? = paperRequestBean.userAnswerId
        val productId: Long = paperRequestBean.productId
        // categoryId is widened to Long to match the report request.
        val categoryId: Long = paperRequestBean.categoryId.toLong()
        val goodsId: Int = paperRequestBean.goodsId
        val chapterId: Long = paperRequestBean.chapterId
        val questionList: List<Long> = paperRequestBean.questionList ?: ArrayList()
        val questionIds = StringUtils2.join(",", questionList)

        val cspro = DataManager.getInstance().csProService
        val paperSolution = StudyCenterRepo.getInstance().getPaperAnswerRepo()
                .queryReviewPaperAnswerDetail(key, userAnswerId, productId, 0, questionIds, 1)
        // Without onErrorResumeNext, a failed report would make zip fail and drop the answer
        // details too.
        val chapterReview = cspro.getChapterReviewReport(key, categoryId, goodsId, productId, chapterId)
                .onErrorResumeNext(Observable.just(CSProReviewReportByChapterRes()))

        // zip waits until both sources emit and pairs their first items, so the result arrives
        // only after the slower request finishes.
        return Observable.zip(paperSolution, chapterReview) { paperQuestionAnswerDetailListRes, csProReviewReportByChapterRes ->
            if (csProReviewReportByChapterRes.data != null && csProReviewReportByChapterRes.isSuccessful) {
                paperQuestionAnswerDetailListRes.reportByChapterBean = csProReviewReportByChapterRes.data
            }
            paperQuestionAnswerDetailListRes
        }
    }
}
