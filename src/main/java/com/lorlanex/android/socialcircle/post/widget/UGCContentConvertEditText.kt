package com.lorlanex.android.socialcircle.post.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText

/** The text box a post, an answer or a column title is written in. */
open class UGCContentConvertEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    /** The android:maxLength the box was given; Int.MAX_VALUE when it has none. */
    val maxLength: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: Int.MAX_VALUE
}
