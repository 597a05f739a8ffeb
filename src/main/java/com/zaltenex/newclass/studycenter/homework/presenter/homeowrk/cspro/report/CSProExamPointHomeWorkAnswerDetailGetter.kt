/*
 * Builds the answer-detail stream for an exam-point report by running three requests at once and
 * attaching study-plan data to the answer detail. Only the answer-detail request can fail the
 * result. The study-resource and low-flag requests fall back to empty response objects on error.
 * pathId, fixed at construction, is passed to the study-resource request, and passport is not
 * used.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report

import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProStudyResourceResV2
import com.velrono.data.server.cspro.v7.exampoint.ExamPointInfo
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.account.util.AccountUtils
import com.velrono.data.server.response.BooleanRes
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

class CSProExamPointHomeWorkAnswerDetailGetter(
    val pathId: Long
) : IHomeWorkAnswerDetailGetter {

    override fun getHomeworkAnswerDetailObservable(
        passport: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<HomeworkAnswerDetailRes> {
        // The answer ids must already be set in the params, because the !! below throws a
        // NullPointerException when they are null.
        val answerIdsStr = requestParams.getAnswerIdsStr()
        val categoryId = requestParams.getCategoryId()
        val goodsId = requestParams.getGoodsId()
        val productId = requestParams.getProductId()
        val fromSubmit = requestParams.getFromSubmit()
        // A productId of zero or less is sent as null, so a params object with productId 0
        // requests details without a product filter.
        val observable = DataManager.getInstance().getServerApi().getDetailByAnswerIdListV2(
            AccountUtils.getAuthorization(),
            answerIdsStr!!,
            categoryId,
            if (productId > 0) productId else null,
            1
        )
        Logger.info(this, "keepon getHomeworkAnswerDetailObservable ")
        val resourceInfoResObservable: Observable<CSProStudyResourceResV2> = DataManager.getInstance()
            .getServerApi()
            .getCSProStudyResourceV2(AccountUtils.getAuthorization(), categoryId.toLong(), pathId, productId)
            .onErrorResumeNext(Observable.just(CSProStudyResourceResV2()))
        val studyPlanResObservable: Observable<BooleanRes> =
            StudyCenterRepo.Companion.getInstance().getChapterConsolidateRepo()
                .getLowFlag(AccountUtils.getAuthorization(), goodsId, productId, null)
                .onErrorResumeNext(Observable.just(BooleanRes()))

        // zip waits for one item from each of the three sources before combining them.
        // ExamPointInfo is attached only when both the answer data and the study plan detail are
        // non-null; otherwise answerRes passes through unchanged.
        val result = Observable.zip(
            observable,
            resourceInfoResObservable,
            studyPlanResObservable,
        ) { answerRes: HomeworkAnswerDetailRes, resourceInfoRes: CSProStudyResourceResV2, studyPlanRes: BooleanRes ->
            if (answerRes.data != null && resourceInfoRes.getStudyPlanDetail() != null) {
                // This changes answerRes.data in place, and studyPlanRes.data may come from the
                // empty fallback response.
                answerRes.data.examPointInfo = ExamPointInfo(
                    resourceInfoRes.getStudyPlanDetail(),
                    requestParams.getFromSubmit(),
                    studyPlanRes.data
                )
            }
            answerRes
        }
        return result
    }
}
