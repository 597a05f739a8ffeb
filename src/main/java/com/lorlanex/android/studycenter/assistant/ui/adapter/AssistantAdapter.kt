package com.lorlanex.android.studycenter.assistant.ui.adapter

import com.lorlanex.android.ai.adapter.pagemodel.PageModel
import com.lorlanex.android.ai.data.response.message.MessageItem
import com.lorlanex.android.ai.data.response.message.item.ChatMessageResponseBean
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.studycenter.assistant.data.response.message.probe.ProbeQuestionRes
import java.util.Collections
import java.util.IdentityHashMap

/** The chat's messages as the assistant presenter updates them, shown by the page's message list. */
class AssistantAdapter(
    private val pageModel: PageModel,
    /** Runs as the conversation's first question loads: the conversation is open. */
    private val onConversationReady: () -> Unit
) {

    /** Answers already put in place, so a later update or finish doesn't add them twice. */
    private val finished = Collections.newSetFromMap(IdentityHashMap<ChatMessageResponseBean, Boolean>())
    private val started = Collections.newSetFromMap(IdentityHashMap<ChatMessageResponseBean, Boolean>())
    private var frequencyQuestion: MessageContentBean? = null

    fun getMessages(): List<MessageContentBean> = pageModel.getMessages()

    /** The previous first question goes before a new one is loaded. */
    fun beforeLoadFirstQuestion() {
        removeFrequencyQuestion()
        onConversationReady()
    }

    private fun removeFrequencyQuestion() {
        frequencyQuestion?.let { pageModel.remove(it) }
        frequencyQuestion = null
    }

    fun addFrequencyQuestion(frequency: MessageContentBean) {
        removeFrequencyQuestion()
        frequencyQuestion = frequency
        pageModel.add(frequency)
    }

    /** The question with a waiting row when the answer starts; the stored messages once it came. */
    fun updateChatMessage(message: ChatMessageResponseBean) {
        val question = message.question ?: return
        if (started.add(message)) {
            pageModel.showQuestion(question)
        }
        if (message.messages.isNotEmpty() && finished.add(message)) {
            pageModel.finishQuestion(question, message.messages)
        }
    }

    /** A failed answer leaves the question without one. */
    fun finishChatMessage(message: ChatMessageResponseBean, failed: Boolean) {
        val question = message.question ?: return
        if (finished.add(message)) {
            pageModel.finishQuestion(question, if (failed) null else message.messages)
        }
    }

    fun abortChatMessage(message: ChatMessageResponseBean) {
        finishChatMessage(message, true)
    }

    /** The conversation's messages as stored; the earlier ones shown (its history) stay above them. */
    fun setMessageList(records: List<MessageContentBean>?) {
        frequencyQuestion = null
        val list = records ?: emptyList()
        val stored = list.mapNotNull { it.msgId }.toSet()
        pageModel.setMessages(pageModel.getMessages().filter { it.msgId != null && it.msgId !in stored } + list)
    }

    fun addHistoryMessages(history: List<MessageItem>) {
        pageModel.addAtTop(history.filterIsInstance<MessageContentBean>())
    }

    fun clearData() {
        frequencyQuestion = null
        pageModel.clear()
    }

    /** The waiting answer's text as it streams. */
    fun refreshItem(text: String?, tag: String) {
        if (text != null) {
            pageModel.updateWaiting(text)
        }
    }

    fun updateStreamState(content: String?, isChanged: Boolean) {
        if (isChanged) {
            refreshItem(content, "refresh_stream_text")
        }
    }

    private fun update(msgId: String?, change: (MessageContentBean) -> Unit) {
        val message = pageModel.findMessage(msgId) ?: return
        change(message)
        pageModel.notifyChanged(message)
    }

    fun updateLikeState(msgId: String?, isLiked: Boolean) = update(msgId) { it.liked = isLiked }

    fun updateTreadState(msgId: String?, isToTread: Boolean) = update(msgId) { it.treaded = isToTread }

    /** The last question asked is handed to a human teacher. */
    fun markQuestionToManual() {
        val question = pageModel.getMessages().lastOrNull { it.isFromUser } ?: return
        question.toManual = true
        pageModel.notifyChanged(question)
    }

    fun updateConvertedAudio(msgId: String?, mp3FilePath: String?) = update(msgId) { it.audioUrl = mp3FilePath }

    fun updateOnlyConvertedAudio(audioTag: String, mp3FilePath: String?) = updateConvertedAudio(audioTag, mp3FilePath)

    fun updateUploadedAudio(msgId: String?, result: String?) = updateConvertedAudio(msgId, result)

    /** The follow-up questions, as the assistant's rows under the answer. */
    fun addProbeQuestions(msgId: String?, questions: List<ProbeQuestionRes.ProbeQuestion>) {
        pageModel.insertAfter(msgId, questions.map { probe ->
            MessageContentBean().apply {
                role = MessageContentBean.ROLE_ASSISTANT
                content = probe.content
            }
        })
    }
}
