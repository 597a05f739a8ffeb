package listener

import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import target.TextSendTarget

/** What the assistant's speech panel asks of its page. */
interface SpeechLayoutListener {
    fun getSpeechMessage(): MyMessageContent?

    fun getSendTarget(): TextSendTarget

    fun onSpeechClose()

    fun onStopVoice()

    fun onStopClick()

    fun onInspirationEntryClick()

    fun isBusy(): Boolean

    fun onSpeechResult(msgConent: MyMessageContent?)

    fun onStartSpeech()

    fun onInspirationSelected(inspiration: InspirationRes.Inspiration)
}
