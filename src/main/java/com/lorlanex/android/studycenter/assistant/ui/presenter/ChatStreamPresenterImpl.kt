package com.lorlanex.android.studycenter.assistant.ui.presenter

import android.content.Context
import com.lorlanex.android.ai.chat.bean.MsgTextMp3PlayItem
import com.lorlanex.android.ai.data.response.message.chat.ChatSystemMessage
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.data.response.AssistantManualSubmit
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatStreamContract.ChatErrorCallback
import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatStreamContract.ChatStreamPresenter
import com.lorlanex.android.studycenter.assistant.ui.presenter.ChatStreamContract.ChatStreamView
import com.lorlanex.android.studycenter.assistant.ui.presenter.InspirationContract.InspirationCallback
import io.noties.markwon.Markwon
import io.reactivex.Observable

/**
 * The chat's requests: the conversation, its history and messages, the question asked and its answer,
 * the category's most asked question, follow-ups, suggestions and speech. Each result goes to the view
 * while it is attached. An answer comes back whole, so it starts, gets its content and completes
 * together.
 */
class ChatStreamPresenterImpl(
    private val context: Context,
    private val assistantRepository: AssistantRepository,
    private val aiChatRepository: AssistantRepository,
    private val markwon: Markwon?,
    private val params: ChatParamsSource
) : BasePresenter<ChatStreamView>(), ChatStreamPresenter<ChatStreamView> {

    private fun <T : Any> Observable<T>.deliver(onResult: (ChatStreamView, T) -> Unit, onError: (ChatStreamView, Throwable) -> Unit) {
        compositeDisposable.add(subscribe({ if (isActive) onResult(mvpView, it) }, { if (isActive) onError(mvpView, it) }))
    }

    /** The user's questions left, as the chat's system message. */
    private fun requestSystemMessage(categoryId: Int) {
        assistantRepository.getUserRight(categoryId).deliver({ view, right ->
            view.showSystemMessage(ChatSystemMessage().apply { userAssistantRightDto = right })
        }, { view, e -> view.onChatError(null, e) })
    }

    override fun requestAssistant(sessionId: String?, params: AssistantParams) {
        requestSystemMessage(params.categoryId)
    }

    override fun requestChat(params: AssistantParams) {
        requestSystemMessage(params.categoryId)
    }

    /** Asks the question in the conversation (content holds its session id, type its category). */
    override fun requestChatByStream(
        sessionId: String?, assistantId: Long, userId: Long, messageId: Long, content: String?, questionId: String?,
        extra: String?, question: ChatQuestion, type: Int, source: Int, retry: Boolean, fromVoice: Boolean
    ) {
        val message = ChatMessageResponseBean()
        message.question = MessageContentBean().apply {
            role = MessageContentBean.ROLE_USER
            this.content = question.content
            this.sessionId = content
        }
        mvpView?.onChatMessageStart(message)
        aiChatRepository.chat(content, type, question.content ?: "").deliver({ view, answered ->
            message.messages.addAll(answered)
            message.chatItemMsgId = answered.lastOrNull()?.msgId
            view.onChatStreamContentSuccess(message)
            view.onChatStreamCompleted(message)
        }, { view, e -> view.onChatStreamFailure(e, message) })
    }

    override fun requestChatWithCallback(url: String?, params: AssistantParams, isStreaming: Boolean, error: ChatErrorCallback?) {
        compositeDisposable.add(AssistantPresenter.requestConversation(null, params).subscribe({
            val sessionId = it.data?.sessionId
            if (error != null) {
                error.onGenerationConversationSuccess(isStreaming, sessionId)
            } else if (isActive) {
                mvpView.onGenerationConversationSuccess(isStreaming, sessionId)
            }
        }, {
            if (error != null) {
                error.onGenerationConversationFailed(it)
            } else if (isActive) {
                mvpView.onGenerationConversationFailed(it)
            }
        }))
    }

    /** The follow-up questions offered after the answer output in conversation content. */
    override fun requestDetail(
        sessionId: String?, token: Long, userId: Long, description: String?, content: String?, output: String?,
        total: Int, imageId: Long?
    ) {
        assistantRepository.getProbeQuestions(content, output).deliver({ view, list ->
            view.showProbeQuestions(list.take(total), output)
        }, { view, e -> view.onGetProbeQuestionFailed(e) })
    }

    /** The category's (state's) most asked question in the conversation urlCopy, for the grade total. */
    override fun requestFrequencyQuestion(
        sessionId: String?, uid: Long, userId: Long, urlCopy: String?, description: String?, state: Int, total: Int,
        isStreaming: Boolean
    ) {
        assistantRepository.getFrequencyQuestion(urlCopy, state, total).deliver({ view, question ->
            view.showMessageContent(question)
        }, { view, e -> view.onGetFrequencyQuestionFailed(e) })
    }

    override fun requestHistory(sessionId: String?, context: Context) {
        requestPage(sessionId, params.getPageSize(), 0)
    }

    override fun requestInspiration(
        sessionId: String?, pageSize: Long, albumId: Long, message: String?, error: String?, callback: InspirationCallback?
    ) {
        compositeDisposable.add(assistantRepository.getInspirations(params.getCategoryId(), null).subscribe({
            if (callback != null) {
                callback.onInspirationsLoaded(it)
            } else if (isActive) {
                mvpView.showInspirations(it)
            }
        }, {
            callback?.onInspirationFailed(it)
            if (isActive) {
                mvpView.onInspirationError(it)
            }
        }))
    }

    override fun requestManualSubmit(params: AssistantManualSubmit) {
        assistantRepository.questionToManual(params).deliver(
            { view, _ -> view.onQuestionToManualSuccess() }, { view, e -> view.onQuestionToManualFailed(e) }
        )
    }

    /** The latest count messages of the category's history. */
    override fun requestPage(sessionId: String?, count: Int, remaining: Int) {
        assistantRepository.getHistory(params.getCategoryId(), count).deliver({ view, list ->
            view.onGetHistoryMessageListSuccess(list, count)
        }, { view, e -> view.onGetHistoryMessageListFailed(e) })
    }

    override fun requestPlayback(
        sessionId: String?, configId: Long, assistantId: Long, response: ChatMessageResponseBean, item: MsgTextMp3PlayItem
    ) {
        aiChatRepository.convertAudio(response.chatItemMsgId, item.text).deliver({ view, url ->
            item.mp3Url = url
            view.showPlayableMessage(response, item)
            view.onMessageRendered(response)
        }, { view, e -> view.onPlaybackError(response, item, e) })
    }

    /** The spoken answer paramsCopy of message context, turned into audio. */
    override fun requestProbe(
        sessionId: String?, pageSize: Int, count: Long, page: Int, paramsCopy: String?, context: String, description: String?
    ) {
        aiChatRepository.convertAudio(context, paramsCopy).deliver({ view, url ->
            view.onUploadAudioSuccess(context, url)
        }, { view, e -> view.onUploadAudioFailed(context, e) })
    }

    /** The messages of conversation content (from message query on). */
    override fun requestRecord(sessionId: String?, content: String?, query: String?) {
        assistantRepository.getMessageList(content).deliver({ view, list ->
            view.showMessageList(list)
        }, { view, e -> view.onRecordError(e) })
    }

    override fun requestSuggestion(sessionId: String?, triggerFrequency: Int, page: Long, size: String) {
        aiChatRepository.getSuggestion(size).deliver({ view, text ->
            view.showSuggestion(size, text)
        }, { view, e -> view.onChatError(size, e) })
    }

    /** The text sessionId read aloud, tagged userId. */
    override fun requestUpdate(sessionId: String?, userId: String) {
        aiChatRepository.convertAudio(null, sessionId).deliver({ view, url ->
            view.onOnlyConvertAudioSuccess(userId, url)
        }, { view, e -> view.onOnlyConvertAudioFailed(e) })
    }
}
