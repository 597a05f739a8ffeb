/* Stand-in for SpannableX's DSL: `text.spannable { ... }` styles text with spans. Style calls (color,
   absoluteSize, typeface...) apply to the text the block belongs to; `x.span { ... }` appends x styled by its own
   block, `x.text()` appends x plain and newline() appends line breaks. */
package com.itxca.spannablex

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

class SpanDsl internal constructor(
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int
) {
    private fun apply(span: Any) {
        if (end > start) builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun color(color: Int) = apply(ForegroundColorSpan(color))

    /** Text size in dp (or px when [dp] is false). */
    fun absoluteSize(size: Int, dp: Boolean = true) = apply(AbsoluteSizeSpan(size, dp))

    fun typeface(typeface: Typeface) = apply(TypefaceSpan(typeface))

    fun newline(lines: Int = 1) {
        repeat(lines) { builder.append('\n') }
    }

    /** Appends this text without spans. */
    fun CharSequence?.text() {
        if (this != null) builder.append(this)
    }

    /** Appends this text styled by [builderAction]. */
    fun CharSequence?.span(builderAction: SpanDsl.() -> Unit) {
        if (this == null) return
        val from = builder.length
        builder.append(this)
        SpanDsl(builder, from, builder.length).builderAction()
    }
}

/** This text styled by [builderAction], with whatever the block appends. */
fun CharSequence?.spannable(builderAction: SpanDsl.() -> Unit): SpannedString {
    val builder = SpannableStringBuilder(this ?: "")
    SpanDsl(builder, 0, builder.length).builderAction()
    return SpannedString(builder)
}

/** A new text built by [builderAction]. */
fun spannable(builderAction: SpanDsl.() -> Unit): SpannedString = null.spannable(builderAction)
