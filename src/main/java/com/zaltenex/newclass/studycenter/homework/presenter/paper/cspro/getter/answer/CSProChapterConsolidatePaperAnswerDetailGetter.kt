/*
 * Builds the answer-detail stream for a chapter consolidation paper. It turns the request params
 * into repository arguments, fetches through the chapter consolidate repo, and maps the server
 * result into a PaperQuestionAnswerDetailListRes. The per-question answer map comes from the flat
 * summary list when one is present. Otherwise it is assembled from the questions nested in the
 * knowledge groups.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer

import com.velrono.data.server.entity.PaperQuestionAnswerDetailList
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.studycenter.repo.CSProChapterConsolidateRepo
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

class CSProChapterConsolidatePaperAnswerDetailGetter : IPaperAnswerDetailGetter {
    override fun getPaperAnswerDetailObservable(
        key: String?,
        paperRequestBean: CSProPaperGetContract.PaperRequestParams
    ): Observable<PaperQuestionAnswerDetailListRes> {
        Logger.log(this, "keepon getPaperAnswerDetailObservable paperRequestBean=$paperRequestBean")

        // paperId and categoryId are widened to Long for the repository call; productId is already
        // a Long.
        val paperId: Long = paperRequestBean.paperId.toLong()
        val categoryId: Long = paperRequestBean.categoryId.toLong()
        val productId: Long = paperRequestBean.productId
        // A null, empty or non-numeric answer id becomes 0.
        val userAnswerId: Long = paperRequestBean.userAnswerId?.toLongOrNull() ?: 0L
        // A null question list is treated as empty before it is joined with a comma separator into
        // one id string.
        val questionList: List<Long> = paperRequestBean.questionList ?: ArrayList()
        val questionIds = StringUtils2.join(",", questionList)

        val repository: CSProChapterConsolidateRepo =
            StudyCenterRepo.getInstance().getChapterConsolidateRepo()

        return repository.fetchPaperAnswerDetail(
            key,
            paperId,
            userAnswerId,
            categoryId,
            productId,
            questionIds,
        ).map { res ->
            val resExt = PaperQuestionAnswerDetailListRes()
            val data = PaperQuestionAnswerDetailList()
            // The safe call makes the check true only when data exists and its summary list is
            // non-empty, which is why the !! on the next line cannot hit null.
            if (!res.data?.allUserAnswerSumList.isNullOrEmpty()) {
                data.userAnswerDetailList = res.data!!.allUserAnswerSumList
            } else {
                // Fall back to collecting the per-question answer summaries from the knowledge groups
                val userAnswerDetailList = hashMapOf<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>()
                res.data?.knowledgeGroupList?.forEach {
                    it.knowledgeGroupQuestionList?.forEach {
                        // Null question entries and questions without an answer summary are
                        // skipped and get no key.
                        if (it?.userAnswerSum != null) {
                            userAnswerDetailList.put(it.questionId.toString(), it.userAnswerSum!!)
                        }
                    }
                }
                data.userAnswerDetailList = userAnswerDetailList
                Logger.log(this, "keepon getPaperAnswerDetailObservable map=$userAnswerDetailList")
            }
            // The raw server data is kept as extendInformation, so callers can still read the
            // knowledge groups alongside the normalized map.
            resExt.extendInformation = res.data
            resExt.data = data
            return@map resExt
        }
    }
}
