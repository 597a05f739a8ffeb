package com.lorlanex.android.studycenter.memorycard.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of memory cards and question titles; subclasses draw their own marks (underlines,
 * highlights) around the styled text.
 */
open class HighlightedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
