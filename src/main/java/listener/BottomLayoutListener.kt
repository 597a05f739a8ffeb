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

    fun onClearTextEdit()

    fun onStopClick() {
        stopChat()
    }

    fun isBusy(): Boolean {
        return isChatBusy()
    }

    fun onSpeakText(speakText: String) {
        onSendText(speakText)
    }

    fun getSendTarget(): TextSendTarget {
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
    }

    fun getCurrentInputText(): String? {
        return null
    }

    fun clearChatScene() {
    }

    fun clearQuoteText() {
    }

    fun showInspiration() {
    }

    fun onInspirationClick(inspiration: InspirationRes.Inspiration) {
    }

    fun stopChat() {
    }

    fun isChatBusy(): Boolean {
        return false
    }

    fun onSendText(content: String) {
    }

    fun getTextSendTarget(): TextSendTarget? {
        return null
    }

    fun openFullAssistant() {
    }

    fun isKeyboardShown(): Boolean {
        return false
    }

    /** The answer's stream params go back to the page's own. */
    fun resetStreamParams() {
    }
}
