/*
 * Builds the stream that loads a paper's per-question answer details and, when the request asks
 * for it, attaches submit-compare info to the loaded result. The question ids are joined into one
 * comma-separated string. The user answer id decides which form of the detail request is sent.
 * When compare info is needed, a flatMap runs a second request after the details arrive and stores
 * its data on the same response object before passing it on.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper

import android.text.TextUtils
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.IPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import app.ui.style.AnswerIdParser
import io.reactivex.Observable

/**
 * 考中问试卷答题详情获取类
 */
class StudyCenterPaperAnswerDetailGetter : IPaperAnswerDetailGetter {

    override fun getPaperAnswerDetailObservable(
        openSource: String?,
        paperRequestBean: CSProPaperGetContract.PaperRequestParams
    ): Observable<PaperQuestionAnswerDetailListRes> {
        val paperId = paperRequestBean.paperId
        val productId = paperRequestBean.productId
        val userAnswerId = paperRequestBean.userAnswerId
        val ids = paperRequestBean.questionList
        // A null question list is treated as an empty list, so the join never sees null; for
        // example, ids [101, 202] become "101,202".
        val targetQuestionIds: String = StringUtils2.join(",", ids ?: arrayListOf<Long>())
        // The answer-specific request is used only when userAnswerId is non-empty and
        // AnswerIdParser.parse gives a value above 0; every other case, including an
        // unparsable-looking id that yields 0 or less, takes the generic branch.
        val observable: Observable<PaperQuestionAnswerDetailListRes> =
            if (!TextUtils.isEmpty(userAnswerId) && AnswerIdParser.parse(userAnswerId) > 0) {
                StudyCenterRepo.getInstance().getPaperAnswerRepo()
                    .getPaperQuestionAnswerDetailList(
                        openSource,
                        userAnswerId,
                        productId,
                        0,
                        targetQuestionIds,
                        1
                    )
            } else {
                // Unlike the branch above, this call passes null for both the user answer id and
                // the fourth argument instead of userAnswerId and 0.
                StudyCenterRepo.getInstance().getPaperAnswerRepo()
                    .getPaperQuestionAnswerDetailList(
                        openSource,
                        null,
                        productId,
                        null,
                        targetQuestionIds,
                        1
                    )
            }
        // 获取提交对比信息并附加到答题详情
        if (paperRequestBean.needToGetCompareInfo || paperRequestBean.openType == 5) {
            // The compare request is run with execute() inside the flatMap, so it finishes before
            // the detail list is emitted downstream.
            return observable.flatMap { paperQuestionAnswerDetailList ->
                try {
                    val paperAnswerRepo = StudyCenterRepo.getInstance().getPaperAnswerRepo()
                    val userId = AccountUtils.getUserId()
                    val paperIdString: String = paperId.toString()
                    // Either score is null when data or answerSummary is missing, and it is passed
                    // to the compare request unchanged.
                    val totalScore =
                        paperQuestionAnswerDetailList.data?.answerSummary?.totalScore
                    val userScore =
                        paperQuestionAnswerDetailList.data?.answerSummary?.userScore
                    val compareInfoRes =
                        paperAnswerRepo.getPaperSubmitCompareInfo(
                            userId,
                            paperIdString,
                            userAnswerId,
                            totalScore,
                            userScore
                        ).execute().body()
                    // A null body or null data leads to null being set as the compare info.
                    val compareInfoData = compareInfoRes?.data
                    paperQuestionAnswerDetailList.setPaperSubmitCompareInfoData(compareInfoData)
                } catch (e: Exception) {
                    // Any failure of the compare step is only printed, so the detail list is still
                    // emitted without compare info rather than failing the stream.
                    e.printStackTrace()
                }
                Observable.just(paperQuestionAnswerDetailList)
            }
        }
        return observable
    }

}
