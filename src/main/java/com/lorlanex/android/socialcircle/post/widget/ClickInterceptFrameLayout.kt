package com.lorlanex.android.socialcircle.post.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A frame whose children get no touches while click interception is on: the frame takes them itself. */
class ClickInterceptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var clickInterceptionEnabled = false

    fun setClickInterceptionEnabled(enabled: Boolean) {
        clickInterceptionEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        clickInterceptionEnabled || super.onInterceptTouchEvent(ev)
}
