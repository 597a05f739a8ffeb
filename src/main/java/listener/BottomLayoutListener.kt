package listener

import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import target.TextSendTarget

/**
 * What the assistant's text bar asks of its page. The bar calls the first group; a page may answer
 * them directly, or through the second group (the names the assistant dialog uses), which the
 * first group's defaults hand on to.
 */
interface BottomLayoutListener {
    fun onSpeechClick() {
        showSpeechLayout()
    }

    /** True when the page took the tap on the input itself. */
    fun onInputClick(): Boolean {
        return false
    }

    fun onInputLongClick(): Boolean {
        return false
    }

    fun getInputText(): String? {
        return getCurrentInputText()
    }

    fun onPresetTextCleared() {
        clearChatScene()
    }

    fun onQuoteRemoved() {
        clearQuoteText()
    }

    fun onInspirationEntryClick() {
        showInspiration()
    }

    fun onInspirationSelected(inspiration: InspirationRes.Inspiration) {
        onInspirationClick(inspiration)
    }

    /** The typed text was cleared; a page that keeps none of it has nothing to drop. */
    fun onClearTextEdit() {
    }

    fun onStopClick() {
        stopChat()
    }

    fun isBusy(): Boolean {
        return isChatBusy()
    }

    /** The bar's send: the text typed. */
    fun onSpeakText(speakText: String) {
        onSendText(speakText)
    }

    fun getSendTarget(): TextSendTarget? {
        return getTextSendTarget() ?: object : TextSendTarget {}
    }

    fun onOpenFullScreen() {
        openFullAssistant()
    }

    fun isKeyBoardPopup(): Boolean {
        return isKeyboardShown()
    }

    fun onMoreClick() {
    }

    /** True when the page took the send tap; otherwise the bar sends the text. */
    fun onActionClick(): Boolean {
        return false
    }

    /** The input took focus; true when the page handled it. */
    fun onInputFocus(): Boolean {
        return false
    }

    /** The input was touched; true when the page took the touch. */
    fun onInputTouch(): Boolean {
        return false
    }

    fun showSpeechLayout() {
        onShowSpeech()
    }

    fun getCurrentInputText(): String? {
        return null
    }

    fun clearChatScene() {
        onClearScene()
    }

    fun clearQuoteText() {
        onClearPresetQuestion()
    }

    fun showInspiration() {
        onShowInspirations()
    }

    fun onInspirationClick(inspiration: InspirationRes.Inspiration) {
    }

    fun stopChat() {
        onStopReply()
    }

    fun isChatBusy(): Boolean {
        return isSendDisabled()
    }

    fun onSendText(content: String) {
        onSend(content)
    }

    fun getTextSendTarget(): TextSendTarget? {
        return null
    }

    fun openFullAssistant() {
        onOpenFullAssistant()
    }

    fun isKeyboardShown(): Boolean {
        return isKeyboardPopup()
    }

    /** The answer's stream params go back to the page's own. */
    fun resetStreamParams() {
    }

    // The names the free assistant's page answers by; the defaults above hand on to them.

    fun onShowSpeech() {
    }

    fun onClearScene() {
    }

    fun onClearPresetQuestion() {
    }

    fun onShowInspirations() {
    }

    fun onStopReply() {
    }

    fun isSendDisabled(): Boolean {
        return false
    }

    /** Sends the text to the page's send target. */
    fun onSend(speakText: String) {
        getSendTarget()?.send(speakText)
    }

    fun onOpenFullAssistant() {
    }

    fun isKeyboardPopup(): Boolean {
        return false
    }

    /** Whether the bar offers no speech input. */
    fun isSpeechDisabled(): Boolean {
        return false
    }

    /** The input's hint, or null for the bar's own. */
    fun getInputHint(): String? {
        return null
    }

    fun onHistoryClick() {
    }

    fun onNewChatClick() {
    }
}
