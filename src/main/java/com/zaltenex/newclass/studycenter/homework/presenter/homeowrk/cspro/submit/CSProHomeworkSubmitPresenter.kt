/*
 * Submits homework answers through an injectable IHomeworkSubmitGetter, CSProHomeworkSubmitGetter
 * by default. It reports the outcome to the view and to an optional per-call callback, with the
 * subscription tied to the presenter's compositeSubscription and view.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter

class CSProHomeworkSubmitPresenter<V : CSProHomeworkSubmitContract.View> @JvmOverloads constructor(
    private val homeworkSubmitGetter: IHomeworkSubmitGetter = CSProHomeworkSubmitGetter()
) : BasePresenter<V>(), CSProHomeworkSubmitContract.Presenter<V> {

    override fun submit(key: String?, submitParams: CSProHomeworkSubmitContract.SubmitParams) {
        // The two-argument form passes no callback, so only the view hears the result.
        submit(key, submitParams, null)
    }

    override fun submit(
        key: String?,
        submitParams: CSProHomeworkSubmitContract.SubmitParams,
        callBack: CSProHomeworkSubmitContract.CallBack?
    ) {
        homeworkSubmitGetter.getSubmitObservable(key, submitParams).subscribeWithView(
            compositeSubscription,
            mvpView,
            {
                // Success needs a successful response with data; otherwise its exception is the
                // failure. The view hears first, then the optional callback.
                val result = it.data
                if (it.isSuccessful && result != null) {
                    mvpView.onSubmitAnswerSuccess(result)
                    callBack?.onSubmitAnswerSuccess(result)
                } else {
                    mvpView.onSubmitAnswerFailed(it.hqException)
                    callBack?.onSubmitAnswerFailed(it.hqException)
                }
            },
            {
                // Stream errors reach the view first and then the callback, the same order as the
                // success path.
                mvpView.onSubmitAnswerFailed(it)
                callBack?.onSubmitAnswerFailed(it)
            }
        )
    }
}
