/*
 * Loads a paper's answer details and content through the two injected getters. It pairs the
 * details with a HomeworkListRes built from the content and hands the pair to the view. When
 * loadPaperContentFirst is set, the content is loaded first and its question ids are written into
 * the request before the answer details are requested. Otherwise both requests run at once on the
 * io scheduler and are zipped. Both paths register through subscribeWithView with
 * compositeSubscription, and report either onGetPaperAnswerDetailSuccess with the request's
 * openType or onGetPaperAnswerDetailFailed.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper

import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.IPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.CSProPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.IPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate.ChapterConsolidatePaperInfoRes
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

open class StudyCenterPaperGetPresenter<V> @JvmOverloads constructor(
    override val paperAnswerGetter: IPaperAnswerDetailGetter = StudyCenterPaperAnswerDetailGetter(),
    override val paperContentGetter: IPaperContentGetter = CSProPaperContentGetter()
) : BasePresenter<V>(), StudyCenterPaperGetContract.Presenter<V> where V : StudyCenterPaperGetContract.View {

    override fun getPaperAnswerDetail(openSource: String?, paperRequestBean: CSProPaperGetContract.PaperRequestParams) {
        val paperId = paperRequestBean.paperId
        val userAnswerId = paperRequestBean.userAnswerId
        var resultObservable: Observable<Pair<PaperQuestionAnswerDetailListRes?, HomeworkListRes?>>
        val loadPaperContentFirst = paperRequestBean.loadPaperContentFirst
        Logger.p(this, "keepon getPaperAnswerDetail loadPaperContentFirst=${loadPaperContentFirst} ")
        if (loadPaperContentFirst) {
            val paperContentObservable = paperContentGetter.getPaperContentObservable(openSource, paperRequestBean)
            resultObservable = paperContentObservable.flatMap { paperContentRes: PaperContentRes ->
                val questionIdList = paperContentRes.data?.questionIdList ?: arrayListOf()
                val chapterConsolidateData =
                    paperContentRes.extendInformation as? ChapterConsolidatePaperInfoRes.ChapterConsolidatePaperInfo
                if(chapterConsolidateData != null) {
                    // For chapter-consolidate content, its question ids are appended after the
                    // paper's ids; for example, [1, 2] plus [3] gives [1, 2, 3].
                    questionIdList?.addAll(chapterConsolidateData.questionIdList)
                }
                // This must happen before the answer getter is called, because the default getter
                // builds its question id string from questionList.
                paperRequestBean.questionList = questionIdList
                // The detail request starts only after the content has arrived, so this path takes
                // two round trips in sequence.
                paperAnswerGetter.getPaperAnswerDetailObservable(openSource, paperRequestBean)
                    .subscribeOn(Schedulers.io())
                    .concatMap { paperAnswerDetailRes ->
                        Observable.just(
                            Pair(paperAnswerDetailRes, paperContentRes.getHomeworkListResByPaperContent(openSource, paperId, userAnswerId))
                        )
                    }
            }
            resultObservable.subscribeWithView(
                compositeSubscription, mvpView,
                {
                    val paperAnswerDetailRes = it.first
                    val homeworkListRes = it.second
                    mvpView.onGetPaperAnswerDetailSuccess(paperAnswerDetailRes, homeworkListRes, paperRequestBean.openType)
                },
                {
                    mvpView.onGetPaperAnswerDetailFailed(it)
                }, true
            )
        } else {
            // In this branch questionList is not filled from the content, so the answer getter
            // uses whatever the request already holds.
            val paperAnswerDetailRes = paperAnswerGetter.getPaperAnswerDetailObservable(openSource, paperRequestBean)
                .subscribeOn(Schedulers.io())
            val paperContentObservable = paperContentGetter.getPaperContentObservable(openSource, paperRequestBean)
                .subscribeOn(Schedulers.io())

            // zip emits once both sources have produced an item; an error from either source ends
            // the stream and reaches the failure callback.
            resultObservable = Observable.zip(paperAnswerDetailRes, paperContentObservable,
                BiFunction() { paperAnswerRes: PaperQuestionAnswerDetailListRes, paperContentRes: PaperContentRes ->
                    Pair(paperAnswerRes, paperContentRes.getHomeworkListResByPaperContent(openSource, paperId, userAnswerId))
                })
            resultObservable.subscribeWithView(
                compositeSubscription, mvpView,
                {
                    val paperAnswerDetailRes = it.first
                    val homeworkListRes = it.second
                    mvpView.onGetPaperAnswerDetailSuccess(paperAnswerDetailRes, homeworkListRes, paperRequestBean.openType)
                },
                {
                    mvpView.onGetPaperAnswerDetailFailed(it)
                }, true
            )
        }
    }

}
