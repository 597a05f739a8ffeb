package com.lorlanex.android.studycenter.assistant.ui.presenter

import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantStreamContract.AssistantStreamPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.AssistantStreamContract.AssistantStreamView

/** A message of the conversation read again: its text goes to the view. */
class AssistantStreamPresenterImpl(
    private val repository: AssistantRepository
) : BasePresenter<AssistantStreamView>(), AssistantStreamPresenter<AssistantStreamView> {

    override fun requestStream(sessionId: String?, params: AssistantParams, isStreaming: Boolean, state: String?, task: String?) {
        requestStreamDetail(sessionId, params.sessionId, isStreaming, state, params.firstLongParam,
            params.secondLongParam, params.categoryName)
    }

    /** Message description of conversation title. */
    override fun requestStreamDetail(
        sessionId: String?, title: String?, isStreaming: Boolean, description: String?, assistantId: Long, userId: Long,
        imageUrl: String?
    ) {
        compositeDisposable.add(repository.getMessageList(description, assistantId, userId, 0L, title, imageUrl).subscribe({ res ->
            val content = res.data?.firstOrNull { it.msgId == description }?.content
            if (isActive) mvpView.onStreamUpdated(content, isStreaming)
        }, {
            if (isActive) mvpView.onStreamFailed(description, isStreaming, it)
        }))
    }
}
