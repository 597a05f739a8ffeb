/*
 * A ConstraintLayout that also implements IImageTextViewContainer and adds no members. Its
 * JvmOverloads constructor allows inflation from XML layouts.
 */
package com.lorlanex.android.tiku.question.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlanex.android.tiku.widgets.IImageTextViewContainer

class TkQuestionImageTextViewContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IImageTextViewContainer
