package com.lorlanex.android.ai.markwon

import android.content.Context
import io.noties.markwon.Markwon

/**
 * Builds the Markwon that renders the AI's markdown replies (corrections, analyses) into text.
 */
object MarkwonFactory {
    @JvmStatic
    fun create(context: Context): Markwon = Markwon.builder(context).build()
}
