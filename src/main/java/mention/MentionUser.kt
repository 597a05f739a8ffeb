/*
 * Represents a mentioned user's name inside editable text. toSpannable produces the name with a
 * color span and with this object attached as a marker span. removeStaleSpan later compares the
 * text under the marker with the name and drops the color span once they differ.
 */
package mention

import android.text.Spannable
import span.SpanCleaner
import span.SpanMarker

class MentionUser(private val name: String) : SpanCleaner, SpanValidator, SpanMarker {
    /**
     * This field holds the color span created by the latest toSpannable call, so removeStaleSpan
     * can remove it.
     */
    private var colorSpan:Any? = null

    private fun plainText() = name

    override fun removeStaleSpan(spannable: Spannable): Boolean {
        val start = spannable.getSpanStart(this)
        val end = spannable.getSpanEnd(this)
        // Offsets are negative when this span is not attached, so the method then returns false.
        // For example, if the name "Ann" is edited to "An", needRemove is true.
        val needRemove = (start >= 0 && end >=0 && spannable.subSequence(start, end).toString() != plainText())
        // Only the color span is removed here; the returned flag lets the caller act on the marker
        // span itself.
        if ( needRemove && colorSpan != null) {
            spannable.removeSpan(colorSpan)
            colorSpan = null
        }
        return needRemove
    }

    fun getName() = name

    fun toSpannable(): Spannable {
        val span = android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor("#4d1B1B48"))
        // Calling toSpannable again replaces this reference, so only the newest color span can be
        // removed later.
        colorSpan = span
        val nameSpanned = android.text.SpannableString(plainText())
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the name outside both spans.
        nameSpanned.setSpan(span, 0, nameSpanned.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameSpanned.setSpan(this, 0, nameSpanned.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return android.text.SpannableStringBuilder().append(nameSpanned)
    }

    override fun toString(): String {
        return "MentionUser{name=$name}"
    }
}
