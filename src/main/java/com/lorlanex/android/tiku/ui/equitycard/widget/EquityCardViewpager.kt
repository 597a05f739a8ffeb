/*
 * A ViewPager that takes over the touch stream once a move is more horizontal than vertical,
 * measured from the last down point. This way horizontal swipes reach the pager instead of its
 * child views.
 */
package com.lorlanex.android.tiku.ui.equitycard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * 水平滑动时拦截触摸事件
 */
class EquityCardViewpager : ViewPager {
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > abs(ev.y - downY)) {
                // 水平滑动距离大于竖直滑动距离时拦截事件
                return true
            }
        }
        // For downs and mostly vertical moves, the pager's own interception rules decide.
        return super.onInterceptTouchEvent(ev)
    }
}
