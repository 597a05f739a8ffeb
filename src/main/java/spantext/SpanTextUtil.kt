package spantext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/** Texts made of differently styled parts. */
object SpanTextUtil {

    /** [title] as it is, followed by [subtitle] in [subtitleColor] at [subtitleSizeSp]. */
    @JvmStatic
    fun buildTitleText(title: String, subtitle: String, subtitleColor: Int, subtitleSizeSp: Int): CharSequence {
        val builder = SpannableStringBuilder(title)
        val start = builder.length
        builder.append(subtitle)
        builder.setSpan(ForegroundColorSpan(subtitleColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(subtitleSizeSp, true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
