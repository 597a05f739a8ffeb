/*
 * Pages register their views by position, and updateHeight picks which registered page sets the
 * height. onMeasure then measures only that page at the pager's inner width and fixes the pager's
 * height to that page plus vertical padding. A position with no registered view leaves the
 * parent's height spec unchanged.
 */
package com.lorlanex.android.tiku.ui.home.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager as tall as the page it shows. The pages' views are registered by position
 * (addPage/setViewForPosition); updateHeight/resetHeight take the height of the page at a position.
 */
class AutoHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Keyed by page position; registering another view at the same position replaces the earlier
     * one.
     */
    private val pageViews = HashMap<Int, View>()
    private var heightPosition = 0

    fun addPage(view: View, position: Int) {
        pageViews[position] = view
    }

    fun setViewForPosition(view: View, position: Int) {
        addPage(view, position)
    }

    fun updateHeight(position: Int) {
        heightPosition = position
        requestLayout()
    }

    fun resetHeight(position: Int) {
        updateHeight(position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        val page = pageViews[heightPosition]
        if (page != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            // An UNSPECIFIED height lets the page report its full natural height: for example, 480
            // px of content with 16 px top and bottom padding gives an exact 512 px pager.
            page.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            heightSpec = MeasureSpec.makeMeasureSpec(
                page.measuredHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
