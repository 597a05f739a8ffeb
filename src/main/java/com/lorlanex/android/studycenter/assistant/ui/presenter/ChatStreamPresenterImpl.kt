/*
 * Carries out the chat's server requests for the view: the system message with questions left, new
 * conversations, asking a question, history, a conversation's messages, follow-ups, the most asked
 * question, inspirations, suggestions, manual submission and text-to-audio conversion. Most
 * requests go through deliver, which keeps the subscription in the presenter's composite
 * disposable and drops results once the view is detached. Conversation creation and inspiration
 * loading can answer a callback supplied by the caller instead. An answer arrives as one list, so
 * the view receives start, content and completion for the same message object in turn.
 */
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

    /**
     * Subscribes once and adds the subscription to compositeDisposable. It calls onResult or
     * onError with the current view only if isActive holds when the result arrives; otherwise the
     * result is dropped.
     */
    private fun <T : Any> Observable<T>.deliver(onResult: (ChatStreamView, T) -> Unit, onError: (ChatStreamView, Throwable) -> Unit) {
        compositeDisposable.add(subscribe({ if (isActive) onResult(mvpView, it) }, { if (isActive) onError(mvpView, it) }))
    }

    /** The user's questions left, as the chat's system message. */
    private fun requestSystemMessage(categoryId: Int) {
        // Failures go to onChatError with a null message id, since no message is involved.
        assistantRepository.getUserRight(categoryId).deliver({ view, right ->
            view.showSystemMessage(ChatSystemMessage().apply { userAssistantRightDto = right })
        }, { view, e -> view.onChatError(null, e) })
    }

    override fun requestAssistant(userId: String?, params: AssistantParams) {
        // Here params is the AssistantParams argument, which shadows the ChatParamsSource field,
        // so categoryId comes from the page's params.
        requestSystemMessage(params.categoryId)
    }

    override fun requestChat(params: AssistantParams) {
        // Same as requestAssistant: only the system message is loaded.
        requestSystemMessage(params.categoryId)
    }

    /** Asks the question in conversation sessionId, in category categoryId. */
    override fun requestChatByStream(
        userId: String?, courseId: Long, questionId: Long, topicId: Long, sessionId: String?, msgId: String?,
        contentText: String?, question: ChatQuestion, categoryId: Int, grade: Int, isExtraMode: Boolean, isStreaming: Boolean
    ) {
        // The message is created before the request and reused by every later callback, so the
        // view updates the same item it showed at start.
        val message = ChatMessageResponseBean()
        message.question = MessageContentBean().apply {
            role = MessageContentBean.ROLE_USER
            this.content = question.content
            this.sessionId = sessionId
        }
        // Called through the nullable view without the isActive check, so the question appears at
        // once whenever a view is attached.
        mvpView?.onChatMessageStart(message)
        // A null question content is sent as an empty string. On failure, the same message goes to
        // onChatStreamFailure so the view can mark the question it already shows.
        aiChatRepository.chat(sessionId, categoryId, question.content ?: "").deliver({ view, answered ->
            message.messages.addAll(answered)
            // The item id becomes the last answered message's id, or null when the answer list is
            // empty. requestPlayback later converts audio under this id.
            message.chatItemMsgId = answered.lastOrNull()?.msgId
            view.onChatStreamContentSuccess(message)
            // Content and completion fire back to back because the answer arrives whole.
            view.onChatStreamCompleted(message)
        }, { view, e -> view.onChatStreamFailure(e, message) })
    }

    override fun requestChatWithCallback(userId: String?, params: AssistantParams, record: Boolean, callback: ChatErrorCallback?) {
        // The conversation request gets null as its first argument; userId is not used.
        compositeDisposable.add(AssistantPresenter.requestConversation(null, params).subscribe({
            val sessionId = it.data?.sessionId
            // A caller-supplied callback takes the result instead of the view and is called even
            // if the view is detached. The view hears the result only when there is no callback.
            if (callback != null) {
                callback.onGenerationConversationSuccess(record, sessionId)
            } else if (isActive) {
                mvpView.onGenerationConversationSuccess(record, sessionId)
            }
        }, {
            if (callback != null) {
                callback.onGenerationConversationFailed(it)
            } else if (isActive) {
                mvpView.onGenerationConversationFailed(it)
            }
        }))
    }

    /** The follow-up questions offered after the answer output in conversation sessionId. */
    override fun requestDetail(
        userId: String?, courseId: Long, questionId: Long, categoryName: String?, sessionId: String?, output: String?,
        total: Int, resourceId: Long?
    ) {
        // take keeps the first total questions: 5 returned with total 3 shows 3, a total above the
        // count shows all, and a negative total makes take throw. output goes back with the list
        // so the view knows which answer they follow.
        assistantRepository.getProbeQuestions(sessionId, output).deliver({ view, list ->
            view.showProbeQuestions(list.take(total), output)
        }, { view, e -> view.onGetProbeQuestionFailed(e) })
    }

    /** The category's most asked question in conversation sessionId, for the grade. */
    override fun requestFrequencyQuestion(
        userId: String?, courseId: Long, questionId: Long, sessionId: String?, categoryName: String?, categoryId: Int, grade: Int,
        isExtraMode: Boolean
    ) {
        // Only sessionId, categoryId and grade are sent; the other arguments are not used.
        assistantRepository.getFrequencyQuestion(sessionId, categoryId, grade).deliver({ view, question ->
            view.showMessageContent(question)
        }, { view, e -> view.onGetFrequencyQuestionFailed(e) })
    }

    override fun requestHistory(userId: String?, context: Context) {
        // Here params is the ChatParamsSource field, so the page size is read when the call runs.
        // The 0 fills requestPage's courseId, which requestPage does not use.
        requestPage(userId, params.getPageSize(), 0)
    }

    override fun requestInspiration(
        userId: String?, courseId: Long, questionId: Long, sessionId: String?, categoryName: String?, callback: InspirationCallback?
    ) {
        // The category comes from the ChatParamsSource, not from the arguments, and the second
        // argument is null.
        compositeDisposable.add(assistantRepository.getInspirations(params.getCategoryId(), null).subscribe({
            if (callback != null) {
                callback.onInspirationsLoaded(it)
            } else if (isActive) {
                mvpView.showInspirations(it)
            }
        }, {
            // On failure, both the callback and the attached view are told, unlike the success
            // path.
            callback?.onInspirationFailed(it)
            if (isActive) {
                mvpView.onInspirationError(it)
            }
        }))
    }

    override fun requestManualSubmit(params: AssistantManualSubmit) {
        // The success value is ignored; the view only learns that the submission went through.
        assistantRepository.questionToManual(params).deliver(
            { view, _ -> view.onQuestionToManualSuccess() }, { view, e -> view.onQuestionToManualFailed(e) }
        )
    }

    /** The latest count messages of the category's history. */
    override fun requestPage(userId: String?, count: Int, courseId: Int) {
        // The category is read from the ChatParamsSource at call time. count goes both to the
        // request and, with the list, to the view.
        assistantRepository.getHistory(params.getCategoryId(), count).deliver({ view, list ->
            view.onGetHistoryMessageListSuccess(list, count)
        }, { view, e -> view.onGetHistoryMessageListFailed(e) })
    }

    override fun requestPlayback(
        sessionId: String?, configId: Long, assistantId: Long, response: ChatMessageResponseBean, item: MsgTextMp3PlayItem
    ) {
        // The conversion uses the message's chatItemMsgId, set in requestChatByStream from the
        // last answered message.
        aiChatRepository.convertAudio(response.chatItemMsgId, item.text).deliver({ view, url ->
            item.mp3Url = url
            // The url was just written into the caller's item, so the view reads it from
            // item.mp3Url before the message is marked rendered.
            view.showPlayableMessage(response, item)
            view.onMessageRendered(response)
        }, { view, e -> view.onPlaybackError(response, item, e) })
    }

    /** The spoken answer msgText of message msgId, turned into audio. */
    override fun requestProbe(
        userId: String?, courseId: Int, questionId: Long, audioType: Int, msgText: String?, msgId: String, duration: String?
    ) {
        // msgId keys both the conversion and the callbacks so the view can match the audio to its
        // message. The other arguments are not sent.
        aiChatRepository.convertAudio(msgId, msgText).deliver({ view, url ->
            view.onUploadAudioSuccess(msgId, url)
        }, { view, e -> view.onUploadAudioFailed(msgId, e) })
    }

    /** The messages of conversation sessionId (from message msgId on). */
    override fun requestRecord(userId: String?, sessionId: String?, msgId: String?) {
        // Only sessionId is passed; msgId does not reach the request.
        assistantRepository.getMessageList(sessionId).deliver({ view, list ->
            view.showMessageList(list)
        }, { view, e -> view.onRecordError(e) })
    }

    override fun requestSuggestion(userId: String?, courseId: Int, questionId: Long, msgId: String) {
        // Failures go to the general onChatError with msgId, not to a suggestion-specific
        // callback.
        aiChatRepository.getSuggestion(msgId).deliver({ view, text ->
            view.showSuggestion(msgId, text)
        }, { view, e -> view.onChatError(msgId, e) })
    }

    /** The text read aloud, tagged audioType. */
    override fun requestUpdate(text: String?, audioType: String) {
        // No message id is given, since the text belongs to no message; audioType only tags the
        // result for the view.
        aiChatRepository.convertAudio(null, text).deliver({ view, url ->
            view.onOnlyConvertAudioSuccess(audioType, url)
        }, { view, e -> view.onOnlyConvertAudioFailed(e) })
    }
}
