/*
 * Submits a paper and passes the result or error to the attached view. The injected
 * IPaperSubmitGetter builds the submit observable. The presenter only subscribes to it through
 * subscribeWithView, using its compositeSubscription, and calls mvpView back directly from the
 * success and error callbacks.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit

import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit.CSProPaperSubmitGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit.IPaperSubmitGetter
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes

/**
 * A caller can pass its own IPaperSubmitGetter. Otherwise each presenter creates its own
 * CSProPaperSubmitGetter.
 */
open class CSProSubmitPaperPresenter<V : CSProSubmitPaperContract.View>(
    iPaperSubmitGetter: IPaperSubmitGetter = CSProPaperSubmitGetter()
) : BasePresenter<V>(), CSProSubmitPaperContract.Presenter<V> {

    private val iPaperSubmitGetter: IPaperSubmitGetter = iPaperSubmitGetter

    /**
     * Returns the same getter instance that submitAlPaper uses.
     */
    override fun getIPaperSubmitGetter(): IPaperSubmitGetter = iPaperSubmitGetter


    override fun submitAlPaper(
        paperId: String?,
        submitPaperParams: CSProSubmitPaperContract.SubmitPaperParams
    ) {
        // paperId may be null and is handed to the getter unchanged.
        val submitPaperObservable =
            iPaperSubmitGetter.getSubmitPaperObservable(paperId, submitPaperParams)
        // The subscription is added to the presenter's compositeSubscription, so it is grouped
        // with the presenter's other subscriptions.
        submitPaperObservable.subscribeWithView(
            compositeSubscription,
            mvpView,
            onNext = { res: PaperQuestionAnswerDetailListRes ->
                //通知成功
                mvpView.onSubmitCSProPaperSuccess(res)
            },
            onError = {
                //通知失败
                mvpView.onSubmitCSProPaperFailed(it)
            },
            withLoading = false
        )
    }

}
