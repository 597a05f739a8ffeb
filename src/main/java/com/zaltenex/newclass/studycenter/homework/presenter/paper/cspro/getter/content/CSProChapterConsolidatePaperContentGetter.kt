/*
 * Loads a paper's content and, when it has data, attaches chapter-consolidate info from a second
 * request to it as extend information. The extra request runs synchronously inside map, so it
 * blocks the thread on which the paper content arrives. If that request fails or returns an empty
 * body, the content passes on unchanged.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content

import com.velrono.data.DataManager
import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate.ChapterConsolidatePaperInfoRes
import com.lorlanex.android.studycenter.repo.StudyCenterRepo

import io.reactivex.Observable

/**
 * 章节演练试卷
 */
class CSProChapterConsolidatePaperContentGetter : IPaperContentGetter {
    /**
     * 获取试卷内容
     * @param paperRequestParams
     */
    override fun getPaperContentObservable(
        token: String?,
        paperRequestParams: CSProPaperGetContract.PaperRequestParams
    ): Observable<PaperContentRes> {
        return DataManager.getInstance().paperService.getPaperContent(
            paperRequestParams.paperId,
            token
        ).map { input ->
            //核心思路是：数据和原来一样，额外取一部分值设置到 extendInformation
            if (input.data != null) {
                try {
                    // The extra request uses the token and the same paperId, categoryId and
                    // productId as the content request.
                    val execute: ChapterConsolidatePaperInfoRes? =
                        StudyCenterRepo.getInstance().getPaperAnswerRepo().getChapterConsolidatePaper(token, paperRequestParams.paperId, paperRequestParams.categoryId, paperRequestParams.productId).execute().body()
                    if (execute != null) {
                        val data: ChapterConsolidatePaperInfoRes.ChapterConsolidatePaperInfo? = execute.data
                        if (data != null) {
                            input.setExtendInformation(data)
                        }
                    }

                } catch (e: Exception) {
                    // Any exception from the extra request is only printed, so the paper still
                    // emits, just without extend information.
                    e.printStackTrace()
                }
            }
            input
        }
    }
}
