/*
 * A BaseImageTextView with a 1.3 line-spacing multiplier that rewrites text passed to
 * setSpannable. It drops one trailing newline and, when both qTypeName and qTypeNameSpan are set,
 * prefixes the name styled by that span plus a space. The prefix is built only inside
 * setSpannable, so both properties must be assigned before it is called.
 */
package com.lorlanex.android.tiku.question.widget.imagetext

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import com.lorlanex.android.platform.widgets.text.LabelSpan
import com.lorlanex.android.tiku.widgets.BaseImageTextView

class QuestionImageTextViewWithQTypeName @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseImageTextView(context, attrs, defStyleAttr) {

    var qTypeName: String? = null

    var qTypeNameSpan: LabelSpan? = null

    override fun handleInitLineSpacing() {
        setLineSpacing(0f, 1.3f)
    }

    override fun setSpannable(spannable: Spannable?) {
        // A null spannable returns early and leaves the current text unchanged.
        var spa: CharSequence = spannable ?: return
        // Only one newline is removed, so text ending in two newlines keeps one.
        if (spa.isNotEmpty() && spa.get(spa.length - 1) == '\n') {
            spa = spa.subSequence(0, spa.length - 1)
        }

        val contentSpannable = SpannableStringBuilder()

        if (qTypeName != null && qTypeNameSpan != null) {
            val qTypeNameSpannable = SpannableString(qTypeName)
            qTypeNameSpannable.setSpan(
                qTypeNameSpan,
                0,
                qTypeName!!.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            contentSpannable.append(qTypeNameSpannable)
            contentSpannable.append(" ")
        }

        contentSpannable.append(spa)
        text = contentSpannable
    }
}
