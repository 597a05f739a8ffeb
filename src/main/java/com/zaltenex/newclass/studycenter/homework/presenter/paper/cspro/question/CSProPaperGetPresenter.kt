/*
 * Loads a paper's content through the injected IPaperContentGetter, builds a HomeworkListRes from
 * it, and delivers both to the view, or delivers the error. @JvmOverloads gives Java callers a
 * no-argument constructor that uses CSProPaperContentGetter.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question

import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.CSProPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.IPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.getHomeworkListResByPaperContent
import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.mvp.BasePresenter

/**
 * Loads a paper's content and hands it to the view with the homework list built from it.
 */
open class CSProPaperGetPresenter<V : CSProPaperGetContract.View> @JvmOverloads constructor(
    val paperContentGetter: IPaperContentGetter = CSProPaperContentGetter()
) : BasePresenter<V>(), CSProPaperGetContract.Presenter<V> {

    override fun getPaperContent(token: String?, paperRequestParams: CSProPaperGetContract.PaperRequestParams) {
        // The homework list is built inside map, so both values reach the view together as one
        // Pair. An exception thrown while building it ends the stream through the error callback
        // instead of the success one.
        paperContentGetter.getPaperContentObservable(token, paperRequestParams).map { paperContentRes ->
            Pair(
                paperContentRes,
                paperContentRes.getHomeworkListResByPaperContent(
                    token,
                    paperRequestParams.paperId,
                    paperRequestParams.userAnswerId
                )
            )
        }.subscribeToView(compositeSubscription, mvpView, { (paperContentRes, homeworkListRes) ->
            mvpView.onGetPaperContentSuccess(paperContentRes, homeworkListRes)
        }, { throwable ->
            mvpView.onGetPaperContentFailed(throwable)
        }, true)
    }
}
