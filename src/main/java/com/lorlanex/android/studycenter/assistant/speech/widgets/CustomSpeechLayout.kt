package com.lorlanex.android.studycenter.assistant.speech.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import speech.SpeechView

/**
 * The free assistant's speech panel: the assistant's speech panel, which also shows the text typed so far (the
 * draft) beside the hold button, and serves the list that took the page over.
 */
class CustomSpeechLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SpeechView(context, attrs) {

    private val draftView = TextView(context).apply {
        textSize = 12f
        visibility = View.GONE
    }

    init {
        addView(draftView, 0)
    }

    /** The text typed so far, shown until it is sent or cleared. */
    fun setDraftText(text: String?) {
        draftView.text = text
        draftView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** A list took the page over: the panel takes its input. */
    fun onTakeOver() {
        isEnabled = true
    }

    /** The list let the page go: its draft goes with it. */
    fun onRelease() {
        setDraftText(null)
    }
}
