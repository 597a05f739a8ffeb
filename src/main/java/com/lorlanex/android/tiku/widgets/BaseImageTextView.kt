package com.lorlanex.android.tiku.widgets

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView

/**
 * A text view for question content given as html: the text with its line spacing; subclasses
 * decide how the parsed content is shown.
 */
open class BaseImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        handleInitLineSpacing()
    }

    /** Line height 1.2 times the normal height. */
    open fun handleInitLineSpacing() {
        setLineSpacing(0f, 1.2f)
    }

    /** Shows the parsed content; null leaves the text as it is. */
    open fun setSpannable(spannable: Spannable?) {
        if (spannable != null) {
            text = spannable
        }
    }

    /** Parses the html and shows it. */
    fun setHtml(html: String?) {
        setSpannable(SpannableString(Html.fromHtml(html ?: "")))
    }
}
