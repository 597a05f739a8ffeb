package com.lorlanex.android.socialcircle.post.widget

import android.graphics.Color

/** The colour searched words are highlighted in within circle texts. */
object HighlightSpan {
    private val HIGHLIGHT_COLOR = Color.parseColor("#FF6B3F")

    @JvmStatic
    fun getHighlightColor(): Int = HIGHLIGHT_COLOR
}
