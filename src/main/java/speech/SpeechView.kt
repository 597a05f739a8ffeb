package speech

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.android.tiku.fireman.R
import com.google.gson.JsonParser
import com.lorlanex.android.ai.data.response.AccessTokenLocal
import com.lorlanex.android.ai.data.response.message.item.MyMessageContent
import com.lorlanex.android.studycenter.assistant.speech.utils.SpeechTextUtils
import listener.SpeechLayoutListener
import speechservice.SpeechRecognizer

/**
 * The assistant's speech panel: holding the button records a question for the speech service (with its
 * token), releasing it hands the page what the service recognised and sends it (the listener's speech
 * message); the keyboard button goes back to typing.
 */
open class SpeechView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: SpeechLayoutListener? = null
    private val holdView: TextView
    private val inspirationEntry: TextView
    private var accessToken: AccessTokenLocal? = null
    private var answering = false
    private var tikuPlus = false
    private var type: String? = null
    private var recognizer: SpeechRecognizer? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.assistant_speech_panel, this, true)
        holdView = findViewById(R.id.tv_speech_hold)
        inspirationEntry = findViewById(R.id.tv_speech_inspiration)
        findViewById<TextView>(R.id.tv_speech_close).setOnClickListener { listener?.onSpeechClose() }
        inspirationEntry.setOnClickListener { listener?.onInspirationEntryClick() }
        setUpHold()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpHold() {
        holdView.setOnTouchListener { _, event ->
            val current = listener ?: return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (answering) {
                        current.onStopClick()
                    } else if (!current.isBusy()) {
                        current.onStopVoice()
                        current.onStartSpeech()
                        // The microphone records for the speech service while the button is held.
                        recognizer = SpeechRecognizer.start(accessToken?.accessToken, accessToken?.expireTime ?: 0)
                        holdView.text = "松开发送"
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    holdView.text = "按住说话"
                    val answer = recognizer?.stop()
                    recognizer = null
                    // The page takes what the service recognised (a page keeping no speech message sends it).
                    current.onSpeechResult(if (event.action == MotionEvent.ACTION_UP) recognised(answer) else null)
                    val text = current.getSpeechMessage()?.text?.trim()
                    // Nothing recognised (or no speech service token yet) sends nothing.
                    if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty() && !current.isBusy()) {
                        current.getSendTarget()?.send(text)
                    }
                }
            }
            true
        }
    }

    /** The service's answer as a message: its payload's result, or null when it has none (refused). */
    private fun recognised(answer: String?): MyMessageContent? {
        val event = answer?.let { JsonParser.parseString(it).asJsonObject } ?: return null
        return SpeechTextUtils.extractText(event.getAsJsonObject("payload")?.get("result"))?.let { MyMessageContent(it) }
    }

    fun setSpeechLayoutListener(listener: SpeechLayoutListener) {
        this.listener = listener
    }

    /** The speech service's token, needed before anything can be recognised. */
    fun setAccessToken(token: AccessTokenLocal) {
        accessToken = token
    }

    fun updateType(type: String?) {
        this.type = type
    }

    fun setTikuPlus(tikuPlus: Boolean) {
        this.tikuPlus = tikuPlus
    }

    fun setFunctionEntryVisible(visible: Boolean) {
        inspirationEntry.visibility = if (visible) VISIBLE else GONE
    }

    fun onAnswerStart() {
        answering = true
        holdView.text = "点击停止回答"
    }

    fun onAnswerEnd() {
        answering = false
        holdView.text = "按住说话"
    }

    fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        // The keyboard only comes up for typing: the speech panel steps aside for it.
        if (isPopup) {
            listener?.onSpeechClose()
        }
    }
}
