package listener

import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import target.TextSendTarget

/** What the assistant's text bar asks of its page. */
interface BottomLayoutListener {
    fun onSpeechClick()

    /** True when the page took the tap on the input itself. */
    fun onInputClick(): Boolean {
        return false
    }

    fun onInputLongClick(): Boolean {
        return false
    }

    fun getInputText(): String?

    fun onPresetTextCleared()

    fun onQuoteRemoved()

    fun onInspirationEntryClick()

    fun onInspirationSelected(inspiration: InspirationRes.Inspiration)

    fun onClearTextEdit()

    fun onStopClick()

    fun isBusy(): Boolean

    fun onSpeakText(speakText: String)

    fun getSendTarget(): TextSendTarget

    fun onOpenFullScreen()

    fun isKeyBoardPopup(): Boolean

    fun onMoreClick()

    /** True when the page took the send tap; otherwise the bar sends the text. */
    fun onActionClick(): Boolean
}
