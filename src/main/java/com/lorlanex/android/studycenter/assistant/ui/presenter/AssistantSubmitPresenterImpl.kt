package com.lorlanex.android.studycenter.assistant.ui.presenter

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantSubmitContract.AssistantSubmitPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantSubmitContract.AssistantSubmitView

/** An answer liked (submitAnswer) or marked unhelpful (submitManual) in conversation question, message startTime. */
class AssistantSubmitPresenterImpl(
    private val repository: AssistantRepository
) : BasePresenter<AssistantSubmitView>(), AssistantSubmitPresenter<AssistantSubmitView> {

    override fun submitAnswer(content: String?, question: String?, submit: Boolean, startTime: String?) {
        compositeDisposable.add(repository.likeMessage(question, startTime, submit).subscribe({
            if (isActive) mvpView.showSubmitState(startTime, submit)
        }, {
            if (isActive) mvpView.onSubmitFailed(startTime, submit, it)
        }))
    }

    override fun submitManual(content: String?, question: String?, submit: Boolean, startTime: String?) {
        compositeDisposable.add(repository.unlikeMessage(question, startTime, null).subscribe({
            if (isActive) mvpView.onSubmitDone(startTime, submit)
        }, {
            if (isActive) mvpView.onSubmitError(startTime, submit, it)
        }))
    }
}
