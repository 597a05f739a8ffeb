package com.zaltenex.newclass.cspro.widget.kt

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

private const val HIGHLIGHT_PATTERN = "<br>.*?</br>"
private const val OPEN_TAG = "<br>"
private const val CLOSE_TAG = "</br>"

/** The text with its highlight marks (`<br>` ... `</br>`) taken out. */
fun String.replaceBr(): String = replace(OPEN_TAG, "").replace(CLOSE_TAG, "")

@JvmName("replaceBrOf")
fun replaceBr(text: String): String = text.replaceBr()

/**
 * The study-plan tips mark the words to stress as `<br>words</br>`. These find the marked parts and
 * colour them once the marks are taken out.
 */
object CSProV7CutTipSet {

    private val HIGHLIGHT_COLOR = Color.parseColor("#FF7A1A")

    /**
     * Where the marked parts stand in the text once the marks are out: start and end of each.
     * E.g. "a<br>bc</br>d" gives [1, 3].
     */
    @JvmStatic
    @JvmOverloads
    fun getHighlightText(text: String, pattern: String = HIGHLIGHT_PATTERN): List<IntArray> {
        val positions = ArrayList<IntArray>()
        var removed = 0
        for (match in Regex(pattern).findAll(text)) {
            val inner = match.value.replaceBr()
            val start = match.range.first - removed
            positions.add(intArrayOf(start, start + inner.length))
            removed += match.value.length - inner.length
        }
        return positions
    }

    /** [text] with the parts at [positions] in the highlight colour. */
    @JvmStatic
    fun addHighlightTextCSPro7(text: String, positions: List<IntArray>): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        for (position in positions) {
            val start = position[0].coerceIn(0, text.length)
            val end = position[1].coerceIn(start, text.length)
            builder.setSpan(ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
