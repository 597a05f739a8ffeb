package com.lorlanex.android.studycenter.assistant.free

import android.widget.TextView
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomSpeechLayout
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout

/** A page holding the assistant's input: the text bar and the speech panel, one shown at a time. */
interface SpeechHostContract {

    interface LayoutHost {
        fun getTextLayout(): CustomTextNormalLayout

        fun getSpeechLayout(): CustomSpeechLayout

        fun showSpeechLayout()

        fun hideSpeechLayout()
    }

    interface InputHost {
        fun getInputTextView(): TextView

        fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int)
    }
}
