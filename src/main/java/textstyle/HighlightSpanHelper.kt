package textstyle

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Text with one highlighted part between a plain prefix and suffix, as the report lines show it. */
object HighlightSpanHelper {

    private val HIGHLIGHT_COLOR = Color.parseColor("#4F46E5")

    fun highlight(prefix: String, highlighted: String, suffix: String): CharSequence {
        val builder = SpannableStringBuilder(prefix)
        val start = builder.length
        builder.append(highlighted)
        builder.setSpan(ForegroundColorSpan(HIGHLIGHT_COLOR), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(suffix)
        return builder
    }
}
