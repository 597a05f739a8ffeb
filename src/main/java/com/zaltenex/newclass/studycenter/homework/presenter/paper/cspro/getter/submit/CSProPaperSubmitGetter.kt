/*
 * Submits answers for a paper and then fetches the answer details for the attempt that the submit
 * creates. The submit response supplies the userAnswerId, which is written back into
 * submitPaperParams and used to build the detail request for the injected answer getter. A final
 * map copies both user answer ids from submitPaperParams onto the detail result, so it relies on
 * the write made inside flatMap. A submit result without a user answer id turns into an error.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit

import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.entity.CSProPaperSubmitResult
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.CSProPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.IPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit.CSProSubmitPaperContract
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * The answer getter can be replaced through the constructor; by default a
 * CSProPaperAnswerDetailGetter is used.
 */
class CSProPaperSubmitGetter(val paperAnswerGetter: IPaperAnswerDetailGetter = CSProPaperAnswerDetailGetter()) :
    IPaperSubmitGetter {
    override fun getSubmitPaperObservable(
        token: String?,
        submitPaperParams: CSProSubmitPaperContract.SubmitPaperParams
    ): Observable<PaperQuestionAnswerDetailListRes> {
        val categoryId = submitPaperParams.categoryId
        val paperId = submitPaperParams.paperId
        val productId = submitPaperParams.productId
        val goodsId = submitPaperParams.goodsId
        val questionIds = submitPaperParams.questionIds
        return DataManager.getInstance().csProService.submitAlPaper(
            token,
            1,  // connent
            categoryId,
            paperId,
            submitPaperParams.paperType,
            submitPaperParams.startTime,
            submitPaperParams.endTime,
            submitPaperParams.jsonAnswerList,
            0, //isNeedCompute
            submitPaperParams.source,
            productId,
            goodsId,
            null, //questionAccuracyTrending
            submitPaperParams.pathId,
            submitPaperParams.pathSource,
            submitPaperParams.planDate,
            submitPaperParams.usetime,
            submitPaperParams.chapterConsolidatePaperId
        )
            .map {
                // The 3-second timeout below covers only the submit response. The detail request
                // made in flatMap is downstream of it and is not bounded by that timeout.
                Logger.d(
                    "question",
                    "keepon submit paper" + " success time = " + System.currentTimeMillis()
                )
                it
            }
            .timeout(3L, TimeUnit.SECONDS)
            //根据提交结果中的 userAnswerId 获取答题详情
            .flatMap(object : Function<CSProPaperSubmitResultRes, Observable<PaperQuestionAnswerDetailListRes>> {
                override fun apply(res: CSProPaperSubmitResultRes): Observable<PaperQuestionAnswerDetailListRes> {
                    Logger.d(
                        this,
                        "keepon apply get paper answerId" + " time = " + System.currentTimeMillis()
                    )
                    val data: CSProPaperSubmitResult? = res.data
                    // A null data or an empty userAnswerId means the submit gave no attempt to
                    // read, so the chain fails with an error instead of fetching details.
                    return if (data != null && !TextUtils.isEmpty(data.userAnswerId)) {
                        val userAnswerIdStr = res.data.userAnswerId
                        // Stored here so that the last map can copy it onto the detail result.
                        submitPaperParams.userAnswerIdStr = userAnswerIdStr
                        // The detail request reuses the submitted paper, category and question
                        // ids, and a null productId or goodsId becomes 0.
                        val params = CSProPaperGetContract.PaperRequestParams(
                            paperId,
                            userAnswerIdStr,
                            5,  //paperType
                            questionIds,
                            productId ?: 0L,
                            categoryId,
                            goodsId ?: 0,
                            0L
                        )
                        paperAnswerGetter.getPaperAnswerDetailObservable(token, params)
                    } else {
                        Observable.error(Throwable("获取答题详情失败"))
                    }
                }
            })
            .map {
                // userAnswerIdLong is taken as it already stands on submitPaperParams; only the
                // string id is set within this chain.
                it.userAnswerId = submitPaperParams.userAnswerIdLong
                it.userAnswerIdStr = submitPaperParams.userAnswerIdStr
                it
            }
    }
}
