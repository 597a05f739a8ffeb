/*
 * Colours a range of a SpannableStringBuilder with one reusable foreground-colour span, treating
 * the end index as inclusive.
 */
package app.highlight

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class HighlightSpanner(convertRenderText: SpannableStringBuilder, enabled: Boolean = true) {

    var text: SpannableStringBuilder = convertRenderText
    /**
     * Created once on first use and then reused. Setting a span that is already attached moves it,
     * so each call shifts the one highlight instead of adding another.
     */
    var colorSpan: ForegroundColorSpan? = null
    var enabled: Boolean = enabled

    fun applyColorSpan(start: Int, end: Int) {
        if (colorSpan == null) {
            colorSpan = ForegroundColorSpan(Color.parseColor("#4F46E5"))
        }
        try {
            // end is inclusive. For example, start 2 and end 4 colour characters 2, 3 and 4.
            // SPAN_EXCLUSIVE_INCLUSIVE also colours text inserted right after the range.
            text.setSpan(
                colorSpan,
                start,
                (end + 1),
                (Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            )
        } catch (e: Exception) {
            // When end + 1 is past the text length, setSpan throws. The retry treats end as
            // exclusive, and an out-of-range end there throws out of this method.
            e.printStackTrace()
            text.setSpan(
                colorSpan,
                start,
                end,
                (Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            )
        }
    }
}
