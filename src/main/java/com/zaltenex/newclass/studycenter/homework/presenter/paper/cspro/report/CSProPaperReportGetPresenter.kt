/*
 * Loads what a paper report screen needs, the answer detail and the paper content, and sends them
 * to the view as one success callback or one failure callback. When the request asks for content
 * first, the content fetch runs before the answer fetch, because the answer request needs the
 * question ids taken from the content. Otherwise both fetches run at the same time on the IO
 * scheduler and are zipped together. In both paths the answer detail takes the paper title from
 * the content, and the content becomes a homework list that is paired with it.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.report

import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.getHomeworkListResByPaperContent
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.CSProPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.IPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.CSProPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.IPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate.ChapterConsolidatePaperInfoRes
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

open class CSProPaperReportGetPresenter<V : CSProPaperReportGetContract.View> @JvmOverloads constructor(
    override val paperAnswerGetter: IPaperAnswerDetailGetter = CSProPaperAnswerDetailGetter(),
    override val paperContentGetter: IPaperContentGetter = CSProPaperContentGetter()
) : BasePresenter<V>(), CSProPaperReportGetContract.Presenter<V> {

    override fun getPaperAnswerDetail(
        taskMsg: String?,
        paperRequestBean: CSProPaperGetContract.PaperRequestParams
    ) {
        val paperId = paperRequestBean.paperId
        val userAnswerId = paperRequestBean.userAnswerId
        // This flag picks the sequential path or the parallel zip path below.
        val loadPaperContentFirst = paperRequestBean.loadPaperContentFirst
        Logger.log(this, "keepon getPaperAnswerDetail loadPaperContentFirst=${loadPaperContentFirst} ")
        if (loadPaperContentFirst) {
            //获取试卷 题目答案记录和试卷题目
            paperContentGetter.getPaperContentObservable(taskMsg, paperRequestBean).flatMap { paperContentRes ->
                val questionIdList = paperContentRes.data?.questionIdList ?: arrayListOf()
                // If the content has no data or no id list, the ids start from a new empty list.
                // Otherwise the list inside the response is the one extended below.
                val extraData = paperContentRes.extendInformation
                // For chapter-consolidation papers, the extra question ids are added after the
                // paper's own ids. For example, content ids [1, 2] plus extra ids [3] give [1, 2,
                // 3].
                if (extraData is ChapterConsolidatePaperInfoRes.ChapterConsolidatePaperInfo) {
                    val extraQuestionIds = extraData.questionIdList
                    questionIdList.addAll(extraQuestionIds)
                }
                // The answer request has to be built after this assignment, because it reads the
                // question list from this same request bean.
                paperRequestBean.questionList = questionIdList
                paperAnswerGetter.getPaperAnswerDetailObservable(taskMsg, paperRequestBean)
                        .subscribeOn(Schedulers.io())
                        .concatMap { paperAnswerDetailRes: PaperQuestionAnswerDetailListRes ->
                            paperAnswerDetailRes.paperTitle = paperContentRes.data?.paper_info?.title
                            // Each answer emission becomes exactly one pair. The title stays null
                            // when the content has no data or no paper info.
                            Observable.just(
                                Pair(
                                    paperAnswerDetailRes,
                                    paperContentRes.getHomeworkListResByPaperContent(
                                        taskMsg,
                                        paperId,
                                        userAnswerId
                                    )
                                )
                            )
                        }
            }.subscribeToView(compositeSubscription, mvpView, { (paperAnswerDetailRes, homeworkListRes) ->
                mvpView.onGetPaperAnswerDetailSuccess(
                    paperAnswerDetailRes,
                    homeworkListRes,
                    paperRequestBean.openType
                )
            }, { throwable ->
                mvpView.onGetPaperAnswerDetailFailed(throwable)
            }, true)
        } else {
            // Nothing starts here; the request only runs when zip subscribes to it. subscribeOn
            // lets this request and the content request run in parallel on IO threads.
            val paperAnswerRes = paperAnswerGetter.getPaperAnswerDetailObservable(taskMsg, paperRequestBean)
                    .subscribeOn(Schedulers.io())
            val paperContentRes2 = paperContentGetter.getPaperContentObservable(taskMsg, paperRequestBean)
                .subscribeOn(Schedulers.io())
            // zip waits for one item from each source before it builds a pair, and an error from
            // either source goes to the failure callback.
            Observable.zip(paperAnswerRes, paperContentRes2) { paperAnswerDetailRes: PaperQuestionAnswerDetailListRes, paperContentRes: PaperContentRes ->
                paperAnswerDetailRes.paperTitle = paperContentRes.data?.paper_info?.title
                Pair(
                    paperAnswerDetailRes,
                    paperContentRes.getHomeworkListResByPaperContent(taskMsg, paperId, userAnswerId)
                )
            }.subscribeToView(compositeSubscription, mvpView, { (paperAnswerDetailRes, homeworkListRes) ->
                mvpView.onGetPaperAnswerDetailSuccess(
                     paperAnswerDetailRes,
                     homeworkListRes,
                    paperRequestBean.openType
                )
            }, { throwable ->
                mvpView.onGetPaperAnswerDetailFailed(throwable)
            }, true)
        }

    }

}
