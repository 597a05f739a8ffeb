/*
 * Fetches a chapter review paper from the CS pro service instead of the generic paper content
 * request, using the category, product and paper ids from the request params.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content

import com.velrono.data.DataManager
import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract

import io.reactivex.Observable

/**
 * 章节回顾试卷
 */
class CSProReviewPaperContentGetter : IPaperContentGetter {
    /**
     * 获取试卷内容
     * @param paperRequestParams
     */
    override fun getPaperContentObservable(
        token: String?,
        paperRequestParams: CSProPaperGetContract.PaperRequestParams
    ): Observable<PaperContentRes> {
        val paperId = paperRequestParams.paperId
        val categoryId = paperRequestParams.categoryId
        val productId = paperRequestParams.productId
        // categoryId and paperId are converted with toLong for this service call, while productId
        // is passed as it stands.
        return DataManager.getInstance().csProService.getChapterReviewPaper(token, categoryId.toLong(), productId, paperId.toLong())
    }
}
