package com.lorlanex.android.base.module.widget

import android.text.StaticLayout
import android.widget.TextView

/**
 * Measures text the way a TextView would lay it out, without showing it.
 */
object TextLayoutHelper {

    /** Whether the text, in the view's paint at the given width, takes more than maxLines lines. */
    @JvmStatic
    fun checkOverMaxLines(textView: TextView, text: CharSequence?, width: Int, maxLines: Int): Boolean {
        if (text.isNullOrEmpty() || width <= 0) {
            return false
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
        return layout.lineCount > maxLines
    }
}
