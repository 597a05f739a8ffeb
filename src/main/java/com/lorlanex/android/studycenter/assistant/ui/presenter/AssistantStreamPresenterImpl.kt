/*
 * Reads one message of a conversation again. It fetches the conversation's message list and hands
 * the view the content of the entry whose id matches. requestStream unpacks AssistantParams into
 * the detailed call, and results and failures reach the view only while it is attached.
 */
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

    override fun requestStream(userId: String?, params: AssistantParams, isStreaming: Boolean, msgId: String?, task: String?) {
        // Session, course, question and category name come from params; the task argument is not
        // used.
        requestStreamDetail(userId, params.sessionId, isStreaming, msgId, params.courseId,
            params.questionId, params.categoryName)
    }

    /** Message msgId of conversation sessionId. */
    override fun requestStreamDetail(
        userId: String?, sessionId: String?, isStreaming: Boolean, msgId: String?, courseId: Long, questionId: Long,
        categoryName: String?
    ) {
        // The whole list is requested and filtered here. Content is null when data is null or no
        // entry has msgId (for example, msgId "m3" against entries m1 and m2), and the view still
        // gets onStreamUpdated with null.
        compositeDisposable.add(repository.getMessageList(msgId, courseId, questionId, 0L, sessionId, categoryName).subscribe({ res ->
            val content = res.data?.firstOrNull { it.msgId == msgId }?.content
            if (isActive) mvpView.onStreamUpdated(content, isStreaming)
        }, {
            // msgId and isStreaming are echoed so the view can tell which message failed and in
            // which mode.
            if (isActive) mvpView.onStreamFailed(msgId, isStreaming, it)
        }))
    }
}
