package host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout
import speech.SpeechView

/** The page holding the assistant's input panels: the text bar and the speech panel. */
interface InputViewHost {
    fun getTextLayout(): CustomTextNormalLayout

    fun getTextContainer(): ViewGroup

    fun getInputEditText(): TextView

    fun getSpeechLayout(): SpeechView

    fun showSpeechLayout()

    fun hideSpeechLayout()

    fun showSoftInput(view: View?)
}
