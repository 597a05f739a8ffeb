package span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/** Text with a differently styled tail, as the question headers show "5/20". */
object SpanHelper {

    /** [text] followed by [suffix], the suffix drawn in [suffixColor] at [suffixSizeSp] sp. */
    @JvmStatic
    fun buildSuffixSpan(text: String, suffix: String, suffixColor: Int, suffixSizeSp: Int): CharSequence {
        val span = SpannableString(text + suffix)
        val start = text.length
        span.setSpan(ForegroundColorSpan(suffixColor), start, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(suffixSizeSp, true), start, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
