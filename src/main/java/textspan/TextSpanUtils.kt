package textspan

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Builds the dialog texts whose middle part stands out. */
object TextSpanUtils {

    private const val HIGHLIGHT_COLOR = "#FF6A2A"

    /** [highlight] in the highlight colour, followed by [text] and [tail] as they are. */
    @JvmStatic
    fun getHighlightText(highlight: String, text: String, tail: String): CharSequence {
        val builder = SpannableStringBuilder(highlight)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)), 0, highlight.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(text).append(tail)
        return builder
    }

    /** [prefix], then [styled] in the highlight colour at [textSizeDp] (bold when [bold]), then [suffix]. */
    @JvmStatic
    fun getStyledText(prefix: String, styled: String, suffix: String, bold: Boolean, textSizeDp: Int): CharSequence {
        val builder = SpannableStringBuilder(prefix)
        val start = builder.length
        builder.append(styled)
        val end = builder.length
        builder.setSpan(ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(textSizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(suffix)
        return builder
    }
}
