/*
 * A BaseImageTextView whose handleInitLineSpacing only delegates to the parent and whose
 * applyTheme has an empty body, so calling it has no effect.
 */
package com.lorlanex.android.tiku.question.widget.imagetext

import android.content.Context
import android.util.AttributeSet
import com.lorlanex.android.tiku.widgets.BaseImageTextView

class QuestionImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseImageTextView(context, attrs, defStyleAttr) {

    override fun handleInitLineSpacing() {
        super.handleInitLineSpacing()
    }

    fun applyTheme() {
    }
}
