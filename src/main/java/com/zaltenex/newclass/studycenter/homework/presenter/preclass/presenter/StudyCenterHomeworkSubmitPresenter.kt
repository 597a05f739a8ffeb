/*
 * Submits homework answers through a pluggable submit getter and reports the outcome twice: first
 * to the MVP view, then to an optional callback. The getter is fixed at construction, so the same
 * presenter can serve homework or paragraph submissions depending on what is injected.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter

class StudyCenterHomeworkSubmitPresenter<V : IStudyCenterHomeworkSubmitContract.View> :
    BasePresenter<V>,
    IStudyCenterHomeworkSubmitContract.Presenter<V> {

    private val mIHomeworkSubmitGetter: IStudyCenterHomeworkSubmitGetter
    @JvmOverloads
    constructor(
        iHomeworkSubmitGetter: IStudyCenterHomeworkSubmitGetter = StudyCenterHomeworkSubmitGetter()
    ) {
        mIHomeworkSubmitGetter = iHomeworkSubmitGetter
    }

    /**
     * Same as the three-argument submit, with no callback.
     */
    override fun submit(key: String?, submitParams: IStudyCenterHomeworkSubmitContract.StudyCenterSubmitParams) {
        submit(key, submitParams, null)
    }

    override fun submit(
        key: String?,
        submitParams: IStudyCenterHomeworkSubmitContract.StudyCenterSubmitParams,
        back: IStudyCenterHomeworkSubmitContract.CallBack?,
    ) {
        val submitObservable = mIHomeworkSubmitGetter.getSubmitObservable(key, submitParams)
        submitObservable.subscribeWithView(
            compositeSubscription,
            mvpView,
            {
                // A response counts as success only if it reports success and carries data.
                // Otherwise its own hqException is passed as the failure, even though the stream
                // itself did not fail.
                if (it.isSuccessful && it.data != null) {
                    mvpView.onSubmitAnswerSuccess(it)
                    back?.onSubmitAnswerSuccess(it)
                } else {
                    mvpView.onSubmitAnswerFailed(it.hqException)
                    back?.onSubmitAnswerFailed(it.hqException)
                }
            },
            {
                // A stream error goes to the view first and then to the callback, if one was
                // given.
                mvpView.onSubmitAnswerFailed(it)
                back?.onSubmitAnswerFailed(it)
            }
        )
    }
}
