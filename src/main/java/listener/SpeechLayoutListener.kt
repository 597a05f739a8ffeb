package listener

import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import target.TextSendTarget

/**
 * What the assistant's speech panel asks of its page. The panel calls the first group; a page may
 * answer them directly, or through the second group (the names the assistant dialog uses), which
 * the first group's defaults hand on to.
 */
interface SpeechLayoutListener {
    fun getSpeechMessage(): MyMessageContent? {
        return getSpeechResult()
    }

    fun getSendTarget(): TextSendTarget? {
        return getTextSendTarget() ?: object : TextSendTarget {}
    }

    fun onSpeechClose() {
        hideSpeechLayout()
    }

    fun onStopVoice() {
        pauseChat()
    }

    fun onStopClick() {
        stopChat()
    }

    fun onInspirationEntryClick() {
        showInspiration()
    }

    fun isBusy(): Boolean {
        return isChatBusy()
    }

    fun onSpeechResult(msgConent: MyMessageContent?) {
        if (msgConent != null) {
            sendMessageContent(msgConent)
        }
    }

    fun onStartSpeech() {
        createLoadingMessage()
    }

    fun onInspirationSelected(inspiration: InspirationRes.Inspiration) {
        onInspirationClick(inspiration)
    }

    fun getTextSendTarget(): TextSendTarget? {
        return null
    }

    fun hideSpeechLayout() {
        onHideSpeech()
    }

    fun pauseChat() {
        onCancelSpeech()
    }

    fun stopChat() {
        onStopReply()
    }

    fun showInspiration() {
        onShowInspirations()
    }

    fun isChatBusy(): Boolean {
        return isReplying()
    }

    fun sendMessageContent(msgContent: MyMessageContent) {
    }

    /** The message the speech becomes, made when speaking starts. */
    fun createLoadingMessage(): MyMessageContent? {
        return null
    }

    fun onInspirationClick(inspiration: InspirationRes.Inspiration) {
    }

    fun refreshChat() {
    }

    // The names the free assistant's page answers by; the defaults above hand on to them.

    fun getSpeechResult(): MyMessageContent? {
        return null
    }

    fun onHideSpeech() {
    }

    fun onCancelSpeech() {
    }

    fun onStopReply() {
    }

    fun onShowInspirations() {
    }

    fun isReplying(): Boolean {
        return false
    }
}
