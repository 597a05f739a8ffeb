package com.lorlanex.android.studycenter.assistant.free

import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes

/** The chat of one free assistant tab, as the page's input panels drive it. */
interface FreeCategoryPresenter {
    /** An answer is coming in. */
    fun isReplying(): Boolean

    fun isSendDisabled(): Boolean

    /** The input's hint for this tab, or null for the bar's own. */
    fun getInputHint(): String?

    fun send(text: String)

    fun sendInspiration(inspiration: InspirationRes.Inspiration)

    fun stopReply()

    fun startSpeech()

    fun cancelSpeech()

    fun setSpeechResult(content: MyMessageContent?)

    fun getSpeechResult(): MyMessageContent?

    /** The conversation's earlier messages again. */
    fun openHistory()

    /** A new conversation in place of this one. */
    fun startNewChat()

    fun scrollToBottom()
}
